/*
 * Builds a new search result from a MutableSearchResult with both ticket lists replaced by
 * per-ticket copies. Any other SearchResult implementation fails the cast with ClassCastException.
 */
package cyvatix.flights.search.engine.processing.model

import cyvatix.flights.search.engine.model.Ticket
import cyvatix.flights.search.engine.model.result.SearchResult
import cyvatix.flights.search.engine.processing.internal.model.MutableSearchResult
import cyvatix.flights.search.engine.usecase.model.CopySearchResultUseCase
import cyvatix.flights.search.engine.usecase.model.CopyTicketUseCase

class CopySearchResultUseCaseImpl(
    private val copyTicket: CopyTicketUseCase,
) : CopySearchResultUseCase {

    /**
     * Each ticket is copied with its full proposal list into a fresh MutableList, so the new
     * result shares no list instance with the caller.
     */
    private fun List<Ticket>.copy(): MutableList<Ticket> = mapTo(mutableListOf()) { ticket ->
        copyTicket(ticket, ticket.proposals.all)
    }

    override fun invoke(
        result: SearchResult,
        tickets: List<Ticket>,
        hiddenGatesTickets: List<Ticket>
    ): SearchResult = (result as MutableSearchResult).run {
        copy(
            tickets = tickets.copy(),
            hiddenGatesTickets = hiddenGatesTickets.copy()
        )
    }
}
