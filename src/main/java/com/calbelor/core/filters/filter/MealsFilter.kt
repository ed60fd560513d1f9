package com.calbelor.core.filters.filter

import cyvatix.common.filters.base.Filter
import cyvatix.common.filters.serialization.base.SerializableFilterWithoutParams
import com.calbelor.api.model.Proposal

internal class MealsFilter(
    val meal: Proposal.MealType,
    allProposals: List<Proposal>,
) : SerializableFilterWithoutParams<Proposal>() {

    /**
     * The tag is the enum constant's name, so each meal type gets its own tag.
     */
    override val tag: String = meal.name

    /**
     * Availability uses exact equality, computed once from the construction-time list.
     */
    override var state: Filter.State = allProposals
        .any { it.options.mealType == meal }
        .let { isAvailable ->
            if (isAvailable) {
                Filter.State.AVAILABLE
            } else {
                Filter.State.NOT_AVAILABLE
            }
        }

    override fun match(item: Proposal): Double {
        // Compares by rank, so proposals with a higher-ranked meal also match. State can still be
        // NOT_AVAILABLE while such proposals exist.
        // A proposal that names no meal matches no meal filter.
        val mealType = item.options.mealType ?: return 0.0
        return if (mealType.rank >= meal.rank) {
            1.0
        } else {
            0.0
        }
    }
}
