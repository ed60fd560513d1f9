/*
 * Turns each response of the book request into one analytics event and passes it to the booking
 * statistics. A Response.Failure becomes a failed event that keeps the whole response. A
 * Response.Success is read by its BookResult case. This when has no SSR error branch, so a
 * successful response can yield six statuses. A price change carries the value getTotalPrice reads
 * from the new tariffPaymentInfo.
 */
package cyvatix.flights.booking.assisted.statistics

import cyvatix.flights.booking.assisted.domain.model.BookResult
import cyvatix.flights.booking.assisted.domain.model.Response
import cyvatix.flights.booking.assisted.statistics.event.BookingStatusRequestFailedEvent
import cyvatix.flights.booking.assisted.statistics.event.BookingStatusRequestStatusEvent
import cyvatix.flights.booking.assisted.statistics.param.Request
import cyvatix.flights.booking.assisted.statistics.param.RequestStatus
import cyvatix.flights.booking.assisted.util.getTotalPrice

class BookResponseTracker(
    private val assistedBookingStatistics: AssistedBookingStatistics
) {
    /**
     * Sends exactly one BOOK event per response: a failed event carrying the failure, or a status
     * event read from the book result.
     */
    fun track(response: Response<BookResult>) {
        // The outer when picks the event type and the inner when picks its status. Neither has an
        // else branch, so a new BookResult case will not compile until it is mapped here.
        val event = when (response) {
            is Response.Failure -> BookingStatusRequestFailedEvent(Request.BOOK, response)
            is Response.Success -> BookingStatusRequestStatusEvent(
                Request.BOOK,
                when (val result = response.result) {
                    is BookResult.Success -> RequestStatus.Success
                    is BookResult.Failure.PriceChanged -> RequestStatus.PriceChange(result.tariffPaymentInfo.getTotalPrice())
                    is BookResult.Failure.ValidationError -> RequestStatus.ValidationError(result.field, result.message)
                    is BookResult.Failure.GenericError -> RequestStatus.Error(result.message)
                    // NotAvailableError and UnknownError are objects matched by equality. The
                    // other failures carry a field or message, which is copied into the status.
                    BookResult.Failure.NotAvailableError -> RequestStatus.Unavailable
                    BookResult.Failure.UnknownError -> RequestStatus.Unknown
                }
            )
        }
        assistedBookingStatistics.trackEvent(event)
    }
}
