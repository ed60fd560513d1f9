/*
 * One object per card form field, so callers can match on which field failed; no message or value
 * is carried.
 */
package cyvatix.flights.booking.assisted.payment.validator

/**
 * A card form field that failed validation.
 */
sealed class PaymentCardValidationError {
    object CardNumberError : PaymentCardValidationError()
    object ExpirationDateError : PaymentCardValidationError()
    object SecurityCodeError : PaymentCardValidationError()
    object CardholderNameError : PaymentCardValidationError()
}
