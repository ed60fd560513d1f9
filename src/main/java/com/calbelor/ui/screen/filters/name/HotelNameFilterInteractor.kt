/*
 * Turns the shared hotel-name filter and the search stream into view models for the filter row,
 * and resets that filter on request.
 */
package com.calbelor.ui.screen.filters.name

import cyvatix.common.filters.base.Filter
import com.calbelor.core.filters.Filters
import com.calbelor.sdk.SearchRepository
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables

class HotelNameFilterInteractor(
    filters: Filters,
    private val searchRepository: SearchRepository
) : HotelNameFilterContract.Interactor {

    private val hotelNameFilter = filters.hotelNameFilter

    /**
     * Re-emits whenever either stream emits; the search value is ignored and only triggers a fresh
     * read of the filter's params.
     */
    override fun viewModel(): Observable<HotelNameFilterViewModel> =
        Observables.combineLatest(
            hotelNameFilter.stream,
            searchRepository.searchStream
        ) { filter, _ ->
            if (filter.state == Filter.State.AVAILABLE) {
                // If params is null while the state is AVAILABLE, checkNotNull throws and the
                // stream errors.
                HotelNameFilterViewModel.Initialized(hotelName = checkNotNull(hotelNameFilter.params).hotelName)
            } else {
                HotelNameFilterViewModel.NotInitialized
            }
        }

    override fun clear() {
        hotelNameFilter.reset()
    }
}
