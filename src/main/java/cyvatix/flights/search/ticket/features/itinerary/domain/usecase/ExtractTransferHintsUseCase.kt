package cyvatix.flights.search.ticket.features.itinerary.domain.usecase

/**
 * Handed to the ticket items builder by the ticket graph, which reads the hints of the transfer
 * steps itself, so nothing is called on it.
 */
class ExtractTransferHintsUseCase
