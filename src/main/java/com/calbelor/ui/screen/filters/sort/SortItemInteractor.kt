/*
 * Builds the sort row's view model by combining the search stream with sort-type changes, and
 * resets the sort on request. The emitted sort type only triggers recomputation; title, enabled
 * flag and pin are read from sort itself. Real sort details appear only after a final search with
 * results; otherwise a rank-titled placeholder is shown.
 */
package com.calbelor.ui.screen.filters.sort

import com.calbelor.core.filters.Sort
import com.calbelor.sdk.SearchRepository
import com.calbelor.sdk.model.Search
import com.calbelor.ui.utils.kotlin.title
import com.ixdelia.utils.resources.StringProvider
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import ru.cyvatix.core.R

class SortItemInteractor(
    private val sort: Sort,
    private val strings: StringProvider,
    private val searchRepository: SearchRepository,
) : SortItemContract.Interactor {

    override fun viewModel(): Observable<SortItemViewModel> {
        // combineLatest emits nothing until both streams have emitted once, then recomputes
        // whenever either one changes.
        return Observable.combineLatest(
            searchRepository.getSearchStream(),
            sort.observeSortType(),
            BiFunction<Search, Sort.Type, SortItemViewModel> { search, _ ->

                val isFinalSearchWithResult = search is Search.Results && search.isFinal

                if (isFinalSearchWithResult) {
                    // enabled is true whenever the sort differs from its initial state, which lets
                    // the row show that a non-default sort is active.
                    SortItemViewModel.Initialized(
                        title = sort.type.title(),
                        enabled = !sort.inInitialState(),
                        showLocationPin = sort.type is Sort.Type.ByDistance
                    )
                } else {
                    // isLoading is true only for a non-final Results search; any other search
                    // state yields a placeholder that is not loading.
                    SortItemViewModel.NotInitialized(
                        title = strings.getString(R.string.hl_sort_rank),
                        isLoading = search is Search.Results && !search.isFinal,
                    )
                }
            })
    }

    override fun resetFilters() {
        sort.reset()
    }

    /**
     * Distance sorting takes its title from its distance target; every other type maps to a fixed
     * string resource.
     */
    private fun Sort.Type.title(): String = when (this) {
        is Sort.Type.ByDistance -> distanceTarget.title(strings)
        Sort.Type.ByRank -> strings.getString(R.string.hl_sort_rank)
        Sort.Type.ByDiscount -> strings.getString(R.string.hl_sort_discount)
        Sort.Type.ByReviewsCount -> strings.getString(R.string.hl_sort_popularity)
        Sort.Type.ByPrice -> strings.getString(R.string.hl_sort_price)
        Sort.Type.ByRating -> strings.getString(R.string.hl_sort_rating)
        Sort.Type.ByTrendingSpeed -> strings.getString(R.string.hl_sort_trending_speed)
    }
}
