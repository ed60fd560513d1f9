/*
 * Outcome of starting an assisted booking: init data on success, otherwise one of three matchable
 * failure kinds.
 */
package cyvatix.flights.booking.assisted.domain.model

sealed class InitResult {
    data class Success(val initData: AssistedBookingInitData) : InitResult()
    sealed class Failure : InitResult() {
        data class GenericError(val message: String?) : Failure()
        object NotAvailableError : Failure()
        object UnknownError : Failure()
    }
}
