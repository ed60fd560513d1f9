/*
 * Reports a failed contacts form check as a user event: the field-to-message error map is encoded
 * as one JSON string under "errors", beside the fixed type "validation_error".
 */
package cyvatix.flights.booking.assisted.statistics.event

import cyvatix.common.statistics.api.TrackingSystemData
import cyvatix.flights.booking.assisted.statistics.param.ContactsFormField
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class ContactsDataInvalidEvent(
    errors: Map<ContactsFormField, String>,
) : AssistedBookingEvent(
    isUserEvent = true,
    params = mapOf(
        "error_type" to "validation_error",
        "errors" to Json.encodeToString(errors),
    ),
    TrackingSystemData.Snowplow(
        category = "contacts_data",
        action = "invalid",
        label = null,
    )
)
