package cyvatix.flights.search.ticket.adapter.v1.features.itinerary.data.mapper

/**
 * Maps the segments of an old-engine ticket into itinerary steps through its segment step mapper.
 */
class TicketItineraryMapper(
    val ticketSegmentStepMapper: TicketSegmentStepMapper,
)
