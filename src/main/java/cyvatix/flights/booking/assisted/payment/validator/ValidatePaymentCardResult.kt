/*
 * Outcome of a payment card check: success, or failure carrying its validation errors.
 */
package cyvatix.flights.booking.assisted.payment.validator

sealed class ValidatePaymentCardResult {
    object Success : ValidatePaymentCardResult()
    data class Failure(val errors: List<PaymentCardValidationError>) : ValidatePaymentCardResult()
}
