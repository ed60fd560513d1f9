/*
 * Re-runs the booking step that failed with a network error when the user asks to retry.
 */
package cyvatix.flights.booking.assisted.booking

import cyvatix.flights.booking.assisted.domain.model.BookingStep
import cyvatix.flights.booking.assisted.error.networkerror.NetworkErrorResult
import io.reactivex.functions.Consumer

internal class NetworkErrorConsumer(
    private val presenter: BookingPresenter,
) : Consumer<NetworkErrorResult> {

    override fun accept(networkErrorResult: NetworkErrorResult) {
        // Results other than Retry are ignored.
        if (networkErrorResult is NetworkErrorResult.Retry) {
            when (networkErrorResult.networkError.bookingStep) {
                BookingStep.INIT -> {
                    presenter.initOrder()
                }
                // Rebooking reuses the model's order id and the last validated params, and nothing
                // is sent when there are no validated params.
                BookingStep.BOOK -> {
                    val orderId = presenter.model.orderId
                    presenter.validatedBookParams?.let { bookParams ->
                        presenter.book(orderId, bookParams)
                    }
                }
                else -> Unit
            }
        }
    }
}
