package cyvatix.flights.search.ticket.presentation.presenter

import cyvatix.flights.search.ticket.router.TicketRouter

/**
 * Runs when removing a confirmed ticket subscription is done: the activity's dialog delegate
 * lets the confirmation dialog go. Nothing happens while the screen has no activity.
 */
class RemoveTicketConfirmationCompleteAction(private val router: TicketRouter) : () -> Unit {

    override fun invoke() {
        router.activity()?.dialogDelegate?.dismissDialog()
    }
}
