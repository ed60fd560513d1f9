package cyvatix.flights.search.ticket.adapter.v2.features.baggage

/**
 * Handed to the offer mapper by the adapter graph with its included baggage mapper.
 */
class BaggageMapper(
    val includedBaggageMapper: IncludedBaggageMapper,
)
