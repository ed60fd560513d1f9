/*
 * Builds the user event sent when document scanning opens for a passenger. Its params are the
 * passenger's index, type, document type and nationality, and it is tracked under the
 * passenger_data category with the scan_document label.
 */
package cyvatix.flights.booking.assisted.statistics.event

import cyvatix.common.statistics.api.TrackingSystemData
import cyvatix.flights.booking.assisted.domain.model.BookParams

/**
 * The user started scanning a document for a passenger. Uses the same passenger and document
 * labels as the scan error event.
 */
internal class PassengerDataScanDocumentOpenedEvent(
    passengerIndex: Int,
    passengerType: BookParams.PassengerType,
    documentType: BookParams.DocumentType,
    nationality: String
) : AssistedBookingEvent(
    isUserEvent = true,
    params = mapOf(
        "passenger_index" to passengerIndex,
        "passenger_type" to when (passengerType.ordinal) {
            /**
             * Passenger types are labelled by ordinal. Reordering the enum silently changes the
             * label, and a fourth value throws NoWhenBranchMatchedException while the event is
             * built.
             */
            0 -> "adult"
            1 -> "children"
            2 -> "infant"
            else -> throw NoWhenBranchMatchedException()
        },
        "document_type" to when (documentType.ordinal) {
            // Document types are labelled by ordinal, so the enum's order must stay as listed. A
            // sixth value throws when the event is built.
            0 -> "russian_national_passport"
            1 -> "russian_internal_passport"
            2 -> "birth_certificate"
            3 -> "passport"
            4 -> "unknown"
            else -> throw NoWhenBranchMatchedException()
        },
        "nationality" to nationality
    ),
    TrackingSystemData.Snowplow(
        action = "opened",
        category = "passenger_data",
        label = "scan_document"
    )
)
