/*
 * A single shared system-event instance with no params, sent with action "available", category
 * "tariff" and label "change".
 */
package cyvatix.flights.booking.assisted.statistics.event

import cyvatix.common.statistics.api.TrackingSystemData

internal object TariffChangeAvailableEvent : AssistedBookingEvent(
    isUserEvent = false,
    params = emptyMap(),
    TrackingSystemData.Snowplow(
        action = "available",
        category = "tariff",
        label = "change"
    )
)
