/*
 * Turns on the travel restrictions filter, then runs the current filter tree again over the stored
 * search results, returning a Completable that does the filtering on the computation scheduler.
 */
package ru.cyvatix.travelrestrictions

import cyvatix.flights.search.filters.domain.GetFiltersUseCase
import cyvatix.flights.search.filters.domain.filters.base.HeadFilter
import cyvatix.flights.search.travelrestrictions.filtersuggestion.domain.EnableTravelRestrictionsFilterUseCase
import cyvatix.flights.search.travelrestrictions.filtersuggestion.domain.GetTravelRestrictionsFilterUseCase
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import ru.cyvatix.core.search.`object`.Proposal
import ru.cyvatix.repositories.results.SearchResultsRepository

class EnableTravelRestrictionsFilterUseCaseV1Impl(
    private val getTravelRestrictionsFilter: GetTravelRestrictionsFilterUseCase,
    private val getFilters: GetFiltersUseCase,
    private val searchResultsRepository: SearchResultsRepository
) : EnableTravelRestrictionsFilterUseCase {

    override fun invoke(): Completable {
        // The flag is set as soon as invoke is called, before anyone subscribes, so the filter
        // tree passed below already includes it.
        getTravelRestrictionsFilter().isEnabled = true
        return searchResultsRepository.filterWith(getFilters() as HeadFilter<Proposal>).subscribeOn(Schedulers.computation())
    }
}
