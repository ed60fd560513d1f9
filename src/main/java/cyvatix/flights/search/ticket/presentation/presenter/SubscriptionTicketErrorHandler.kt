/*
 * Error callback that ignores the throwable's details and shows the view's default error message.
 */
package cyvatix.flights.search.ticket.presentation.presenter

import cyvatix.flights.search.ticket.presentation.SubscriptionTicketView

class SubscriptionTicketErrorHandler(private val view: SubscriptionTicketView) : (Throwable) -> Unit {

    override fun invoke(unused: Throwable) {
        view.showDefaultError()
    }
}
