package cyvatix.flights.booking.assisted.booking.model

import cyvatix.flights.booking.assisted.additionalbaggage.model.AdditionalBaggageItemModel

/**
 * Added keeps a nullable baggage list, so callers must handle null segment items.
 */
internal sealed class AdditionalBaggageAvailability {
    object NotAvailable : AdditionalBaggageAvailability()
    object Available : AdditionalBaggageAvailability()
    data class Added(
        val baggage: List<AdditionalBaggageItemModel.SegmentAdditionalBaggageItemModel>?
    ) : AdditionalBaggageAvailability()
}
