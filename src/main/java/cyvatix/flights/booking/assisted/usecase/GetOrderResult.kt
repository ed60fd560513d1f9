/*
 * Outcome of fetching an order: either a success holding the order, or one of three payload-free
 * failure kinds for callers to branch on.
 */
package cyvatix.flights.booking.assisted.usecase

import cyvatix.flights.booking.assisted.domain.model.Order

sealed class GetOrderResult {
    data class Success(val order: Order) : GetOrderResult()

    sealed class Failure : GetOrderResult() {
        object ServerError : Failure()
        object ClientError : Failure()
        object NetworkError : Failure()
    }
}
