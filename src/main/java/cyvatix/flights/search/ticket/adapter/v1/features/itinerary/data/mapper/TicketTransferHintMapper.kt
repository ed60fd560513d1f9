package cyvatix.flights.search.ticket.adapter.v1.features.itinerary.data.mapper

/**
 * Handed in by the adapter graph; SegmentStepsCollector maps the layover hints itself, so nothing
 * is called on it.
 */
class TicketTransferHintMapper
