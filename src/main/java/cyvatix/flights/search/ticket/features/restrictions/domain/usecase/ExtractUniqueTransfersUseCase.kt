package cyvatix.flights.search.ticket.features.restrictions.domain.usecase

/**
 * Handed to ExtractRestrictionsTransfersUseCase, which keeps one transfer per city itself, so
 * nothing is called on it.
 */
class ExtractUniqueTransfersUseCase
