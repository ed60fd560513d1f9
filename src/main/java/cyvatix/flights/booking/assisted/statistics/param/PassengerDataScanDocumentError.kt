/*
 * Says which stage of document scanning failed. Changing a @SerialName changes the written value,
 * but renaming a constant does not.
 */
package cyvatix.flights.booking.assisted.statistics.param

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class PassengerDataScanDocumentError {
    @SerialName("take_document_picture_error")
    TAKE_DOCUMENT_PICTURE_ERROR,

    @SerialName("recognize_document_error")
    RECOGNIZE_DOCUMENT_ERROR,

    @SerialName("document_type_error")
    DOCUMENT_TYPE_ERROR,
}
