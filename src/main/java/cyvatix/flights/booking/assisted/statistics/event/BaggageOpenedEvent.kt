package cyvatix.flights.booking.assisted.statistics.event

import cyvatix.common.statistics.api.TrackingSystemData

/**
 * The user opened the additional baggage screen.
 */
object BaggageOpenedEvent : AssistedBookingEvent(
    isUserEvent = true,
    params = emptyMap(),
    TrackingSystemData.Snowplow("opened", "baggage")
)
