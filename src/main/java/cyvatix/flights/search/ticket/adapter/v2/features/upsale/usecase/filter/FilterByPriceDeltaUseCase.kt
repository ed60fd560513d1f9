package cyvatix.flights.search.ticket.adapter.v2.features.upsale.usecase.filter

/**
 * Upsale step handed in by the adapter graph; the data source applies this rule to the upsale
 * candidates itself, so nothing is called on it.
 */
class FilterByPriceDeltaUseCase
