/*
 * Carries the same parameters as the exit click event but is reported as success/assisted/exit.
 * Here the caller decides through isUserEvent whether the exit counts as a user action.
 */
package cyvatix.flights.booking.assisted.statistics.event

import cyvatix.common.statistics.api.TrackingSystemData
import cyvatix.flights.booking.assisted.domain.model.BookingStep
import cyvatix.flights.booking.assisted.statistics.param.AssistedExitSource
import kotlinx.serialization.serializer

class AssistedExitSuccessEvent(
    source: AssistedExitSource,
    step: BookingStep,
    isUserEvent: Boolean,
) : AssistedBookingEvent(
    isUserEvent = isUserEvent,
    params = mapOf(
        "source" to serializer<AssistedExitSource>().descriptor.getElementName(source.ordinal),
        // Booking step is matched by its declaration order
        "step" to when (step.ordinal) {
            /**
             * This step table repeats the one in AssistedExitClickEvent, so any change to
             * BookingStep needs both tables updated to keep the two labels consistent.
             */
            0 -> "init"
            1 -> "book"
            2 -> "addssr"
            3 -> "pay"
            else -> throw NoWhenBranchMatchedException()
        }
    ),
    TrackingSystemData.Snowplow("success", "assisted", "exit")
)
