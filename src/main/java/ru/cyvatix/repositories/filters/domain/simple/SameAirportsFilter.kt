/*
 * Keeps segments whose consecutive flights connect at the same airport. Its Creator counts
 * matching and changing connections seen in recorded data and enables the filter only when both
 * kinds occur.
 */
package ru.cyvatix.repositories.filters.domain.simple

import cyvatix.common.filters.base.Filter
import cyvatix.common.filters.base.Filter.State
import ru.cyvatix.core.search.`object`.ProposalSegment
import ru.cyvatix.repositories.filters.domain.base.FilterCreator
import ru.cyvatix.repositories.filters.domain.base.SegmentFilterWithoutParams

class SameAirportsFilter(private val isAvailable: Boolean) : SegmentFilterWithoutParams() {

    override val tag: String = "SameAirportsFilter"

    /**
     * The setter turns a request for AVAILABLE into NOT_AVAILABLE when isAvailable is false; the
     * init block routes the first state through it.
     */
    override var state: State = State.NOT_INITIALIZED
        set(value) {
            field = if (value == State.AVAILABLE) {
                if (isAvailable) {
                    State.AVAILABLE
                } else {
                    State.NOT_AVAILABLE
                }
            } else {
                value
            }
        }

    init {
        state = State.AVAILABLE
    }

    /**
     * A segment with zero or one flight has no pairs, so it matches.
     */
    override fun matchSegment(segment: ProposalSegment): Boolean =
        segment.flights
            .zipWithNext()
            .all { (f1, f2) -> f1.arrival == f2.departure }

    class Creator : FilterCreator<List<ProposalSegment>> {
        private var sameAirportsCount: Int = 0
        private var differentAirportsCount: Int = 0

        /**
         * Both counts must be positive: recording A→B then B→C yields one same and no different
         * connection, so the filter is unavailable.
         */
        override fun create(params: Map<String, String>?): SameAirportsFilter =
           SameAirportsFilter(sameAirportsCount > 0 && differentAirportsCount > 0)

        override fun record(item: List<ProposalSegment>) {
            for (segment in item) {
                for ((f1, f2) in segment.flights.zipWithNext()) {
                    if (f1.arrival != f2.departure){
                        differentAirportsCount++
                    }else {
                        sameAirportsCount++
                    }
                }
            }
        }
    }

}
