/*
 * Keeps proposals whose price falls in the closed range held in Params, while availablePriceRange
 * limits which saved ranges can be restored.
 */
package com.calbelor.core.filters.filter

import cyvatix.common.filters.serialization.base.SerializableFilterWithParams
import cyvatix.common.util.SerializableRange
import com.calbelor.api.model.Proposal
import java.io.Serializable
import kotlin.ranges.ClosedFloatingPointRange

internal class PriceFilter : SerializableFilterWithParams<Proposal, PriceFilter.Params>() {

    override val tag: String = "PRICE_FILTER"

    override fun canBeRestoredFromSnapshot(snapshot: Params): Boolean {
        val availablePriceRangeNonNull = availablePriceRange ?: return false
        // Accepts only a snapshot that differs from the current params and has both ends inside
        // the available range; for example, an available range of 50..500 refuses 40..200.
        return snapshot != params &&
            availablePriceRangeNonNull.contains(snapshot.priceRange.start) &&
            availablePriceRangeNonNull.contains(snapshot.priceRange.endInclusive)
    }

    override fun match(item: Proposal): Double {
        val paramsNonNull = checkNotNull(params)
        return if (paramsNonNull.priceRange.contains(item.price)) {
            1.0
        } else {
            0.0
        }
    }

    /**
     * Stays null until it is set from outside, and while it is null no snapshot is restored.
     */
    var availablePriceRange: ClosedFloatingPointRange<Double>? = null

    data class Params(
        val priceRange: SerializableRange<Double>,
    ) : Serializable
}
