/*
 * Names the kinds of added service, encoded as the lowercase SerialName strings rather than the
 * constant names.
 */
package cyvatix.flights.booking.assisted.statistics.param

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class AdditionalServiceCode {
    @SerialName("baggage")
    BAGGAGE,

    @SerialName("insurance")
    INSURANCE,

    @SerialName("additional_service")
    ADDITIONAL_SERVICE,
}
