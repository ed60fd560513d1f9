/*
 * Models each outcome of a payment attempt as a sealed hierarchy, so a `when` over it can be
 * exhaustive: a booking reference on success, parameters for a 3-D Secure or agency-site step, or
 * one of several failures.
 */
package cyvatix.flights.booking.assisted.domain.model

sealed class PayResult {

    data class Success(
        val bookingReference: BookingReference
    ) : PayResult()

    data class ThreeDSecureVerificationRequired(
        val params: ThreeDSecureVerificationParams
    ) : PayResult()

    data class RedirectToAgencySiteRequired(
        val params: RedirectToAgencySiteParams
    ) : PayResult()

    sealed class Failure : PayResult() {

        /**
         * Carries the current tariff payment info that replaced the agreed price.
         */
        data class PriceChanged(val tariffPaymentInfo: AssistedBookingInitData.TariffPaymentInfo) : Failure()

        data class PaymentUnknownError(val bookingId: Int) : Failure()

        object PaymentError : Failure()

        /**
         * Maps each SSR code that could not be added to its error code.
         */
        data class AddSsrError(
            val ssrToErrorCode: Map<AdditionalFeatures.SsrCode, AddSsrResult.AddSsrErrorCode>
        ) : Failure()

        data class ValidationError(
            val message: String?,
            val field: String?
        ) : Failure()

        data class GenericError(val message: String?) : Failure()

        object NotAvailableError : Failure()

        object UnknownError : Failure()
    }
}
