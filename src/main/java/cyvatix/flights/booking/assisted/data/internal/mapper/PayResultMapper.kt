/*
 * Declares the PayResultMapper class, which has no members and no body.
 */
package cyvatix.flights.booking.assisted.data.internal.mapper

class PayResultMapper
