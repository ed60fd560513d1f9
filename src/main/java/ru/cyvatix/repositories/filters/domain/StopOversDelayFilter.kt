/*
 * Limits the waiting time between consecutive flights of a segment. Creator.record scans each pair
 * of adjacent flights in the recorded segments for the shortest and longest wait, and create wraps
 * that range as the setup params. The filter checks every wait in a segment against its current
 * params and clamps snapshots into the initial range.
 */
package ru.cyvatix.repositories.filters.domain

import cyvatix.common.filters.base.Filter
import cyvatix.flights.search.filters.domain.filters.params.DurationFilterParams
import org.threeten.bp.Duration
import ru.cyvatix.core.search.`object`.ProposalSegment
import ru.cyvatix.repositories.filters.domain.base.FilterCreator
import ru.cyvatix.repositories.filters.domain.base.SegmentFilterWithParams

class StopOversDelayFilter(
    private val setupParams: DurationFilterParams
) : SegmentFilterWithParams<DurationFilterParams>() {
    override val tag: String = "StopOverDelayFilter"

    init {
        initialParams = setupParams
    }

    override var state: Filter.State = Filter.State.NOT_INITIALIZED
        set(value) {
            // the state with ordinal 2 is resolved against the setup range
            field = if (value.ordinal != 2) {
                value
            } else {
                if (setupParams.start < setupParams.endInclusive) Filter.State.AVAILABLE else Filter.State.NOT_AVAILABLE
            }
        }

    /**
     * This block must stay after the state declaration. Initializers run in order, so if it came
     * earlier, its AVAILABLE would be overwritten by NOT_INITIALIZED, which the initializer writes
     * without the setter.
     */
    init {
        state = Filter.State.AVAILABLE
    }

    override fun canBeRestoredFromSnapshot(snapshot: DurationFilterParams) = true

    override fun matchSegment(segment: ProposalSegment): Boolean {
        // windowed(2) yields adjacent pairs, so a one-flight segment has none and passes. The
        // return inside the inline forEach exits matchSegment itself: arrival at 600 and next
        // departure at 690 gives 90 minutes, which fails against a 30..60 range.
        segment.flights.windowed(2)
            .forEach { (flight, nextFlight) ->
                val stopOverDelay = Duration.ofMinutes(nextFlight.departureInMinutes - flight.arrivalInMinutes)
                if (!checkNotNull(params).contains(stopOverDelay)) return false
            }
        return true
    }

    override fun restoreStateFromSnapshot(snapshot: DurationFilterParams) {
        initialParams?.also { initial ->
            params = DurationFilterParams(
                minOf(maxOf(snapshot.start, initial.start), initial.endInclusive),
                maxOf(minOf(snapshot.endInclusive, initial.endInclusive), initial.start)
            )
        }
    }

    class Creator : FilterCreator<List<ProposalSegment>> {

        /**
         * Both bounds start inverted so the first wait sets them. With no waits, start is not
         * below end, and the state setter treats that as NOT_AVAILABLE.
         */
        private var minValue: Duration = Duration.ofSeconds(Long.MAX_VALUE)
        private var maxValue: Duration = Duration.ofSeconds(Long.MIN_VALUE)

        override fun record(data: List<ProposalSegment>) {
            data.forEach { segment ->
                segment.flights.windowed(2) { (flight, nextFlight) ->
                    val stopOverDelay = Duration.ofMinutes(nextFlight.departureInMinutes - flight.arrivalInMinutes)
                    this.minValue = minOf(this.minValue, stopOverDelay)
                    this.maxValue = maxOf(this.maxValue, stopOverDelay)
                }
            }
        }

        /**
         * The params map is not used here.
         */
        override fun create(params: Map<String, String>?): StopOversDelayFilter = StopOversDelayFilter(
            DurationFilterParams(minValue, maxValue)
        )
    }
}
