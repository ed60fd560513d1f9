/*
 * Turns each response of the pay request into one analytics event and passes it to the booking
 * statistics. A Response.Failure becomes a failed event that keeps the whole response. A
 * Response.Success may also end in 3-D Secure, which is tracked as ThreeDs, or in a redirect to
 * the gate's site, which is tracked as GoToAgentSite with its reason. The remaining cases are
 * payment, price, SSR, validation and generic failures.
 */
package cyvatix.flights.booking.assisted.statistics

import cyvatix.flights.booking.assisted.domain.model.PayResult
import cyvatix.flights.booking.assisted.domain.model.RedirectToAgencySiteParams
import cyvatix.flights.booking.assisted.domain.model.Response
import cyvatix.flights.booking.assisted.statistics.event.BookingStatusRequestFailedEvent
import cyvatix.flights.booking.assisted.statistics.event.BookingStatusRequestStatusEvent
import cyvatix.flights.booking.assisted.statistics.param.Request
import cyvatix.flights.booking.assisted.statistics.param.RequestStatus
import cyvatix.flights.booking.assisted.util.getTotalPrice

class PayResponseTracker(
    private val assistedBookingStatistics: AssistedBookingStatistics
) {
    /**
     * Sends exactly one PAY event per response: a failed event carrying the failure, or a status
     * event read from the pay result. A redirect without a reason is reported as UNKNOWN.
     */
    fun track(response: Response<PayResult>) {
        // Both whens are expressions with no else branch. A new PayResult case will not compile
        // until it is given a status here.
        val event = when (response) {
            is Response.Failure -> BookingStatusRequestFailedEvent(Request.PAY, response)
            is Response.Success -> BookingStatusRequestStatusEvent(
                Request.PAY,
                when (val result = response.result) {
                    is PayResult.Success -> RequestStatus.Success
                    is PayResult.ThreeDSecureVerificationRequired -> RequestStatus.ThreeDs
                    is PayResult.RedirectToAgencySiteRequired -> RequestStatus.GoToAgentSite(
                        result.params.reason ?: RedirectToAgencySiteParams.RedirectToAgencySiteReason.UNKNOWN
                    )
                    is PayResult.Failure.PriceChanged -> RequestStatus.PriceChange(result.tariffPaymentInfo.getTotalPrice())
                    is PayResult.Failure.PaymentUnknownError -> RequestStatus.PaymentUnknown
                    // PaymentError is a single object matched by equality. PaymentUnknownError
                    // above is matched by type, though both map to statuses that carry no data.
                    PayResult.Failure.PaymentError -> RequestStatus.PaymentError
                    is PayResult.Failure.AddSsrError -> RequestStatus.AddSsrError(result.ssrToErrorCode)
                    is PayResult.Failure.ValidationError -> RequestStatus.ValidationError(result.field, result.message)
                    is PayResult.Failure.GenericError -> RequestStatus.Error(result.message)
                    // NotAvailableError and UnknownError are objects, and they map to the statuses
                    // that carry no data.
                    PayResult.Failure.NotAvailableError -> RequestStatus.Unavailable
                    PayResult.Failure.UnknownError -> RequestStatus.Unknown
                }
            )
        }
        // Exactly one event is sent per call, whichever branch produced it.
        assistedBookingStatistics.trackEvent(event)
    }
}
