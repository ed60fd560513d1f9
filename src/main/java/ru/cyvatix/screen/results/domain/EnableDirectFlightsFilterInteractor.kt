package ru.cyvatix.screen.results.domain

import cyvatix.flights.search.filters.data.FiltersRepository
import cyvatix.flights.search.filters.domain.filters.base.HeadFilter
import cyvatix.flights.search.filters.domain.filters.params.StopOversCountFilterParams
import io.reactivex.Completable
import ru.cyvatix.core.search.`object`.Proposal
import ru.cyvatix.repositories.filters.domain.StopOversCountFilter
import ru.cyvatix.repositories.filters.domain.openjaw.OpenJawHeadFilter
import ru.cyvatix.repositories.filters.domain.simple.SimpleSearchHeadFilter
import ru.cyvatix.repositories.results.SearchResultsRepository

/**
 * Turns on the direct flights filter of the results, for the "direct flights" tip.
 */
class EnableDirectFlightsFilterInteractor(
    val filtersRepository: FiltersRepository,
    val searchResultsRepository: SearchResultsRepository
) {

    /**
     * Limits the stopovers to none (on every segment of a multi-city search) and filters the
     * results again.
     */
    fun enable(): Completable = Completable.defer {
        @Suppress("UNCHECKED_CAST")
        val headFilter = filtersRepository.get() as HeadFilter<Proposal>
        when (headFilter) {
            is SimpleSearchHeadFilter -> headFilter.stopOversCountFilter.allowDirectOnly()
            is OpenJawHeadFilter -> headFilter.segmentFilters.values.forEach { it.stopOversCountFilter.allowDirectOnly() }
        }
        searchResultsRepository.filterWith(headFilter)
    }

    private fun StopOversCountFilter.allowDirectOnly() {
        val initial = initialParams ?: return
        params = StopOversCountFilterParams(initial.start, initial.start)
    }
}
