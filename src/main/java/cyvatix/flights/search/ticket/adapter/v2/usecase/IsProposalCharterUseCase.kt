package cyvatix.flights.search.ticket.adapter.v2.usecase

/**
 * Handed to the offer mapper by the adapter graph; the ticket data mapper reads the charter flag
 * from the tariffs itself, so nothing is called on it.
 */
class IsProposalCharterUseCase
