/*
 * Defines every outcome a booking attempt can end in: one success carrying the order's additional
 * features, or one of several failures, two of which carry data.
 */
package cyvatix.flights.booking.assisted.usecase

import cyvatix.flights.booking.assisted.domain.model.AdditionalFeatures
import cyvatix.flights.booking.assisted.domain.model.AssistedBookingInitData

sealed class BookOrderResult {

    data class Success(val additionalFeatures: AdditionalFeatures) : BookOrderResult()

    sealed class Failure : BookOrderResult() {

        object ServerError : Failure()

        object ClientError : Failure()

        object NetworkError : Failure()

        object TicketUnavailable : Failure()

        data class PriceChanged(
            val tariffPaymentInfo: AssistedBookingInitData.TariffPaymentInfo
        ) : Failure()

        /**
         * Either value may be null; BookOrderUseCase copies both from the booking response
         * unchanged.
         */
        data class ValidationError(val message: String?, val field: String?) : Failure()
    }
}
