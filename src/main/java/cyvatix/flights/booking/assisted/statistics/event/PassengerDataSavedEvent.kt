/*
 * Builds a user event for saving a passenger's data. It reports the index, passenger type,
 * document type, nationality and save source as plain values or fixed strings, under Snowplow
 * action "saved" in category "passenger_data" with no label. All enum arguments become strings
 * here at construction.
 */
package cyvatix.flights.booking.assisted.statistics.event

import cyvatix.common.statistics.api.TrackingSystemData
import cyvatix.flights.booking.assisted.domain.model.BookParams
import cyvatix.flights.booking.assisted.statistics.param.PassengerDataSavedSource
import kotlinx.serialization.serializer

internal class PassengerDataSavedEvent(
    passengerIndex: Int,
    passengerType: BookParams.PassengerType,
    documentType: BookParams.DocumentType,
    nationality: String,
    source: PassengerDataSavedSource,
) : AssistedBookingEvent(
    isUserEvent = true,
    params = mapOf(
        "passenger_index" to passengerIndex,
        "passenger_type" to when (passengerType.ordinal) {
            0 -> "adult"
            1 -> "children"
            2 -> "infant"
            else -> throw NoWhenBranchMatchedException()
        },
        "document_type" to when (documentType.ordinal) {
            // Document types map by their declaration position, so ordinal 3 gives "passport". An
            // ordinal above 4 throws NoWhenBranchMatchedException while the event is being
            // constructed.
            0 -> "russian_national_passport"
            1 -> "russian_internal_passport"
            2 -> "birth_certificate"
            3 -> "passport"
            4 -> "unknown"
            else -> throw NoWhenBranchMatchedException()
        },
        "nationality" to nationality,
        // Serial name of the enum constant
        "source" to serializer<PassengerDataSavedSource>().descriptor.getElementName(source.ordinal)
    ),
    TrackingSystemData.Snowplow(
        action = "saved",
        category = "passenger_data",
        label = null
    )
)
