/*
 * Bundles the flags and the gate list for one grouped-by-gate view. Equality covers every field.
 * The gate list compares element by element in order, so reordering gates makes two otherwise
 * identical models unequal and cascades into each gate's offer comparison.
 */
package ru.cyvatix.screen.agencies.model

class GroupedByGateOfferViewModel(
    val isOpenJaw: Boolean,
    val showBaggageFilter: Boolean,
    val filterOnlyWithBaggage: Boolean,
    val proposalSegmentsCount: Int,
    val gateViewModels: List<AgencyListItem.GateViewModel>
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other is GroupedByGateOfferViewModel) {
            return isOpenJaw == other.isOpenJaw &&
                showBaggageFilter == other.showBaggageFilter &&
                filterOnlyWithBaggage == other.filterOnlyWithBaggage &&
                proposalSegmentsCount == other.proposalSegmentsCount &&
                gateViewModels == other.gateViewModels
        }
        return false
    }

    override fun hashCode(): Int {
        // Booleans fold as 1 or 0. For example, isOpenJaw true, showBaggageFilter false,
        // filterOnlyWithBaggage true and a count of 2 give 1, 31, 962, then 29824, before the list
        // hash is mixed in.
        var result = if (isOpenJaw) 1 else 0
        result = 31 * result + (if (showBaggageFilter) 1 else 0)
        result = 31 * result + (if (filterOnlyWithBaggage) 1 else 0)
        result = 31 * result + proposalSegmentsCount
        result = 31 * result + gateViewModels.hashCode()
        return result
    }

    override fun toString(): String {
        return "GroupedByGateOfferViewModel(" +
            "isOpenJaw=$isOpenJaw, " +
            "showBaggageFilter=$showBaggageFilter, " +
            "filterOnlyWithBaggage=$filterOnlyWithBaggage, " +
            "proposalSegmentsCount=$proposalSegmentsCount, " +
            "gateViewModels=$gateViewModels" +
            ")"
    }
}
