/*
 * A single parameterless user event, sent to Snowplow when the booking page is submitted.
 */
package cyvatix.flights.booking.assisted.statistics.event

import cyvatix.common.statistics.api.TrackingSystemData

object BookingPageSubmitEvent : AssistedBookingEvent(
    isUserEvent = true,
    params = emptyMap(),
    TrackingSystemData.Snowplow("submit", "booking", "page")
)
