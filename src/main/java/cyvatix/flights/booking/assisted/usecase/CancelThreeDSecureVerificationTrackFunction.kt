/*
 * Reports the outcome of the 3-D Secure cancel request to assisted-booking statistics. It is
 * invoked with the raw Response, picks a success or failure event tagged THREE_DS_CANCEL and hands
 * that event to the tracker's statistics. Because it is a plain function type, it can be passed
 * wherever a (Response<*>) -> Unit side effect is expected.
 */
package cyvatix.flights.booking.assisted.usecase

import cyvatix.flights.booking.assisted.domain.model.Response
import cyvatix.flights.booking.assisted.statistics.CancelThreeDSecureVerificationResponseTracker
import cyvatix.flights.booking.assisted.statistics.event.AssistedBookingEvent
import cyvatix.flights.booking.assisted.statistics.event.BookingStatusRequestFailedEvent
import cyvatix.flights.booking.assisted.statistics.event.BookingStatusRequestStatusEvent
import cyvatix.flights.booking.assisted.statistics.param.Request
import cyvatix.flights.booking.assisted.statistics.param.RequestStatus

class CancelThreeDSecureVerificationTrackFunction(
    private val tracker: CancelThreeDSecureVerificationResponseTracker
) : (Response<*>) -> Unit {

    override fun invoke(response: Response<*>) {
        val request = Request.THREE_DS_CANCEL

        // A success records only a fixed Success status, while a Failure passes the whole response
        // into the failed event.
        val event: AssistedBookingEvent = when (response) {
            is Response.Success -> BookingStatusRequestStatusEvent(request, RequestStatus.Success)
            is Response.Failure -> BookingStatusRequestFailedEvent(request, response)
        }
        tracker.assistedBookingStatistics.trackEvent(event)
    }
}
