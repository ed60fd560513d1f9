/*
 * Records that one passenger's form data was cleared, as a user event whose params give the
 * passenger's index, type, document type and nationality, plus the clearing source as its serial
 * descriptor name.
 */
package cyvatix.flights.booking.assisted.statistics.event

import cyvatix.common.statistics.api.TrackingSystemData
import cyvatix.flights.booking.assisted.domain.model.BookParams
import cyvatix.flights.booking.assisted.statistics.param.PassengerDataClearedSource
import kotlin.NoWhenBranchMatchedException
import kotlinx.serialization.serializer

class PassengerDataClearedEvent(
    passengerIndex: Int,
    passengerType: BookParams.PassengerType,
    documentType: BookParams.DocumentType,
    nationality: String,
    source: PassengerDataClearedSource,
) : AssistedBookingEvent(
    isUserEvent = true,
    params = mapOf(
        "passenger_index" to passengerIndex,
        // Mapped by the declaration order of the BookParams enums
        "passenger_type" to when (passengerType.ordinal) {
            /**
             * Any passenger type ordinal above 2 throws NoWhenBranchMatchedException while the
             * event is built, so each new enum constant needs a branch here.
             */
            0 -> "adult"
            1 -> "children"
            2 -> "infant"
            else -> throw NoWhenBranchMatchedException()
        },
        "document_type" to when (documentType.ordinal) {
            // Ordinal 3 gives "passport" and 4 gives "unknown"; reordering BookParams.DocumentType
            // changes which string each document reports.
            0 -> "russian_national_passport"
            1 -> "russian_internal_passport"
            2 -> "birth_certificate"
            3 -> "passport"
            4 -> "unknown"
            else -> throw NoWhenBranchMatchedException()
        },
        "nationality" to nationality,
        "source" to serializer<PassengerDataClearedSource>().descriptor.getElementName(source.ordinal),
    ),
    TrackingSystemData.Snowplow(
        category = "passenger_data",
        action = "cleared",
        label = null,
    )
)
