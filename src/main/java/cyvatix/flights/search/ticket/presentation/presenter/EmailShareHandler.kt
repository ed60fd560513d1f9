/*
 * Forwards a ticket share model to the presenter's emailRouter.sendEmail, passing the fixed second
 * argument "ticket".
 */
package cyvatix.flights.search.ticket.presentation.presenter

import ru.cyvatix.screen.ticket.feature.sharing.TicketShareModel

class EmailShareHandler(private val presenter: SubscriptionTicketPresenter) : (TicketShareModel) -> Unit {

    override fun invoke(shareInfo: TicketShareModel) {
        presenter.emailRouter.sendEmail(shareInfo, "ticket")
    }
}
