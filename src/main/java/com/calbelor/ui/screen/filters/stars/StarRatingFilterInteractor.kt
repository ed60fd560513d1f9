/*
 * Produces star-rating filter view models and toggles child filters by star count. Each view model
 * is rebuilt from the star rating filter group whenever that group or the search stream emits. An
 * available group yields one item per child filter in the ENABLED state. Otherwise five unchecked
 * items, rated 1 through 5, are shown as DISABLED.
 */
package com.calbelor.ui.screen.filters.stars

import cyvatix.common.filters.base.Filter

import com.calbelor.core.filters.Filters
import com.calbelor.sdk.SearchRepository

import io.reactivex.Observable
import io.reactivex.functions.BiFunction

class StarRatingFilterInteractor(
    filters: Filters,
    private val searchRepository: SearchRepository
) : StarRatingFilterContract.Interactor {

    private val starRatingFilters = filters.starRatingFilters

    override fun viewModel(): Observable<StarRatingFilterViewModel> {
        // combineLatest emits nothing until both sources have emitted once; the search value is
        // ignored and only triggers a rebuild.
        return Observable
            .combineLatest(
                starRatingFilters.observe(),
                searchRepository.searchStream,
                BiFunction { filterGroup, _ ->
                    if (filterGroup.state == Filter.State.AVAILABLE) {
                        // Items keep the order of childFilters, and each item's checked flag
                        // reflects that child's isEnabled.
                        val items = starRatingFilters.childFilters.map { childFilter ->
                            StarRatingFilterViewModel.Item(
                                numStars = childFilter.numStars,
                                checked = childFilter.isEnabled
                            )
                        }
                        StarRatingFilterViewModel(items, StarRatingFilterViewModel.State.ENABLED)
                    } else {
                        // A rating of 3 yields Item(numStars = 3, checked = false); all five
                        // placeholder items are unchecked.
                        val items = STAR_RATINGS.map { rating ->
                            StarRatingFilterViewModel.Item(
                                numStars = rating,
                                checked = false,
                            )
                        }
                        StarRatingFilterViewModel(items, StarRatingFilterViewModel.State.DISABLED)
                    }
                }
            )
    }

    override fun toggleItem(numStars: Int) {
        // If no child has this star count, first throws NoSuchElementException. With duplicate
        // counts, only the first match is toggled.
        starRatingFilters.childFilters.first { it.numStars == numStars }.toggle()
    }

    private companion object {
        val STAR_RATINGS = 1..5
    }
}
