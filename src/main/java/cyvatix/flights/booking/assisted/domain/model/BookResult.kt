/*
 * Models a booking attempt's outcome: Success carries additional features, while the sealed
 * Failure subtypes separate price changes, validation errors, generic errors, unavailability and
 * unknown errors.
 */
package cyvatix.flights.booking.assisted.domain.model

sealed class BookResult {
    data class Success(
        val additionalFeatures: AdditionalFeatures
    ) : BookResult()

    sealed class Failure : BookResult() {
        /**
         * Holds the updated tariff payment info.
         */
        data class PriceChanged(val tariffPaymentInfo: AssistedBookingInitData.TariffPaymentInfo) : Failure()
        data class ValidationError(val message: String?, val field: String?) : Failure()
        data class GenericError(val message: String?) : Failure()
        object NotAvailableError : Failure()
        object UnknownError : Failure()
    }
}
