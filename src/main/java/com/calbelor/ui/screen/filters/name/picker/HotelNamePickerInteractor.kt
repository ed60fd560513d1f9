/*
 * Turns the picker view's typed and submitted query streams into one stream of screen states.
 * Typed text is debounced for 300 ms and repeats are dropped. Each remaining query filters one
 * batch of search results by hotel name, case-insensitively, in name order. A non-empty submitted
 * name is written into the shared hotel name filter, and a Close state follows. The stream starts
 * with the filter's current name.
 */
package com.calbelor.ui.screen.filters.name.picker

import com.calbelor.core.filters.Filters
import com.calbelor.core.filters.filter.HotelNameFilter
import com.calbelor.sdk.SearchRepository
import com.calbelor.sdk.model.Search
import com.ixdelia.utils.rx.RxSchedulers
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

class HotelNamePickerInteractor(
    filters: Filters,
    val searchRepository: SearchRepository,
    val rxSchedulers: RxSchedulers
) : HotelNamePickerContract.Interactor {

    val hotelNameFilter: HotelNameFilter = filters.hotelNameFilter

    override fun viewModel(queryChanges: Observable<String>, querySubmits: Observable<String>): Observable<HotelNamePickerViewModel> {
        val queryUpdates = queryChanges
            .debounce(300, TimeUnit.MILLISECONDS, rxSchedulers.computation())
            .distinctUntilChanged()
            .switchMapSingle { query ->
                searchRepository.searchStream
                    .ofType(Search.Results::class.java)
                    .take(1)
                    .map { searchResult -> searchResult.hotels.sortedBy { it.hotel.name } }
                    .flatMap { Observable.fromIterable(it) }
                    .filter { it.hotel.name.contains(query, ignoreCase = true) }
                    .toList()
            }
            .map<HotelNamePickerViewModel> { searchResults ->
                HotelNamePickerViewModel.Search(searchResults.map { HotelNamePickerViewModel.Search.SearchItem(it.hotel.id, it.hotel.name) })
            }

        // This runs when viewModel is called, not on subscription. If the filter has no name set,
        // the call throws IllegalStateException before any stream exists.
        val queryInitialValue = HotelNamePickerViewModel.Initial(hotelNameFilter.params?.hotelName ?: error("Required value was null."))
        val querySubmitsValue = querySubmits
            .filter { it.isNotEmpty() }
            .doOnNext { selectedHotel -> hotelNameFilter.params = HotelNameFilter.Params(selectedHotel) }
            .map { HotelNamePickerViewModel.Close }

        return queryUpdates.startWith(queryInitialValue).mergeWith(querySubmitsValue)
    }
}
