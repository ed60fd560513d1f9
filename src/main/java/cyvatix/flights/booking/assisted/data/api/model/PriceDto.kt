/*
 * Pairs an amount with its currency code, read from the JSON key currency_code.
 */
package cyvatix.flights.booking.assisted.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PriceDto(
    @SerialName("currency_code")
    val currencyCode: String,
    val value: Double,
)
