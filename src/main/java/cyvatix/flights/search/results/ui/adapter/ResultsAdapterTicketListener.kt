/*
 * Forwards a ticket tap, together with its sign and bound position, to the adapter's action
 * callback as a TicketClicked action.
 */
package cyvatix.flights.search.results.ui.adapter

import cyvatix.search.shared.modelids.TicketSign
import cyvatix.flights.search.results.presentation.ResultsAction

internal class ResultsAdapterTicketListener(private val adapter: ResultsAdapter) : TicketItem.Listener {
    override fun onTicketClicked(sign: TicketSign, position: Int) {
        adapter.handleAction(ResultsAction.TicketClicked(sign, position))
    }
}
