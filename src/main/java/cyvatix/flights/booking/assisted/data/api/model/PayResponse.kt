/*
 * Models the JSON reply to a pay request for kotlinx.serialization. status names the outcome, and
 * each payload field beside it is optional and defaults to null, so a reply carrying only some of
 * them still decodes. A reply with no status key decodes as UNKNOWN.
 */
package cyvatix.flights.booking.assisted.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PayResponse(
    @SerialName("status") val status: PayStatusDto = PayStatusDto.UNKNOWN,
    @SerialName("three_ds_info") val threeDsInfo: ThreeDsInfoDto? = null,
    @SerialName("go_to_agent_site") val goToAgentSite: GoToAgentSiteDto? = null,
    @SerialName("price_change") val priceChange: PriceChangeDto? = null,
    @SerialName("payment_unknown") val paymentUnknown: PaymentUnknownDto? = null,
    @SerialName("add_ssr_error") val addSsrError: AddSsrResponse.AddSsrErrorDto? = null,
    @SerialName("validation_error") val validationError: ValidationErrorDto? = null,
    @SerialName("success") val success: PaySuccessDto? = null,
    @SerialName("error") val error: ApiErrorDto? = null
) {

    /**
     * Each SerialName maps a wire string to a constant, for example "3ds" to THREE_DS.
     * PAYMENT_ERROR and UNAVAILABLE have no payload field of their own in PayResponse.
     */
    @Serializable
    enum class PayStatusDto {
        @SerialName("success")
        SUCCESS,

        @SerialName("3ds")
        THREE_DS,

        @SerialName("go_to_agent_site")
        GO_TO_AGENT_SITE,

        @SerialName("price_change")
        PRICE_CHANGE,

        @SerialName("payment_unknown")
        PAYMENT_UNKNOWN,

        @SerialName("payment_error")
        PAYMENT_ERROR,

        @SerialName("add_ssr_error")
        ADD_SSR_ERROR,

        @SerialName("validation_error")
        VALIDATION_ERROR,

        @SerialName("unavailable")
        UNAVAILABLE,

        @SerialName("error")
        ERROR,

        @SerialName("unknown")
        UNKNOWN,
    }

    /**
     * Only acsUrl is required. The method and params may be absent.
     */
    @Serializable
    data class ThreeDsInfoDto(
        @SerialName("acs_url") val acsUrl: String,
        @SerialName("acs_method") val acsMethod: RequestMethodDto? = null,
        @SerialName("acs_params") val acsParams: Map<String, String>? = null
    ) {
        /**
         * These constants carry no SerialName, so the wire values are the literal strings "GET"
         * and "POST".
         */
        @Serializable
        enum class RequestMethodDto {
            GET, POST
        }
    }

    @Serializable
    data class PaySuccessDto(
        val id: String,
        @SerialName("booking_url") val bookingUrl: String? = null
    )

    /**
     * GoToAgentSiteDto reuses the 3DS request-method enum. Its JSON keys match the property names.
     * A missing type key decodes as UNKNOWN.
     */
    @Serializable
    data class GoToAgentSiteDto(
        val url: String,
        val method: ThreeDsInfoDto.RequestMethodDto? = null,
        val params: Map<String, String>? = null,
        val type: GoToAgentSiteTypeDto = GoToAgentSiteTypeDto.UNKNOWN
    )

    @Serializable
    enum class GoToAgentSiteTypeDto {
        @SerialName("antifraud")
        ANTIFRAUD,

        @SerialName("internal_error")
        INTERNAL_ERROR,

        @SerialName("unknown")
        UNKNOWN,
    }

    /**
     * The JSON key "id" fills bookingId as an Int, while PaySuccessDto.id is a String.
     */
    @Serializable
    data class PaymentUnknownDto(
        @SerialName("id") val bookingId: Int,
    )
}
