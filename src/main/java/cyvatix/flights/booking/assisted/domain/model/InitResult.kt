package cyvatix.flights.booking.assisted.domain.model

sealed class InitResult {
    /**
     * Success may carry null initData, so callers must handle an empty success.
     */
    data class Success(val initData: AssistedBookingInitData?) : InitResult()
    sealed class Failure : InitResult() {
        data class GenericError(val message: String?) : Failure()
        object NotAvailableError : Failure()
        object UnknownError : Failure()
    }
}
