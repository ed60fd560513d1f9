/*
 * Models a baggage item either per segment and passenger or as one combined item over several
 * segment items, both exposing baggage info and price through the sealed parent.
 */
package cyvatix.flights.booking.assisted.additionalbaggage.model

import cyvatix.flights.booking.assisted.domain.model.Price
import kotlinx.serialization.Serializable

sealed class AdditionalBaggageItemModel {

    abstract val baggageInfo: AdditionalBaggageInfoModel
    abstract val price: Price

    // Takes the baggage info of the first segment item and sums the prices of all segment items
    data class AllSegmentsAdditionalBaggageItemModel(val segmentBaggageItems: List<SegmentAdditionalBaggageItemModel>) :
        AdditionalBaggageItemModel() {
        /**
         * Computed once at construction; an empty list makes first() throw NoSuchElementException,
         * so at least one item is required.
         */
        override val baggageInfo: AdditionalBaggageInfoModel = segmentBaggageItems.first().baggageInfo
        /**
         * Currency comes from the first item only, and values are summed as doubles, e.g. 10.0 and
         * 15.5 give 25.5.
         */
        override val price: Price = Price(
            segmentBaggageItems.first().price.currencyCode,
            segmentBaggageItems.sumByDouble { it.price.value }
        )
    }

    /**
     * Only the per-segment variant is serializable.
     */
    @Serializable
    data class SegmentAdditionalBaggageItemModel(
        val segmentIndex: Int,
        override val baggageInfo: AdditionalBaggageInfoModel,
        val passengerIndex: Int,
        override val price: Price
    ) :
        AdditionalBaggageItemModel()
}
