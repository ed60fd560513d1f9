/*
 * Lists every outcome a pay order attempt can report: a success carrying the booking reference, a
 * set of failures, and two outcomes that carry the parameters for a 3-D Secure verification or for
 * a redirect to the agency site. Because the classes are sealed, a when over the result can be
 * checked for completeness.
 */
package cyvatix.flights.booking.assisted.usecase

import cyvatix.flights.booking.assisted.domain.model.AddSsrResult
import cyvatix.flights.booking.assisted.domain.model.AdditionalFeatures
import cyvatix.flights.booking.assisted.domain.model.AssistedBookingInitData
import cyvatix.flights.booking.assisted.domain.model.BookingReference
import cyvatix.flights.booking.assisted.domain.model.RedirectToAgencySiteParams
import cyvatix.flights.booking.assisted.domain.model.ThreeDSecureVerificationParams

sealed class PayOrderResult {

    data class Success(val bookingReference: BookingReference) : PayOrderResult()

    /**
     * Failures without details are singleton objects. The data classes below carry the detail for
     * their case, such as the new tariff payment info or the failing field, where both the message
     * and the field may be null.
     */
    sealed class Failure : PayOrderResult() {
        object ServerError : Failure()
        object ClientError : Failure()
        object NetworkError : Failure()
        object PaymentError : Failure()
        object TicketUnavailable : Failure()
        object PaymentStatusUnknown : Failure()

        /**
         * @param ssrToErrorCode: mapping from [AdditionalFeatures.SsrCode] to [AddSsrResult.AddSsrErrorCode]
         */
        data class AddSsrError(
            val ssrToErrorCode: Map<AdditionalFeatures.SsrCode, AddSsrResult.AddSsrErrorCode>
        ) : Failure()

        data class PriceChanged(val tariffPaymentInfo: AssistedBookingInitData.TariffPaymentInfo) : Failure()
        data class ValidationError(val message: String?, val field: String?) : Failure()
    }

    data class ThreeDSecureVerificationRequired(val params: ThreeDSecureVerificationParams) : PayOrderResult()
    data class RedirectToAgencySiteRequired(val params: RedirectToAgencySiteParams) : PayOrderResult()
}
