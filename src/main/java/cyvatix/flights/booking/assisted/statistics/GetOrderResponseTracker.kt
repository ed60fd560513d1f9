/*
 * Turns the result of a get-order request into one statistics event and sends it through
 * AssistedBookingStatistics. A failure becomes a failed-request event that carries the failure
 * itself. A success becomes a status event whose status is chosen by the order's subtype. Both
 * kinds are tagged with the GET_ORDER request.
 */
package cyvatix.flights.booking.assisted.statistics

import cyvatix.flights.booking.assisted.domain.model.Order
import cyvatix.flights.booking.assisted.domain.model.Response
import cyvatix.flights.booking.assisted.statistics.event.AssistedBookingEvent
import cyvatix.flights.booking.assisted.statistics.event.BookingStatusRequestFailedEvent
import cyvatix.flights.booking.assisted.statistics.event.BookingStatusRequestStatusEvent
import cyvatix.flights.booking.assisted.statistics.param.Request
import cyvatix.flights.booking.assisted.statistics.param.RequestStatus

class GetOrderResponseTracker(
    private val assistedBookingStatistics: AssistedBookingStatistics
) {
    fun track(getOrderResult: Response<Order>) {
        val statisticsEvent: AssistedBookingEvent = when (getOrderResult) {
            is Response.Failure -> {
                BookingStatusRequestFailedEvent(
                    request = Request.GET_ORDER,
                    failure = getOrderResult
                )
            }

            is Response.Success -> {
                // This when is an expression with no else branch, so the compiler needs a case for
                // each Order subtype, and a new subtype will not compile until it is mapped here.
                // An Order.Paid result, for example, is sent as RequestStatus.Paid.
                val status = when (getOrderResult.result) {
                    is Order.Booked -> RequestStatus.Booked
                    is Order.PaymentUnknown -> RequestStatus.PaymentUnknown
                    is Order.Paid -> RequestStatus.Paid
                    is Order.ThreeDsRequired -> RequestStatus.ThreeDs
                    is Order.Unavailable -> RequestStatus.Unavailable
                    is Order.Created -> RequestStatus.Created
                }
                BookingStatusRequestStatusEvent(
                    request = Request.GET_ORDER,
                    status = status
                )
            }
        }

        assistedBookingStatistics.trackEvent(statisticsEvent)
    }
}
