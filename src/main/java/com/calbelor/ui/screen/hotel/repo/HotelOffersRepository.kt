/*
 * Supplies the hotel screen with its search parameters and two streams of hotel data, choosing
 * sources by whether the screen was opened from search results or from favorites. The init block
 * starts three pipelines on the io scheduler. Each one pushes its values into a relay that callers
 * read, and an error is logged with Timber and ends only that pipeline. The owner must dispose
 * `disposables` to stop all three, because nothing here does it.
 */
package com.calbelor.ui.screen.hotel.repo

import com.calbelor.core.favorites.repo.FavoritesRepository
import com.calbelor.core.filters.FiltersRepository
import com.calbelor.core.hotel.HotelScreenInitialData
import com.calbelor.core.hotel.HotelSource
import com.calbelor.sdk.SearchRepository
import com.calbelor.sdk.kotlin.updateWithSearch
import com.calbelor.sdk.model.GodHotel
import com.calbelor.sdk.model.Search
import com.calbelor.sdk.model.SearchParams
import com.jakewharton.rxrelay2.BehaviorRelay
import com.ixdelia.utils.rx.RxSchedulers
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber

class HotelOffersRepository(
    schedulers: RxSchedulers,
    private val initialData: HotelScreenInitialData,
    private val favoritesRepository: FavoritesRepository,
    private val filtersRepository: FiltersRepository,
    private val searchRepository: SearchRepository,
) {

    /**
     * Holds only the latest parameters, overwritten by each emission of the first pipeline.
     */
    private val searchParamsStream = BehaviorRelay.create<SearchParams>()

    /**
     * The relay is read at each subscription, not at construction, so a subscriber gets the
     * current value or completes empty if no parameters have arrived yet.
     */
    val searchParams: Maybe<SearchParams> = Maybe.fromCallable { searchParamsStream.value }
    /**
     * Exposed as an Observable but created as a BehaviorRelay, which the init block casts back to
     * push values, so a late subscriber still gets the latest hotel.
     */
    val hotelDataWithAllOffers: Observable<GodHotel> = BehaviorRelay.create()
    val hotelDataWithFilteredOffers: Observable<GodHotel> = BehaviorRelay.create()

    val disposables = CompositeDisposable()

    init {
        // From results, the parameters follow every search. From favorites, they come from the
        // stored item, and items saved without parameters emit nothing.
        disposables += when (initialData.source) {
            is HotelSource.Results -> {
                searchRepository.searchStream.map { search -> search.initialData.searchParams }
            }
            is HotelSource.Favorites -> {
                favoritesRepository.observeFavoriteItem(initialData.hotelId).flatMapMaybe { favoriteItem ->
                    favoriteItem.searchParams?.let { Maybe.just(it) } ?: Maybe.empty()
                }
            }
        }
            .subscribeOn(schedulers.io())
            .subscribeBy(onError = Timber::w) { newSearchParams ->
                searchParamsStream.accept(newSearchParams)
            }

        // Fills the stream with every offer; for favorites, filters are never applied.
        disposables += when (initialData.source) {
            is HotelSource.Results -> {
                observeSearchResultsHotelData()
            }
            is HotelSource.Favorites -> {
                favoritesRepository.observeFavoriteItem(initialData.hotelId)
                    .switchMap { favoriteItem ->
                        // A favorite stored without its hotel data has nothing to show.
                        val hotelData = favoriteItem.hotelData ?: return@switchMap Observable.empty<GodHotel>()
                        // Each new search is merged into the stored hotel data, and startWith
                        // shows the stored copy first; switchMap drops the previous search
                        // subscription when the favorite changes.
                        searchRepository.searchStream.map { search ->
                            updateWithSearch(hotelData, search)
                        }.startWith(hotelData)
                    }
            }
        }
            .subscribeOn(schedulers.io())
            .subscribeBy(onError = Timber::w) { newHotelData ->
                (hotelDataWithAllOffers as BehaviorRelay<GodHotel>).accept(newHotelData)
            }


        // Fills the filtered stream. For favorites it is built exactly like the all-offers stream.
        disposables += when (initialData.source) {
            is HotelSource.Results -> {
                // When the screen is flagged as filtered, the raw search-results pipeline is
                // reused unchanged.
                if (initialData.isFiltered) {
                    observeSearchResultsHotelData()
                } else {
                    // Otherwise the hotel is emitted only while it appears in the filtered and
                    // sorted list. The flatMap arguments turn off delayed errors and place no
                    // limit on concurrent inner streams.
                    filtersRepository.filteredAndSortedHotelsStream
                        .flatMap(
                            findHotel(),
                            false,
                            Int.MAX_VALUE,
                        )
                }
            }
            is HotelSource.Favorites -> {
                favoritesRepository.observeFavoriteItem(initialData.hotelId)
                    .switchMap { favoriteItem ->
                        // A favorite stored without its hotel data has nothing to show.
                        val hotelData = favoriteItem.hotelData ?: return@switchMap Observable.empty<GodHotel>()
                        searchRepository.searchStream.map { search ->
                            updateWithSearch(hotelData, search)
                        }.startWith(hotelData)
                    }
            }
        }
            .subscribeOn(schedulers.io())
            .subscribeBy(onError = Timber::w) { newHotelData ->
                (hotelDataWithFilteredOffers as BehaviorRelay<GodHotel>).accept(newHotelData)
            }
    }

    /**
     * Searches in any state other than Results are skipped. Each result list yields the screen's
     * hotel, or nothing if that list lacks it, so the stream keeps the last match.
     */
    fun observeSearchResultsHotelData(): Observable<GodHotel> {
        return searchRepository.searchStream
            .ofType<Search.Results>()
            .map { results -> results.hotels }
            .flatMap(
                findHotel(),
                false,
                Int.MAX_VALUE,
            )
    }

    // Emits the hotel shown on this screen if the given hotels contain it.
    private fun findHotel(): Function<List<GodHotel>, Observable<GodHotel>> =
        Function { hotels ->
            hotels.find { it.hotel.id == initialData.hotelId }
                ?.let { Observable.just(it) }
                ?: Observable.empty()
        }
}
