/*
 * Says what cleared passenger data: a document click or the clear button, each serialized by its
 * snake_case @SerialName.
 */
package cyvatix.flights.booking.assisted.statistics.param

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class PassengerDataClearedSource {
    @SerialName("document_click")
    DOCUMENT_CLICK,

    @SerialName("clear_button")
    CLEAR_BUTTON,
}
