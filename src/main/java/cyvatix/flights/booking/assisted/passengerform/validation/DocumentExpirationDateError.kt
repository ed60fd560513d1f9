/*
 * Singleton error cases for a document expiration date field; as objects they carry no data and
 * each has one shared instance.
 */
package cyvatix.flights.booking.assisted.passengerform.validation

sealed class DocumentExpirationDateError {

    object DocumentExpirationDateEmptyError : DocumentExpirationDateError()
    object DocumentExpirationDateInvalidLengthError : DocumentExpirationDateError()
    object DocumentExpirationDateIncorrectError : DocumentExpirationDateError()
    object DocumentExpirationDateExpiredNowError : DocumentExpirationDateError()
    object DocumentExpirationDateExpiredOnFlightError : DocumentExpirationDateError()
}
