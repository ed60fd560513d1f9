package cyvatix.flights.booking.assisted.statistics.event

import cyvatix.common.statistics.api.TrackingSystemData
import cyvatix.flights.booking.assisted.domain.model.BookingStep

/**
 * System event of an error screen being shown, with the step that failed and whether the screen
 * offers a redirect to the gate's site.
 */
class AssistedErrorShownEvent(
    bookingStep: BookingStep,
    redirectIsAvailable: Boolean,
) : AssistedBookingEvent(
    isUserEvent = false,
    params = mapOf(
        // Booking step is matched by its declaration order, as in the exit events.
        "step" to when (bookingStep.ordinal) {
            0 -> "init"
            1 -> "book"
            2 -> "addssr"
            3 -> "pay"
            else -> throw NoWhenBranchMatchedException()
        },
        "redirect_available" to redirectIsAvailable
    ),
    TrackingSystemData.Snowplow("shown", "assisted", "error")
)
