package cyvatix.flights.search.directtickets.domain.usecase

/**
 * Handed to the direct tickets use case by the app graph, which counts the layovers of the
 * cheapest ticket itself, so nothing is called on it.
 */
class GetMaxSegmentLayoversCountUseCase
