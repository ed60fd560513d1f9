/*
 * Holds the payment card details as four plain strings, unvalidated.
 */
package cyvatix.flights.booking.assisted.payment.model

data class PaymentCardModel(
    val number: String,
    val expirationDate: String,
    val securityCode: String,
    val cardholderName: String,
) {
    companion object {
        @JvmField
        val EMPTY = PaymentCardModel(
            number = "",
            expirationDate = "",
            securityCode = "",
            cardholderName = "",
        )
    }
}
