/*
 * Filters proposals by price range. Creator.record widens a min/max over each recorded proposal's
 * purePrice, and create turns that into the filter's initial range. Restoring a snapshot clamps
 * the chosen range into that initial range.
 */
package ru.cyvatix.repositories.filters.domain

import cyvatix.common.filters.base.Filter
import cyvatix.common.filters.base.Filter.State.AVAILABLE
import cyvatix.common.filters.serialization.base.SerializableFilterWithParams
import cyvatix.flights.search.filters.domain.filters.params.PriceFilterParams
import ru.cyvatix.core.search.`object`.Proposal
import ru.cyvatix.repositories.filters.domain.base.FilterCreator
import kotlin.math.max
import kotlin.math.min

class PriceFilter(
    minPrice: Long,
    maxPrice: Long
) : SerializableFilterWithParams<Proposal, PriceFilterParams>() {
    override val tag: String = "PriceFilter"

    override var state: Filter.State = AVAILABLE

    override fun canBeRestoredFromSnapshot(snapshot: PriceFilterParams) = true

    override fun match(item: Proposal): Double {
        // Throws if params has not been set. A proposal passes with 1.0 only when its price lies
        // inside the current range.
        return if (checkNotNull(params).contains(item.price)) 1.0 else 0.0
    }

    override fun restoreStateFromSnapshot(snapshot: PriceFilterParams) {
        // Clamps each bound into the initial range: with initial 100..500, snapshot 50..700 gives
        // 100..500 and snapshot 600..900 gives 500..500. Nothing changes when initialParams is
        // null.
        initialParams?.also { initial ->
            params = PriceFilterParams(
                minOf(maxOf(snapshot.start, initial.start), initial.endInclusive),
                maxOf(minOf(snapshot.endInclusive, initial.endInclusive), initial.start)
            )
        }
    }

    class Creator : FilterCreator<Proposal> {
        /**
         * Both bounds start inverted so the first record sets them. With no record, the filter
         * gets Long.MAX_VALUE..Long.MIN_VALUE.
         */
        private var maxValue = Long.MIN_VALUE
        private var minValue = Long.MAX_VALUE

        override fun create(params: Map<String, String>?): PriceFilter {
            return PriceFilter(minValue, maxValue)
        }

        override fun record(data: Proposal) {
            maxValue = max(maxValue, data.purePrice)
            minValue = min(minValue, data.purePrice)
        }
    }

    init {
        initialParams = PriceFilterParams(minPrice, maxPrice)
    }
}
