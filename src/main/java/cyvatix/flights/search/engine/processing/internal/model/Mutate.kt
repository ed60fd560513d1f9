package cyvatix.flights.search.engine.processing.internal.model

import cyvatix.flights.search.engine.model.Proposal
import cyvatix.flights.search.engine.model.Ticket
import cyvatix.flights.search.engine.model.result.SearchResult

/**
 * The engine builds every model as its mutable variant; these run a change on it in place.
 */
internal inline fun <R> SearchResult.mutate(block: MutableSearchResult.() -> R): R = (this as MutableSearchResult).block()

internal inline fun <R> Ticket.mutate(block: MutableTicket.() -> R): R = (this as MutableTicket).block()

internal inline fun <R> Proposal.mutate(block: MutableProposal.() -> R): R = (this as MutableProposal).block()
