/*
 * Builds a system event (isUserEvent false) for a failed document scan on the passenger data form.
 * It carries the same passenger and document fields as the saved event, plus the error's serial
 * name, under action "error", category "passenger_data" and label "scan_document".
 */
package cyvatix.flights.booking.assisted.statistics.event

import cyvatix.common.statistics.api.TrackingSystemData
import cyvatix.flights.booking.assisted.domain.model.BookParams
import cyvatix.flights.booking.assisted.statistics.param.PassengerDataScanDocumentError
import kotlinx.serialization.serializer

internal class PassengerDataScanDocumentErrorEvent(
    passengerIndex: Int,
    passengerType: BookParams.PassengerType,
    documentType: BookParams.DocumentType,
    nationality: String,
    error: PassengerDataScanDocumentError
) : AssistedBookingEvent(
    isUserEvent = false,
    params = mapOf(
        "passenger_index" to passengerIndex,
        "passenger_type" to when (passengerType.ordinal) {
            /**
             * Ordinals 0, 1 and 2 give "adult", "children" and "infant". Any other ordinal throws,
             * so a new PassengerType constant needs a branch here and in the sibling passenger
             * events.
             */
            0 -> "adult"
            1 -> "children"
            2 -> "infant"
            else -> throw NoWhenBranchMatchedException()
        },
        "document_type" to when (documentType.ordinal) {
            0 -> "russian_national_passport"
            1 -> "russian_internal_passport"
            2 -> "birth_certificate"
            3 -> "passport"
            4 -> "unknown"
            else -> throw NoWhenBranchMatchedException()
        },
        "nationality" to nationality,
        // Serial name of the enum constant
        "error" to serializer<PassengerDataScanDocumentError>().descriptor.getElementName(error.ordinal)
    ),
    TrackingSystemData.Snowplow(
        action = "error",
        category = "passenger_data",
        label = "scan_document"
    )
)
