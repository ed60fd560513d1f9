package cyvatix.flights.booking.assisted.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing status decodes as UNKNOWN, and missing success or error blocks as null, so a payload
 * with neither block still parses.
 */
@Serializable
data class InitResponse(
    val status: InitStatusDto = InitStatusDto.UNKNOWN,
    val success: InitSuccessDto? = null,
    val error: ApiErrorDto? = null,
) {
    @Serializable
    enum class InitStatusDto {
        @SerialName("success")
        SUCCESS,

        @SerialName("unavailable")
        UNAVAILABLE,

        @SerialName("error")
        ERROR,

        @SerialName("unknown")
        UNKNOWN,
    }

    /**
     * Fields without defaults are required; only document_types and additionalFeatures may be
     * absent. document_types has no SerialName, so its JSON key is the property name.
     */
    @Serializable
    data class InitSuccessDto(
        @SerialName("order_id")
        val orderId: String,
        @SerialName("str_click_id")
        val clickId: String,
        val ticket: TicketDto,
        val airports: Map<String, AirportDto>,
        val airlines: Map<String, AirlineDto>,
        @SerialName("selected_tariff_id")
        val selectedTariffId: String,
        @SerialName("agent_info")
        val agentInfo: AgentInfoDto,
        @SerialName("passengers_count")
        val passengersCount: PassengersCountDto,
        val tariffs: List<TariffDto>,
        @SerialName("tariffs_price_info")
        val tariffsPriceInfo: RepriceResponse.PricingInfoDto,
        @SerialName("currency_rates")
        val currencyRates: Map<String, Double>,
        val document_types: List<DomesticCountriesDto>? = null,
        @SerialName("additional_features")
        val additionalFeatures: AdditionalFeaturesDto? = null,
    )

}
