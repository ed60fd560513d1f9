/*
 * Reports the outcome of a click request to the assisted booking statistics. Any failure is sent
 * together with the response itself, and any success is sent as a plain success status.
 */
package cyvatix.flights.booking.assisted.usecase

import cyvatix.flights.booking.assisted.domain.model.Response
import cyvatix.flights.booking.assisted.statistics.ClickResponseTracker
import cyvatix.flights.booking.assisted.statistics.event.BookingStatusRequestFailedEvent
import cyvatix.flights.booking.assisted.statistics.event.BookingStatusRequestStatusEvent
import cyvatix.flights.booking.assisted.statistics.param.Request
import cyvatix.flights.booking.assisted.statistics.param.RequestStatus

class ClickResponseTrackAction(
    private val tracker: ClickResponseTracker
) : (Response<*>) -> Unit {

    /**
     * Holds the request type used by both events, so every event from this action is tagged as a
     * click request.
     */
    private object Params {
        val REQUEST_TYPE = Request.CLICK
    }

    override operator fun invoke(response: Response<*>) {
        tracker.assistedBookingStatistics.trackEvent(
            when (response) {
                is Response.Failure -> BookingStatusRequestFailedEvent(Params.REQUEST_TYPE, response)
                is Response.Success -> BookingStatusRequestStatusEvent(Params.REQUEST_TYPE, RequestStatus.Success)
            }
        )
    }
}
