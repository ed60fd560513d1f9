/*
 * Models a booking reply decoded with kotlinx.serialization: a status plus optional success,
 * price-change, error and validation-error payloads, each defaulting to null, so a reply carrying
 * only some fields still decodes.
 */
package cyvatix.flights.booking.assisted.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BookResponse(
    val status: BookStatusDto = BookStatusDto.UNKNOWN,
    val success: BookSuccessDto? = null,
    @SerialName("price_change") val priceChange: PriceChangeDto? = null,
    val error: ApiErrorDto? = null,
    @SerialName("validation_error") val validationError: ValidationErrorDto? = null,
) {
    @Serializable
    enum class BookStatusDto {
        @SerialName("success") SUCCESS,
        @SerialName("price_change") PRICE_CHANGE,
        @SerialName("validation_error") VALIDATION_ERROR,
        @SerialName("unavailable") UNAVAILABLE,
        @SerialName("error") ERROR,
        @SerialName("unknown") UNKNOWN,
    }

    /**
     * The id has no default, so a success object without it fails to decode, while additional
     * features may be omitted.
     */
    @Serializable
    data class BookSuccessDto(
        val id: String,
        @SerialName("additional_features") val additionalFeatures: AdditionalFeaturesDto? = null
    )
}
