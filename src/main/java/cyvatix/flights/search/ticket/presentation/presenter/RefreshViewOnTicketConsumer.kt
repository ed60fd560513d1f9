/*
 * Discards the received ticket data and triggers a presenter view refresh, so any ticket emission
 * redraws the screen.
 */
package cyvatix.flights.search.ticket.presentation.presenter

import cyvatix.flights.search.ticket.domain.model.TicketData
import io.reactivex.functions.Consumer

internal class RefreshViewOnTicketConsumer(
    private val presenter: TicketPresenter,
) : Consumer<TicketData> {

    override fun accept(data: TicketData) {
        presenter.refreshView()
    }
}
