/*
 * Says where filled passenger data came from, and encodes each source as the @SerialName string
 * shown.
 */
package cyvatix.flights.booking.assisted.statistics.param

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class PassengerDataFilledSource {
    @SerialName("saved_documents")
    SAVED_DOCUMENTS,

    @SerialName("scanned")
    SCANNED,
}
