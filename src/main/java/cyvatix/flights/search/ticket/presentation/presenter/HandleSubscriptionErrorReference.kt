/*
 * Wraps presenter.handleSubscriptionError as a (Throwable) -> Unit callback, usable as an Rx
 * onError handler.
 */
package cyvatix.flights.search.ticket.presentation.presenter

class HandleSubscriptionErrorReference(private val presenter: TicketPresenter) : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        presenter.handleSubscriptionError(e)
    }
}
