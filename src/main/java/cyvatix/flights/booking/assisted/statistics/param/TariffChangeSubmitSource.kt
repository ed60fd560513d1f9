/*
 * Says where a tariff change was submitted from: the tariffs list or a price change alert.
 */
package cyvatix.flights.booking.assisted.statistics.param

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class TariffChangeSubmitSource {
    @SerialName("tariffs_list")
    TARIFFS_LIST,

    @SerialName("price_change_alert")
    PRICE_CHANGE_ALERT,
}
