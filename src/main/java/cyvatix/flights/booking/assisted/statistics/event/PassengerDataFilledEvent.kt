/*
 * Records that a passenger's form data was filled, as a user event naming the passenger by index,
 * type, document type and nationality, plus the fill source as its serial descriptor name.
 */
package cyvatix.flights.booking.assisted.statistics.event

import cyvatix.common.statistics.api.TrackingSystemData
import cyvatix.flights.booking.assisted.domain.model.BookParams
import cyvatix.flights.booking.assisted.statistics.param.PassengerDataFilledSource
import kotlin.NoWhenBranchMatchedException
import kotlinx.serialization.serializer

/**
 * The enum serializer's descriptor lists constants in declaration order, so
 * getElementName(source.ordinal) returns that constant's serial name.
 */
class PassengerDataFilledEvent(
    passengerIndex: Int,
    passengerType: BookParams.PassengerType,
    documentType: BookParams.DocumentType,
    nationality: String,
    source: PassengerDataFilledSource,
) : AssistedBookingEvent(
    isUserEvent = true,
    params = mapOf(
        "passenger_index" to passengerIndex,
        // Mapped by the declaration order of the BookParams enums
        "passenger_type" to when (passengerType.ordinal) {
            /**
             * Passenger type ordinal 1 reports "children"; ordinals past 2 throw
             * NoWhenBranchMatchedException.
             */
            0 -> "adult"
            1 -> "children"
            2 -> "infant"
            else -> throw NoWhenBranchMatchedException()
        },
        "document_type" to when (documentType.ordinal) {
            // Five document types are mapped by position, ordinals 0 to 4.
            0 -> "russian_national_passport"
            1 -> "russian_internal_passport"
            2 -> "birth_certificate"
            3 -> "passport"
            4 -> "unknown"
            else -> throw NoWhenBranchMatchedException()
        },
        "nationality" to nationality,
        "source" to serializer<PassengerDataFilledSource>().descriptor.getElementName(source.ordinal),
    ),
    TrackingSystemData.Snowplow(
        category = "passenger_data",
        action = "filled",
        label = null,
    )
)
