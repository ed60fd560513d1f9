/*
 * Limits the number of stopovers per segment, counted as flights minus one. Creator.record
 * collects the smallest and largest counts over the recorded segments. Create builds the filter on
 * that range and may narrow its upper bound from a stored "filter_stops" value. Snapshots are
 * clamped into the initial range.
 */
package ru.cyvatix.repositories.filters.domain

import cyvatix.common.filters.base.Filter
import cyvatix.common.filters.base.Filter.State.AVAILABLE
import cyvatix.common.filters.base.Filter.State.NOT_AVAILABLE
import cyvatix.flights.search.filters.domain.filters.params.StopOversCountFilterParams
import ru.cyvatix.core.search.`object`.ProposalSegment
import ru.cyvatix.repositories.filters.domain.base.FilterCreator
import ru.cyvatix.repositories.filters.domain.base.SegmentFilterWithParams
import timber.log.Timber
import kotlin.math.max
import kotlin.math.min

class StopOversCountFilter(
    params: StopOversCountFilterParams
) : SegmentFilterWithParams<StopOversCountFilterParams>() {
    override val tag: String = "StopOversCountFilter"

    /**
     * The state is AVAILABLE only when segments differ in stop count. With a single value, or with
     * no records (Int.MAX_VALUE..Int.MIN_VALUE), it is NOT_AVAILABLE.
     */
    override var state: Filter.State =
        if (params.start.toInt() < params.endInclusive.toInt()) AVAILABLE else NOT_AVAILABLE

    init {
        initialParams = params
    }

    override fun canBeRestoredFromSnapshot(snapshot: StopOversCountFilterParams) = true

    override fun matchSegment(segment: ProposalSegment): Boolean {
        val segmentStopOverCount = segment.flights.size - 1
        // Only the upper bound is checked: with params 0..1, a segment of three flights has two
        // stops and fails.
        return segmentStopOverCount.compareTo(checkNotNull(params).endInclusive.toInt()) <= 0
    }

    override fun restoreStateFromSnapshot(snapshot: StopOversCountFilterParams) {
        // Each bound is clamped into the initial range: with initial 0..3, snapshot 2..5 gives
        // 2..3.
        initialParams?.also { initial ->
            params = StopOversCountFilterParams(
                minOf(maxOf(snapshot.start.toInt(), initial.start.toInt()), initial.endInclusive.toInt()),
                maxOf(minOf(snapshot.endInclusive.toInt(), initial.endInclusive.toInt()), initial.start.toInt())
            )
        }
    }

    class Creator : FilterCreator<List<ProposalSegment>> {

        private var minValue: Int = Int.MAX_VALUE
        private var maxValue: Int = Int.MIN_VALUE

        override fun record(data: List<ProposalSegment>) {
            for (segment in data) {
                val numberOfStopOvers = segment.flights.size - 1
                this.maxValue = max(this.maxValue, numberOfStopOvers)
                this.minValue = min(this.minValue, numberOfStopOvers)
            }
        }

        override fun create(params: Map<String, String>?): StopOversCountFilter {
            val filter = StopOversCountFilter(StopOversCountFilterParams(minValue, maxValue))
            params?.get("filter_stops")
                ?.also { stopsToRestore ->
                    try {
                        // The largest listed count wins: "0,2" gives 2, and with an initial range
                        // of 0..3 the params become 0..2. A value outside the initial range is
                        // ignored.
                        var value = -1
                        val stopsIterator = stopsToRestore.split(",")
                        for (stop in stopsIterator) {
                            value = max(value, stop.toInt())
                        }

                        filter.initialParams?.takeIf { it.contains(value) }
                            ?.also {
                                filter.params = StopOversCountFilterParams(
                                    it.start.toInt(),
                                    value
                                )
                            }
                    } catch (e: Exception) {
                        // Any unparsable entry, including an empty string, throws inside the try
                        // block. The error is logged and the filter is returned without params
                        // taken from the stored value.
                        Timber.e(e)
                    }
                }
            return filter
        }
    }
}
