/*
 * Models the JSON reply to a request that adds special service requests (SSRs) to a booking,
 * decoded with kotlinx.serialization. The status field names the outcome, and nullable payload
 * fields carry the outcome's details. Fields missing from the JSON keep their defaults, so status
 * falls back to UNKNOWN and every payload to null.
 */
package cyvatix.flights.booking.assisted.data.api.model

import cyvatix.flights.booking.assisted.data.internal.serialization.AddSsrErrorCodeDtoSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AddSsrResponse(
    val status: AddSsrStatusDto = AddSsrStatusDto.UNKNOWN,
    val success: AddSsrSuccessDto? = null,
    @SerialName("add_ssr_error") val addSsrError: AddSsrErrorDto? = null,
    @SerialName("price_change") val priceChange: PriceChangeDto? = null,
    @SerialName("validation_error") val validationError: ValidationErrorDto? = null,
    val error: ApiErrorDto? = null
) {

    @Serializable
    enum class AddSsrStatusDto {
        @SerialName("success")
        SUCCESS,

        @SerialName("add_ssr_error")
        ADD_SSR_ERROR,

        @SerialName("price_change")
        PRICE_CHANGE,

        @SerialName("validation_error")
        VALIDATION_ERROR,

        @SerialName("unavailable")
        UNAVAILABLE,

        @SerialName("error")
        ERROR,

        @SerialName("unknown")
        UNKNOWN,
    }

    @Serializable
    data class AddSsrSuccessDto(
        val id: String,
        val pnr: String
    )

    @Serializable
    data class AddSsrErrorDto(
        @SerialName("ssr_map") val ssrToErrorCode: Map<AdditionalFeaturesDto.SsrCodeDto, AddSsrErrorCodeDto>
    )

    /**
     * Decoded by AddSsrErrorCodeDtoSerializer instead of the default name-based enum matching.
     */
    @Serializable(with = AddSsrErrorCodeDtoSerializer::class)
    enum class AddSsrErrorCodeDto {
        UNAVAILABLE,
        NOT_MATCH,
        ALREADY_ADDED,
        INVALID_VALUE,
        PRICE_CHANGED,
        REQUEST_ERROR,
        UNKNOWN
    }
}
