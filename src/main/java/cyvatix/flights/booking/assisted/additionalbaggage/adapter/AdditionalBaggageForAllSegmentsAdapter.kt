/*
 * Builds the flat Groupie list for choosing baggage for the whole trip, once, at construction.
 * Every group row shares the add and remove callbacks, and the optional button row passes a tap on
 * to onSelectBaggageForEachSegment.
 */
package cyvatix.flights.booking.assisted.additionalbaggage.adapter

import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import cyvatix.flights.booking.assisted.additionalbaggage.item.AdditionalBaggageGroupItem
import cyvatix.flights.booking.assisted.additionalbaggage.item.AdditionalBaggageSelectForEachSegmentButtonItem
import cyvatix.flights.booking.assisted.additionalbaggage.model.AdditionalBaggageItemGroupModel
import cyvatix.flights.booking.assisted.additionalbaggage.model.AdditionalBaggageItemModel

/**
 * Baggage chosen once for the whole trip: one row per baggage group, then, when the trip allows
 * it, the button that switches to choosing per segment.
 */
internal class AdditionalBaggageForAllSegmentsAdapter(
    baggageForAllSegments: List<AdditionalBaggageItemGroupModel<AdditionalBaggageItemModel.AllSegmentsAdditionalBaggageItemModel>>,
    isSelectionBaggageForEachSegmentAvailable: Boolean,
    onAddBaggage: (AdditionalBaggageItemModel) -> Unit,
    onRemoveBaggage: (AdditionalBaggageItemModel) -> Unit,
    onSelectBaggageForEachSegment: () -> Unit,
) : GroupAdapter<GroupieViewHolder>() {

    init {
        // Group rows go first, so the switch button, when present, always sits at the bottom; an
        // empty list leaves only that button, or nothing at all.
        baggageForAllSegments.forEach { group -> add(AdditionalBaggageGroupItem(group, onAddBaggage, onRemoveBaggage)) }
        if (isSelectionBaggageForEachSegmentAvailable) {
            add(AdditionalBaggageSelectForEachSegmentButtonItem(onSelectBaggageForEachSegment))
        }
    }
}
