/*
 * Outcome of starting an order: a success with the init data, or one of five failures that add
 * outdated prices and unavailable tickets to the server, client and network kinds.
 */
package cyvatix.flights.booking.assisted.usecase

import cyvatix.flights.booking.assisted.domain.model.AssistedBookingInitData

sealed class InitOrderResult {
    data class Success(val initData: AssistedBookingInitData) : InitOrderResult()

    sealed class Failure: InitOrderResult() {
        object ServerError : Failure()
        object ClientError : Failure()
        object NetworkError : Failure()
        object PricesOutdated : Failure()
        object TicketUnavailable : Failure()
    }
}
