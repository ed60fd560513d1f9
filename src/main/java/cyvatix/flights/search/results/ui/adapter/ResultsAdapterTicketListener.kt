package cyvatix.flights.search.results.ui.adapter

import cyvatix.flights.search.engine.model.SearchSign
import cyvatix.flights.search.results.presentation.ResultsAction

/**
 * Turns a ticket click into a ResultsAction sent through the adapter.
 */
internal class ResultsAdapterTicketListener(private val adapter: ResultsAdapter) : TicketItem.Listener {
    override fun onTicketClicked(sign: SearchSign, position: Int) {
        adapter.handleAction(ResultsAction.TicketClicked(sign, position))
    }
}
