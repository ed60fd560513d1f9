package cyvatix.flights.search.ticket.adapter.v2.features.baggage

/**
 * Handed to the baggage mapper by the adapter graph; the ticket data mapper reads the included
 * baggage itself, so nothing is called on it.
 */
class IncludedBaggageMapper
