/*
 * Builds a flat Groupie list for choosing baggage per segment. For every map entry it adds a
 * header row, then one group row per baggage group, and all group rows share the same add and
 * remove callbacks. Items are added only once, in init, so the list shows the map as it was at
 * construction.
 */
package cyvatix.flights.booking.assisted.additionalbaggage.adapter

import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import cyvatix.flights.booking.assisted.additionalbaggage.item.AdditionalBaggageGroupItem
import cyvatix.flights.booking.assisted.additionalbaggage.item.AdditionalBaggageSegmentHeaderItem
import cyvatix.flights.booking.assisted.additionalbaggage.model.AdditionalBaggageItemGroupModel
import cyvatix.flights.booking.assisted.additionalbaggage.model.AdditionalBaggageItemModel
import cyvatix.flights.booking.assisted.additionalbaggage.model.SegmentInfoModel

/**
 * Baggage chosen per segment: each segment's header followed by its baggage groups, in the map's
 * order.
 */
internal class AdditionalBaggageBySegmentAdapter(
    baggageBySegment: Map<
        SegmentInfoModel,
        List<AdditionalBaggageItemGroupModel<AdditionalBaggageItemModel.SegmentAdditionalBaggageItemModel>>
        >,
    onAddBaggage: (AdditionalBaggageItemModel) -> Unit,
    onRemoveBaggage: (AdditionalBaggageItemModel) -> Unit,
) : GroupAdapter<GroupieViewHolder>() {

    init {
        // A segment with an empty group list still gets its header, with no rows under it.
        baggageBySegment.forEach { (segment, groups) ->
            add(AdditionalBaggageSegmentHeaderItem(segment))
            groups.forEach { group -> add(AdditionalBaggageGroupItem(group, onAddBaggage, onRemoveBaggage)) }
        }
    }
}
