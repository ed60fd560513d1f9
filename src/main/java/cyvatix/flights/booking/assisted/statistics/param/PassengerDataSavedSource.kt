/*
 * Says how passenger data was saved, on submit or on close, and serializes each by @SerialName.
 */
package cyvatix.flights.booking.assisted.statistics.param

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class PassengerDataSavedSource {
    @SerialName("submit")
    SUBMIT,

    @SerialName("close")
    CLOSE,
}
