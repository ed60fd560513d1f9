/*
 * Records an edit of one passenger form field as a user event: the passenger is described as in
 * the other passenger-data events, the edited field's serial name becomes the tracking label, and
 * the validation outcome is added to the params.
 */
package cyvatix.flights.booking.assisted.statistics.event

import cyvatix.common.statistics.api.TrackingSystemData
import cyvatix.flights.booking.assisted.domain.model.BookParams
import cyvatix.flights.booking.assisted.statistics.param.PassengerFormField
import cyvatix.flights.booking.assisted.statistics.param.ValidationError
import kotlin.NoWhenBranchMatchedException
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

/**
 * If validationError is left null, "invalid" is false and "validation_error" holds null; otherwise
 * "invalid" is true and the error is encoded as a JSON string.
 */
class PassengerDataEditedEvent(
    passengerIndex: Int,
    passengerType: BookParams.PassengerType,
    documentType: BookParams.DocumentType,
    nationality: String,
    formField: PassengerFormField,
    valueChanged: Boolean,
    validationError: ValidationError? = null,
) : AssistedBookingEvent(
    isUserEvent = true,
    params = mapOf(
        "passenger_index" to passengerIndex,
        // Mapped by the declaration order of the BookParams enums
        "passenger_type" to when (passengerType.ordinal) {
            /**
             * Passenger type ordinals 0 to 2 map to fixed strings, and any higher ordinal throws
             * NoWhenBranchMatchedException.
             */
            0 -> "adult"
            1 -> "children"
            2 -> "infant"
            else -> throw NoWhenBranchMatchedException()
        },
        "document_type" to when (documentType.ordinal) {
            // Ordinal 2 yields "birth_certificate"; a sixth DocumentType constant, with ordinal 5,
            // would throw during construction.
            0 -> "russian_national_passport"
            1 -> "russian_internal_passport"
            2 -> "birth_certificate"
            3 -> "passport"
            4 -> "unknown"
            else -> throw NoWhenBranchMatchedException()
        },
        "nationality" to nationality,
        "value_changed" to valueChanged,
        "invalid" to (validationError != null),
        "validation_error" to validationError?.let { Json.encodeToString(it) }
    ),
    TrackingSystemData.Snowplow(
        category = "passenger_data",
        action = "edited",
        label = serializer<PassengerFormField>().descriptor.getElementName(formField.ordinal),
    )
)
