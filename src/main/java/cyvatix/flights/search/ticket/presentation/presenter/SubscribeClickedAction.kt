/*
 * When run, opens the ticket-subscription removal confirmation dialog, whose listener runs the
 * unsubscribe chain on the owner's presenter. No dialog opens if the router returns no activity or
 * the activity has no dialog delegate.
 */
package cyvatix.flights.search.ticket.presentation.presenter

import io.reactivex.functions.Action
import ru.cyvatix.ui.dialogs.RemoveSubscriptionConfirmationDialog

class SubscribeClickedAction(
    private val owner: OnSubscribeClickedHandler
) : Action {

    override fun run() {
        val presenter = owner.presenter
        val listener = RemoveTicketConfirmationDialogLambda(presenter)
        presenter.router.activity()?.dialogDelegate?.createDialog(
            RemoveSubscriptionConfirmationDialog.Factory.create(
                RemoveSubscriptionConfirmationDialog.SubscriptionType.TICKET,
                listener
            )
        )
    }
}
