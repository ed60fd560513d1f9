/*
 * Describes the JSON body of a reprice call for kotlinx.serialization: a status plus an optional
 * success payload. That payload holds a currency and a list of tariffs, each with total, tax and
 * base amounts and an optional breakdown by passenger type. The nested classes follow the JSON
 * nesting, and SerialName maps snake_case keys.
 */
package cyvatix.flights.booking.assisted.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Status falls back to UNKNOWN only when the key is absent. "success" is null when its payload
 * is absent, as in an error response.
 */
@Serializable
data class RepriceResponse(
    val status: RepriceStatusDto = RepriceStatusDto.UNKNOWN,
    val success: RepriceSuccessDto? = null,
) {

    @Serializable
    enum class RepriceStatusDto {
        @SerialName("success")
        SUCCESS,

        @SerialName("error")
        ERROR,

        @SerialName("unknown")
        UNKNOWN,
    }

    /**
     * The pricing data sits under a second "success" key, so the JSON path is success.success.
     */
    @Serializable
    data class RepriceSuccessDto(
        @SerialName("success")
        val pricingInfo: PricingInfoDto,
    )

    @Serializable
    data class PricingInfoDto(
        val currency: String,
        val tariffs: List<RepriceTariffDto>,
    )

    @Serializable
    data class RepriceTariffDto(
        val id: String,
        @SerialName("price_info")
        val priceInfo: TariffPriceInfoDto,
    )

    @Serializable
    data class TariffPriceInfoDto(
        @SerialName("total_amount")
        val totalAmount: Double,
        @SerialName("taxes_amount")
        val taxesAmount: Double,
        @SerialName("base_amount")
        val baseAmount: Double,
        val details: TariffPassengersPaymentInfoDto? = null,
    )

    /**
     * Each passenger type is nullable, so a breakdown may cover only some of adults, children and
     * infants.
     */
    @Serializable
    data class TariffPassengersPaymentInfoDto(
        val adults: TariffPaymentInfoDetailDto? = null,
        val children: TariffPaymentInfoDetailDto? = null,
        val infants: TariffPaymentInfoDetailDto? = null,
    )

    @Serializable
    data class TariffPaymentInfoDetailDto(
        @SerialName("total_amount")
        val totalAmount: Double,
        @SerialName("taxes_amount")
        val taxesAmount: Double,
        @SerialName("base_amount")
        val baseAmount: Double,
    )
}
