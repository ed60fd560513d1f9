/*
 * Keeps proposals whose price, cut to a whole number, passes the params range check. The initial
 * range comes from the min and max prices the Creator collected, and restored snapshots are
 * clamped into that range.
 */
package cyvatix.flights.search.filters.domain.filters.proposal

import cyvatix.common.filters.base.Filter
import cyvatix.common.filters.base.Filter.State.AVAILABLE
import cyvatix.common.filters.serialization.base.SerializableFilterWithParams
import cyvatix.flights.search.engine.model.Proposal
import cyvatix.flights.search.filters.domain.filters.base.FilterCreator
import cyvatix.flights.search.filters.domain.filters.params.PriceFilterParams

class PriceFilter(minValue: Double, maxValue: Double) : SerializableFilterWithParams<Proposal, PriceFilterParams>() {
    override val tag = "PriceFilter"

    override var state: Filter.State = AVAILABLE

    init {
        initialParams = PriceFilterParams(minValue.toLong(), maxValue.toLong())
    }

    override fun canBeRestoredFromSnapshot(snapshot: PriceFilterParams): Boolean = true

    override fun match(item: Proposal): Double {
        val price = item.unifiedPrice.value.toLong()
        // Throws IllegalStateException if params is null.
        return if (checkNotNull(params).contains(price)) 1.0 else 0.0
    }

    override fun restoreStateFromSnapshot(snapshot: PriceFilterParams) {
        // Each bound is clamped into the initial range. With initial 100..500, a snapshot of
        // 50..600 restores as 100..500, and 700..800 restores as 500..500. Nothing is restored
        // while initialParams is null.
        initialParams?.let { initialParams ->
            params = PriceFilterParams(
                start = minOf(maxOf(snapshot.start, initialParams.start), initialParams.endInclusive),
                endInclusive = maxOf(minOf(snapshot.endInclusive, initialParams.endInclusive), initialParams.start)
            )
        }
    }

    class Creator : FilterCreator<Proposal> {
        /**
         * Starts at the extreme so the first recorded price replaces it.
         */
        var minValue = Double.MAX_VALUE
        var maxValue = Double.MIN_VALUE

        override fun create(presets: Map<String, String>): Filter<Proposal> = PriceFilter(
            minValue = minValue,
            maxValue = maxValue
        )
    }
}
