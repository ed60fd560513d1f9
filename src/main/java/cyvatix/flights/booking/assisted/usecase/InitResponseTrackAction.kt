/*
 * Reports the outcome of an init request to the assisted booking statistics, in the same way as
 * the click tracker but with the init request type. A transport failure is sent with the response
 * itself. A successful response is reported by the InitResult it holds, so failures reported by
 * the server still arrive as status events, and a GenericError carries its message.
 */
package cyvatix.flights.booking.assisted.usecase

import cyvatix.flights.booking.assisted.domain.model.InitResult
import cyvatix.flights.booking.assisted.domain.model.Response
import cyvatix.flights.booking.assisted.statistics.InitResponseTracker
import cyvatix.flights.booking.assisted.statistics.event.BookingStatusRequestFailedEvent
import cyvatix.flights.booking.assisted.statistics.event.BookingStatusRequestStatusEvent
import cyvatix.flights.booking.assisted.statistics.param.Request
import cyvatix.flights.booking.assisted.statistics.param.RequestStatus

class InitResponseTrackAction(
    private val tracker: InitResponseTracker
) : (Response<*>) -> Unit {

    private object Params {
        val REQUEST_TYPE = Request.INIT
    }

    override operator fun invoke(response: Response<*>) {
        tracker.assistedBookingStatistics.trackEvent(
            when (response) {
                is Response.Failure -> BookingStatusRequestFailedEvent(Params.REQUEST_TYPE, response)
                is Response.Success -> {
                    // The cast assumes this action only receives init responses, and any other
                    // result type throws a ClassCastException here. For example, a
                    // NotAvailableError result is tracked as Unavailable.
                    BookingStatusRequestStatusEvent(
                        Params.REQUEST_TYPE,
                        when (val result = response.result as InitResult) {
                            is InitResult.Success -> RequestStatus.Success
                            is InitResult.Failure.GenericError -> RequestStatus.Error(result.message)
                            is InitResult.Failure.NotAvailableError -> RequestStatus.Unavailable
                            is InitResult.Failure.UnknownError -> RequestStatus.Unknown
                        }
                    )
                }
            }
        )
    }
}
