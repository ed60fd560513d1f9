/*
 * Bundles what a payment submission needs: the card details, the price the user agreed to, and the
 * URL for the 3-D Secure redirect.
 */
package cyvatix.flights.booking.assisted.domain.model

import org.threeten.bp.YearMonth

data class PayParams(
    val paymentCard: PaymentCard,
    val agreedPrice: Price,
    val threeDsRedirectUrl: String
) {

    /**
     * YearMonth holds month and year without a day.
     */
    data class PaymentCard(
        val number: String,
        val expirationDate: YearMonth,
        val cardholderName: String,
        val securityCode: String
    )
}
