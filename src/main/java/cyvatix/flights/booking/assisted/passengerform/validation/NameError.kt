/*
 * Name errors: an empty value, or characters rejected under a validator type.
 */
package cyvatix.flights.booking.assisted.passengerform.validation

sealed class NameError {

    object NameEmptyError : NameError()
    data class NameInvalidCharacterError(val validatorType: NameValidatorType) : NameError()
}
