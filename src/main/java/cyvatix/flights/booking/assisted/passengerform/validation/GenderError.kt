/*
 * Gender field errors; the only case, an empty value, carries no data.
 */
package cyvatix.flights.booking.assisted.passengerform.validation

sealed class GenderError {

    object GenderEmptyError : GenderError()
}
