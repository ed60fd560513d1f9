/*
 * Replays a deferred subscribe click: on each signal, if a subscription was left pending, it
 * clears the flag and repeats the click.
 */
package cyvatix.flights.search.ticket.presentation.presenter

import io.reactivex.functions.Consumer
import kotlin.Unit

internal class SubscribePendingConsumer(
    private val presenter: TicketPresenter,
) : Consumer<Unit> {

    override fun accept(unit: Unit) {
        if (presenter.ticketSubscriptionPending) {
            // The flag is cleared before the call, so each pending request triggers the click once
            // even if signals keep arriving.
            presenter.ticketSubscriptionPending = false
            presenter.onSubscribeClicked()
        }
    }
}
