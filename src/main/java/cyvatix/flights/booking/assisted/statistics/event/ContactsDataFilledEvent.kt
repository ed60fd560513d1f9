/*
 * A single parameterless non-user event, sent to Snowplow as filled/contacts_data.
 */
package cyvatix.flights.booking.assisted.statistics.event

import cyvatix.common.statistics.api.TrackingSystemData

object ContactsDataFilledEvent : AssistedBookingEvent(
    isUserEvent = false,
    params = emptyMap(),
    TrackingSystemData.Snowplow("filled", "contacts_data")
)
