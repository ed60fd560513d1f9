/*
 * Keeps only segments without overnight layovers. The nested Creator is fed segment lists through
 * record before create is called. It remembers whether any recorded segment had an overnight stop
 * and hands that flag to the filter, which uses it only when resolving its state.
 */
package ru.cyvatix.repositories.filters.domain

import cyvatix.common.filters.base.Filter
import cyvatix.common.filters.base.Filter.State.AVAILABLE
import cyvatix.common.filters.base.Filter.State.NOT_AVAILABLE
import cyvatix.common.filters.base.Filter.State.NOT_INITIALIZED
import cyvatix.flights.search.layovers.checkers.OvernightLayoverChecker
import ru.cyvatix.core.search.`object`.ProposalSegment
import ru.cyvatix.repositories.filters.domain.base.FilterCreator
import ru.cyvatix.repositories.filters.domain.base.SegmentFilterWithoutParams

class OvernightFilter(
    private val hasOvernights: Boolean
) : SegmentFilterWithoutParams() {
    override val tag: String = "OvernightFilter"

    /**
     * The initializer writes NOT_INITIALIZED straight to the backing field. Only the init
     * assignment below, and outside assignments, pass through this setter.
     */
    override var state: Filter.State = NOT_INITIALIZED
        set(value) {
            // the state with ordinal 2 is resolved against the collected overnight data
            field = if (value.ordinal == 2) {
                if (hasOvernights) AVAILABLE else NOT_AVAILABLE
            } else {
                value
            }
        }

    init {
        state = AVAILABLE
    }

    override fun matchSegment(segment: ProposalSegment): Boolean {
        // Returns true for segments with no overnight stop, so segments that have one are dropped.
        return !layoverChecker.hasOvernightStops(segment.layovers)
    }

    internal val layoverChecker = OvernightLayoverChecker()

    class Creator : FilterCreator<List<ProposalSegment>> {

        private val layoverChecker = OvernightLayoverChecker()

        private var hasOvernights: Boolean = false

        override fun create(params: Map<String, String>?): OvernightFilter {
            return OvernightFilter(hasOvernights = hasOvernights)
        }

        override fun record(data: List<ProposalSegment>) {
            // Once the flag is true it stays true. Without this early return, a later batch with
            // no overnight stops would reset it to false.
            if (hasOvernights) return
            hasOvernights = data.map(ProposalSegment::getLayovers).any(layoverChecker::hasOvernightStops)
        }
    }
}
