/*
 * Contract for deriving a SearchResult from another one, where a ticket list left out defaults to
 * the source result's own list.
 */
package cyvatix.flights.search.engine.usecase.model

import cyvatix.flights.search.engine.model.Ticket
import cyvatix.flights.search.engine.model.result.SearchResult

interface CopySearchResultUseCase {
    operator fun invoke(
        result: SearchResult,
        tickets: List<Ticket> = result.tickets,
        hiddenGatesTickets: List<Ticket> = result.hiddenGatesTickets
    ) : SearchResult
}
