/*
 * Turns each response of the add SSR request into one analytics event and passes it to the booking
 * statistics. A Response.Failure becomes a failed event that keeps the whole response. A
 * Response.Success is read by its AddSsrResult case, and each case is given a RequestStatus. A
 * price change is reduced to the value getTotalPrice reads from the result's tariffPaymentInfo.
 */
package cyvatix.flights.booking.assisted.statistics

import cyvatix.flights.booking.assisted.domain.model.AddSsrResult
import cyvatix.flights.booking.assisted.domain.model.Response
import cyvatix.flights.booking.assisted.statistics.event.BookingStatusRequestFailedEvent
import cyvatix.flights.booking.assisted.statistics.event.BookingStatusRequestStatusEvent
import cyvatix.flights.booking.assisted.statistics.param.Request
import cyvatix.flights.booking.assisted.statistics.param.RequestStatus
import cyvatix.flights.booking.assisted.util.getTotalPrice

class AddSsrResponseTracker(
    private val assistedBookingStatistics: AssistedBookingStatistics
) {
    /**
     * Sends exactly one ADD_SSR event per response: a failed event carrying the failure, or a
     * status event read from the add SSR result.
     */
    fun track(response: Response<AddSsrResult>) {
        // Both whens are expressions with no else branch. A new Response or AddSsrResult case will
        // not compile until it is given a status here.
        val event = when (response) {
            is Response.Failure -> BookingStatusRequestFailedEvent(Request.ADD_SSR, response)
            is Response.Success -> BookingStatusRequestStatusEvent(
                Request.ADD_SSR,
                when (val result = response.result) {
                    // Success, NotAvailableError and UnknownError are single objects, so they are
                    // matched by equality. The cases that carry data are matched by type, and
                    // their fields are copied into the status.
                    AddSsrResult.Success -> RequestStatus.Success
                    is AddSsrResult.Failure.PriceChanged -> RequestStatus.PriceChange(result.tariffPaymentInfo.getTotalPrice())
                    is AddSsrResult.Failure.AddSsrError -> RequestStatus.AddSsrError(result.ssrToErrorCode)
                    is AddSsrResult.Failure.ValidationError -> RequestStatus.ValidationError(result.field, result.message)
                    is AddSsrResult.Failure.GenericError -> RequestStatus.Error(result.message)
                    AddSsrResult.Failure.NotAvailableError -> RequestStatus.Unavailable
                    AddSsrResult.Failure.UnknownError -> RequestStatus.Unknown
                }
            )
        }
        // Tracking happens once, after the event is chosen. Nothing is returned, so callers cannot
        // tell which event was sent.
        assistedBookingStatistics.trackEvent(event)
    }
}
