package ru.cyvatix.screen.results.domain

import cyvatix.flights.search.filters.data.FiltersRepository
import cyvatix.flights.search.filters.domain.filters.base.HeadFilter
import io.reactivex.Completable
import ru.cyvatix.core.search.`object`.Proposal
import ru.cyvatix.repositories.filters.domain.openjaw.OpenJawHeadFilter
import ru.cyvatix.repositories.filters.domain.simple.SimpleSearchHeadFilter
import ru.cyvatix.repositories.results.SearchResultsRepository

/**
 * Turns on the sightseeing layovers filter of the results, for the sightseeing tickets tip.
 */
class EnableSightseeingFilterInteractor(
    val filtersRepository: FiltersRepository,
    val searchResultsRepository: SearchResultsRepository
) {

    /** Switches the filter on and filters the results again. */
    fun enable(): Completable = Completable.defer {
        @Suppress("UNCHECKED_CAST")
        val headFilter = filtersRepository.get() as HeadFilter<Proposal>
        when (headFilter) {
            is SimpleSearchHeadFilter -> headFilter.sightseeingLayoverFilter.isEnabled = true
            is OpenJawHeadFilter -> headFilter.sightseeingLayoverFilter.isEnabled = true
        }
        searchResultsRepository.filterWith(headFilter)
    }
}
