package cyvatix.flights.booking.assisted.statistics.event

import cyvatix.common.statistics.api.TrackingSystemData

/**
 * System event of showing the status page.
 */
internal object StatusPageShownEvent : AssistedBookingEvent(
    isUserEvent = false,
    params = emptyMap(),
    TrackingSystemData.Snowplow(
        action = "shown",
        category = "status",
        label = "page"
    )
)
