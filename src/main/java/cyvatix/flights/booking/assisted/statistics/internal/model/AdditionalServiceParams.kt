/*
 * Describes one paid add-on by SSR code, an identifier written as "ssr_value", a service type and
 * a price; code and id use their SerialName keys, while type and price use their property names.
 */
package cyvatix.flights.booking.assisted.statistics.internal.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class AdditionalServiceParams(
    @SerialName("ssr_code") val code: SsrParams.SsrCode,
    @SerialName("ssr_value") val id: String,
    val type: AdditionalServiceType,
    val price: Double
) {
    /**
     * Constants encode as their SerialName strings, so renaming a constant leaves the encoded
     * value unchanged.
     */
    @Serializable
    internal enum class AdditionalServiceType {
        @SerialName("warranty_return_ticket") WARRANTY_RETURN_TICKET,
        @SerialName("warranty_quick_return_money") WARRANTY_QUICK_RETURN_MONEY,
        @SerialName("notice_sms_flight_cancel") NOTICE_SMS_FLIGHT_CANCEL,
        @SerialName("notice_sms_about_route") NOTICE_SMS_ABOUT_ROUTE,
        @SerialName("notice_sms_about_ticket") NOTICE_SMS_ABOUT_TICKET,
        @SerialName("sms_for_relatives") SMS_FOR_RELATIVES,
        @SerialName("online_check_in") ONLINE_CHECK_IN
    }
}
