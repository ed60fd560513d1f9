/*
 * Sealed set of extra-baggage states: not offered, offered, or added with its items.
 */
package cyvatix.flights.booking.assisted.booking.model

import cyvatix.flights.booking.assisted.additionalbaggage.model.AdditionalBaggageItemModel

sealed class AdditionalBaggageAvailability {
    object NotAvailable : AdditionalBaggageAvailability()
    object Available : AdditionalBaggageAvailability()
    /**
     * Only this state holds items; the other two are stateless singletons.
     */
    data class Added(
        val baggage: List<AdditionalBaggageItemModel.SegmentAdditionalBaggageItemModel>
    ) : AdditionalBaggageAvailability()
}
