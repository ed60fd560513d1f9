/*
 * Builds a user event for opening a passenger's data form, with the passenger index and type as a
 * fixed string, under Snowplow action "opened" in category "passenger_data".
 */
package cyvatix.flights.booking.assisted.statistics.event

import cyvatix.common.statistics.api.TrackingSystemData
import cyvatix.flights.booking.assisted.domain.model.BookParams

internal class PassengerDataOpenedEvent(
    passengerIndex: Int,
    passengerType: BookParams.PassengerType
) : AssistedBookingEvent(
    isUserEvent = true,
    params = mapOf(
        "passenger_index" to passengerIndex,
        "passenger_type" to when (passengerType.ordinal) {
            /**
             * The mapping goes by ordinal, so reordering the PassengerType constants changes the
             * string that is sent.
             */
            0 -> "adult"
            1 -> "children"
            2 -> "infant"
            else -> throw NoWhenBranchMatchedException()
        }
    ),
    TrackingSystemData.Snowplow(
        action = "opened",
        category = "passenger_data"
    )
)
