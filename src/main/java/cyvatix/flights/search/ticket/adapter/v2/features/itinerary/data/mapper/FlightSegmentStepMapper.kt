package cyvatix.flights.search.ticket.adapter.v2.features.itinerary.data.mapper

/**
 * Handed in by the adapter graph; the segment step mapper builds these parts of a step itself, so
 * nothing is called on it.
 */
class FlightSegmentStepMapper
