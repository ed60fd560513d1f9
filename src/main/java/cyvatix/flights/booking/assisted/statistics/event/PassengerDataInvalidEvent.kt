package cyvatix.flights.booking.assisted.statistics.event

import cyvatix.common.statistics.api.TrackingSystemData

/**
 * Params pass through unchanged, so the caller builds the entire payload, keys included.
 */
class PassengerDataInvalidEvent(
    params: Map<String, Any?>,
) : AssistedBookingEvent(
    forAF = true,
    params = params,
    trackingSystemData = TrackingSystemData.Snowplow(
        context = "passenger_data",
        eventType = "invalid",
        eventParam = null,
    )
)
