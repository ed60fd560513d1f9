/*
 * Scores a proposal 1.0 when at least one of its tariffs includes baggage, else 0.0. Its Creator
 * carries an availability flag collected before creation and turns the "filter_baggage" preset
 * into the filter's params.
 */
package cyvatix.flights.search.filters.domain.filters.proposal

import cyvatix.common.filters.base.Filter
import cyvatix.common.filters.base.Filter.State.AVAILABLE
import cyvatix.common.filters.base.Filter.State.NOT_AVAILABLE
import cyvatix.common.filters.serialization.base.SerializableFilterWithoutParams
import cyvatix.flights.search.engine.model.Baggage
import cyvatix.flights.search.engine.model.Proposal
import cyvatix.flights.search.filters.domain.filters.base.FilterCreator

class BaggageFilter(isAvailable: Boolean) : SerializableFilterWithoutParams<Proposal>() {
    override val tag: String
        get() = "BaggageFilter"

    override var state: Filter.State = if (isAvailable) AVAILABLE else NOT_AVAILABLE

    override fun match(item: Proposal): Double {
        return if (item.tariffs.values.any { it.baggage is Baggage.Included }) 1.0 else 0.0
    }

    class Creator : FilterCreator<Proposal> {
        /**
         * Read once in create(). ProposalFilters.Creator.record sets it to true when any recorded
         * proposal has included baggage.
         */
        var isAvailable = false

        override fun create(presets: Map<String, String>): BaggageFilter {
            return BaggageFilter(isAvailable).also { filter ->
                presets["filter_baggage"]
                    ?.toBoolean()
                    ?.let { value ->
                        // Presets are applied only once the filter has initial params
                        filter.initialParams?.let { filter.params = value }
                    }
            }
        }
    }
}
