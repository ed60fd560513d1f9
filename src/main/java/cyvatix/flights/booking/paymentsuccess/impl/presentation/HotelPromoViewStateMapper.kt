/*
 * Declares an internal class with no members in the presentation package.
 */
package cyvatix.flights.booking.paymentsuccess.impl.presentation

internal class HotelPromoViewStateMapper {

}
