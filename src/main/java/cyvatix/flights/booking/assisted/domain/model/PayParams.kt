package cyvatix.flights.booking.assisted.domain.model

import org.threeten.bp.YearMonth

data class PayParams(
    val paymentCard: PaymentCard?,
    val agreedPrice: Price?,
    val threeDsRedirectUrl: String?
) {

    /**
     * Only the expiry date may be null; YearMonth holds month and year without a day.
     */
    data class PaymentCard(
        val number: String,
        val expirationDate: YearMonth?,
        val cardholderName: String,
        val securityCode: String
    )
}
