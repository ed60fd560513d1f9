package cyvatix.flights.search.ticket.adapter.v2.features.itinerary.data.mapper

/**
 * Maps the segments of a ticket into itinerary steps through its segment step mapper.
 */
class ItineraryMapper(
    val segmentStepMapper: SegmentStepMapper,
)
