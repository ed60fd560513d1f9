/*
 * Reports invalid passenger data as a user event, passing the caller's param map through
 * unchanged, with null values allowed.
 */
package cyvatix.flights.booking.assisted.statistics.event

import cyvatix.common.statistics.api.TrackingSystemData

class PassengerDataInvalidEvent(
    params: Map<String, Any?>,
) : AssistedBookingEvent(
    isUserEvent = true,
    params = params,
    TrackingSystemData.Snowplow(
        category = "passenger_data",
        action = "invalid",
        label = null,
    )
)
