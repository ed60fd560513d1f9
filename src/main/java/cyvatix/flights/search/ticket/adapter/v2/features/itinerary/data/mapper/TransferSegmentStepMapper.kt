package cyvatix.flights.search.ticket.adapter.v2.features.itinerary.data.mapper

/**
 * Handed to the segment step mapper by the adapter graph with its hint mapper; the transfer steps
 * are built by SegmentStepsCollector.
 */
class TransferSegmentStepMapper(
    val transferHintMapper: TransferHintMapper,
)
