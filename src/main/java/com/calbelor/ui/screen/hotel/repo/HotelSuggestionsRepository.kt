/*
 * Supplies suggested hotels for the hotel screen. When the screen was not opened from search
 * results, it emits a single empty list. Otherwise it fetches suggestions once from the first
 * search parameters. It emits them only after a Results search arrives and again on every later
 * one.
 */
package com.calbelor.ui.screen.hotel.repo

import com.calbelor.api.CalbelorApi
import com.calbelor.core.hotel.HotelScreenInitialData
import com.calbelor.core.hotel.HotelSource
import com.calbelor.sdk.SearchRepository
import com.calbelor.sdk.model.GodHotel
import com.calbelor.sdk.model.Search
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables

class HotelSuggestionsRepository(
    val initialData: HotelScreenInitialData,
    val searchRepository: SearchRepository,
    val hotelOffersRepository: HotelOffersRepository,
    val api: CalbelorApi,
) {

    var hotelSuggestions: Observable<List<GodHotel>> =
        if (initialData.source !is HotelSource.Results) {
            Observable.just(emptyList())
        } else {
            // firstOrError takes one parameter set. If the params stream completes without one,
            // subscribers get an error.
            val suggestions = hotelOffersRepository.searchParams
                .toObservable()
                .firstOrError()
                .flatMap(HotelSuggestionsFetcher(this))
            // Re-emit the suggestions together with the search results stream
            Observables.combineLatest(
                suggestions.toObservable(),
                searchRepository.searchStream.ofType(Search.Results::class.java),
            ) { hotels, _ -> hotels }
        }
}
