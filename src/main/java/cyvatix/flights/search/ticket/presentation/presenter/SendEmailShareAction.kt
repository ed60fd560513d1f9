/*
 * Forwards a ticket share model to the presenter's email router, tagging the message with the
 * fixed label "ticket".
 */
package cyvatix.flights.search.ticket.presentation.presenter

import ru.cyvatix.screen.ticket.feature.sharing.TicketShareModel

internal class SendEmailShareAction(
    private val presenter: TicketPresenter,
) : (TicketShareModel) -> Unit {

    override fun invoke(model: TicketShareModel) {
        presenter.emailRouter.sendEmail(model, "ticket")
    }
}
