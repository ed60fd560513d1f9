/*
 * Supplies the filter group of one open-jaw segment. Every repository emission or segmentIndex
 * change re-reads filtersRepository.get() and returns its segmentFilters entry at segmentIndex,
 * throwing if the filter is no OpenJawHeadFilter or the entry is null.
 */
package cyvatix.flights.search.filters.presentation.segment.details

import cyvatix.common.filters.base.FilterGroup
import cyvatix.flights.search.filters.data.FiltersRepository

import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable

import kotlin.Unit

import ru.cyvatix.repositories.filters.domain.openjaw.OpenJawHeadFilter

class SegmentFiltersInteractorV1(
    private val filtersRepository: FiltersRepository,
) : SegmentFiltersContract.Interactor {

    private val screenUpdateRelay = PublishRelay.create<Unit>()

    /**
     * Starts at -1. Setting it signals the stream, but PublishRelay replays nothing to later
     * subscribers.
     */
    override var segmentIndex: Int = -1
        set(value) {
            field = value
            screenUpdateRelay.accept(Unit)
        }

    override fun observeFilters(): Observable<FilterGroup<*, *>> {
        return Observable.merge(filtersRepository.observe(), screenUpdateRelay)
            .map {
                (filtersRepository.get() as? OpenJawHeadFilter)?.segmentFilters?.get(segmentIndex)
                    ?: error("Null filters for segment $segmentIndex")
            }
    }
}
