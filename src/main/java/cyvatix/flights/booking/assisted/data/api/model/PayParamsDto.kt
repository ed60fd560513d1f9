/*
 * Describes the payment request: card details, the return URL and an optional agreed price. The
 * SerialName annotations set the serialized key names, and an agreed price left null falls back to
 * its default.
 */
package cyvatix.flights.booking.assisted.data.api.model

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.threeten.bp.YearMonth

@Serializable
data class PayParamsDto(
    val card: PaymentCardDto,
    @SerialName("return_url") val returnUrl: String,
    @SerialName("agreed_price") val agreedPrice: PriceDto? = null,
) {

    /**
     * The expiry month is marked Contextual, so encoding or decoding fails unless the Json
     * instance's serializers module registers a YearMonth serializer.
     */
    @Serializable
    data class PaymentCardDto(
        val number: String,
        @SerialName("holder") val cardholderName: String,
        @Contextual
        @SerialName("expires") val expirationDate: YearMonth,
        val cvc: String
    )
}
