package cyvatix.flights.booking.assisted.repository

import com.jakewharton.rxrelay2.BehaviorRelay
import cyvatix.flights.booking.assisted.additionalbaggage.model.AdditionalBaggageItemModel.SegmentAdditionalBaggageItemModel

/**
 * The additional baggage the user has added, one item per passenger and segment. Starts empty so
 * that observers combining it get a value at once.
 */
class AdditionalBaggageRepository {
    val additionalBaggageRelay: BehaviorRelay<List<SegmentAdditionalBaggageItemModel>> =
        BehaviorRelay.createDefault(emptyList())

    fun getAdditionalBaggage(): List<SegmentAdditionalBaggageItemModel> =
        additionalBaggageRelay.value ?: emptyList()

    fun setAdditionalBaggage(baggage: List<SegmentAdditionalBaggageItemModel>) {
        additionalBaggageRelay.accept(baggage)
    }
}
