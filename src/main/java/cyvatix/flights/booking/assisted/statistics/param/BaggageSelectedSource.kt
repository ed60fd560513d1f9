/*
 * Tells whether a baggage choice ended by submit or by close, encoded as those lowercase strings.
 */
package cyvatix.flights.booking.assisted.statistics.param

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class BaggageSelectedSource {
    @SerialName("submit")
    SUBMIT,

    @SerialName("close")
    CLOSE,
}
