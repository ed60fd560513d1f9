package cyvatix.flights.search.ticket.adapter.v2.usecase

/**
 * Handed to the ticket copy use case by the adapter graph; the data source picks the baggage
 * proposals itself, so nothing is called on it.
 */
class ExtractBaggageProposalsUseCase
