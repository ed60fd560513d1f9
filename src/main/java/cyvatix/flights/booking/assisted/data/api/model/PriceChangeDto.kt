/*
 * Models a repriced fare read from JSON: a currency code with total, taxes and base amounts.
 */
package cyvatix.flights.booking.assisted.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The details key may be absent from the JSON; it then decodes as null.
 */
@Serializable
data class PriceChangeDto(
    @SerialName("currency_code")
    val currencyCode: String,
    @SerialName("total_amount")
    val totalAmount: Double,
    @SerialName("taxes_amount")
    val taxesAmount: Double,
    @SerialName("base_amount")
    val baseAmount: Double,
    val details: RepriceResponse.TariffPassengersPaymentInfoDto? = null,
)
