/*
 * Builds the rows of an airport and city picker as RxJava streams, combining a local database
 * search, a server search, closest-airport suggestions, places near the user and the stored search
 * history, with header, progress and error rows between them. Three list fields cache the last
 * history, near and found results. The streams write these caches as they emit, and later steps
 * read them back, so each pipeline depends on an earlier step having run on the same instance.
 * Many stream steps are small nested Function, Consumer and Callable classes that hold the
 * interactor and reach its repositories and caches. Picking a place updates the cached history and
 * then the stored history.
 */
package ru.cyvatix.screen.airportselector.autocompleteairport.interactor

import android.app.Application
import cyvatix.common.places.service.autocomplete.entity.AutocompleteItem
import cyvatix.common.places.service.autocomplete.entity.PlaceAutocompleteItem
import com.google.android.gms.ads.internal.AutocompleteItemsRepository
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit
import ru.cyvatix.core.R
import ru.cyvatix.repositories.autocomplete.AutocompleteSearchRepository
import ru.cyvatix.repositories.history.HistorySearchRepository
import ru.cyvatix.repositories.searching.params.SearchParamsStorage
import ru.cyvatix.screen.common.repository.LocationSearchRepository
import ru.cyvatix.source.DeviceDataProvider
import ru.cyvatix.statistics.AsAppStatistics
import ru.cyvatix.statistics.event.AsStatisticsEvent

class SelectAirportInteractor(
    private val autocompleteSearchRepository: AutocompleteSearchRepository,
    private val deviceDataProvider: DeviceDataProvider,
     val historySearchRepository: HistorySearchRepository,
    private val autocompleteItemsRepository: AutocompleteItemsRepository,
    private val locationSearchRepository: LocationSearchRepository,
    private val searchParamsStorage: SearchParamsStorage,
    private val asAppStatistics: AsAppStatistics,
) {

    /**
     * Last list from loadHistoryItems, without header rows; saveCityToHistoryWithCache reorders
     * it, and NearAndHistoryItemsMapper appends it after its own header.
     */
    private var historyAirports: List<AutocompleteItem> = emptyList()
    /**
     * Near-place rows for the empty-query screen: NearestPlacesMapper stores the raw places, then
     * NearAirportsConsumer replaces them with the list that carries the header or the no-near row.
     */
    private var nearAirports: List<AutocompleteItem> = emptyList()
    /**
     * Rows for the current query: set by the database load, grown by the server merge and then by
     * the closest airports, so each step of loadPlacesFromDbWithServer sees what the earlier steps
     * found.
     */
    private var foundAirports: List<AutocompleteItem> = emptyList()

    fun loadFromDatabase(
        query: String,
        placeTypes: Array<String>,
        inSearchableOnly: Boolean,
    ): Observable<List<AutocompleteItem>> {
        // The map stores the database result even when it is empty, so a later server merge starts
        // from it. An empty result still emits here and is dropped only by the caller's filter.
        return autocompleteSearchRepository.getAirportsFromDatabase(query, placeTypes, inSearchableOnly)
            .map { items: List<AutocompleteItem> -> foundAirports = items; items }
            .toObservable()
    }

    fun loadHistoryItems(
        placeTypes: Array<String>,
        inSearchableOnly: Boolean,
    ): Single<List<AutocompleteItem>> {
        // Each stored history item is converted one by one, and items the mapper leaves out
        // produce no row. The emptyData placeholder inserted by defaultIfEmpty is removed again by
        // the filter, together with any converted item equal to it, so an empty history yields an
        // empty list.
        return Maybe.fromCallable { historySearchRepository.historyItems }
            .map { list -> list.toMutableList() }
            .toObservable()
            .flatMapIterable { it }
            .flatMapMaybe(historySearchRepository.mapHistoryItemToAutocomplete(inSearchableOnly, placeTypes))
            .defaultIfEmpty(PlaceAutocompleteItem.emptyData())
            .filter { it != PlaceAutocompleteItem.emptyData() }
            .toList()
            .map { list: List<AutocompleteItem> -> historyAirports = list; list }
    }

    /**
     * Places for a query of three or more characters: the database matches first (with a progress
     * row while the server is asked), then the database matches merged with the server's, then,
     * when there are cities without airports matching the query, their closest airports under a
     * header. The server is asked after a short pause, so a query still being typed, whose stream
     * the presenter disposes, never reaches it.
     */
    fun loadPlacesFromDbWithServer(
        query: String,
        placeTypes: Array<String>,
        inSearchableOnly: Boolean,
    ): Observable<List<AutocompleteItem>> {
        // The database list gets a trailing progress row. An empty database result emits nothing,
        // so the screen keeps its previous rows until the server answers.
        val databasePlaces = loadFromDatabase(query, placeTypes, inSearchableOnly)
            .filter(DbPlacesNotEmptyPredicate)
            .map(ProgressBarAddingMapper(this))
        // timer emits once after the pause. The server answer is merged into foundAirports, whose
        // list has no progress row, and that list replaces the database emission.
        val serverPlaces = Observable.timer(SERVER_REQUEST_DELAY_MS, TimeUnit.MILLISECONDS)
            .flatMapSingle(LoadFromServerFunction(this, query, placeTypes, inSearchableOnly))
            .flatMap { mergeServerPlacesWithDBPlaces(it) }
        // A failure of the closest-airport lookup becomes an empty list, which the filter drops,
        // so the stream completes after the server rows.
        val closestAirports = autocompleteSearchRepository.getClosestAirports(query, placeTypes, inSearchableOnly)
            .map<List<AutocompleteItem>> { it }
            .onErrorResumeNext(ClosestAirportsFallback)
            .toObservable()
            .filter(ClosestAirportsNotEmptyPredicate)
            .map { mergeClosestAirportsWithServerPlaces(it.filterIsInstance<AutocompleteItem.ClosestPlaceItem>()) }
        // concat subscribes to each source only after the previous one completes. This is what
        // lets the server merge see the database rows and lets the closest airports be compared
        // against the merged list.
        return Observable.concat(databasePlaces, serverPlaces, closestAirports)
    }

    /**
     * For an empty query in the origin pickers: the places near the user under a header (or a
     * "no near airports" row), then the history under its header. When the nearest places did
     * not change since the last load, the cached ones are shown.
     */
    fun loadHistoryWithGeolocationItems(
        placeTypes: Array<String>,
        inSearchableOnly: Boolean,
    ): Observable<List<AutocompleteItem>> =
        loadHistoryItems(placeTypes, inSearchableOnly)
            .flatMap { loadNearestPlaces() }
            .map(NearestPlacesMapper(this))
            .map(NearestPlacesHeaderMapper(this))
            .doOnSuccess(NearAirportsConsumer(this))
            .map(NearAndHistoryItemsMapper(this))
            .toObservable()

    /**
     * When the nearest-place lookup completes empty, the location cache is read at that moment and
     * used instead. With no cache, or on any error, the result is an empty list, which
     * NearestPlacesMapper turns into the no-near row.
     */
    private fun loadNearestPlaces(): Single<List<AutocompleteItem>> =
        locationSearchRepository.getNearestPlaces()
            .map<List<AutocompleteItem>> { it }
            .switchIfEmpty(Maybe.defer {
                locationSearchRepository.locationCache
                    ?.let { Maybe.just<List<AutocompleteItem>>(it) }
                    ?: Maybe.empty()
            })
            .toSingle(emptyList())
            .onErrorReturnItem(emptyList())

    /**
     * For an empty query: the history, with the "anywhere" row first when [showRoutesByInterest]
     * (destination pickers on phones).
     */
    fun loadHistoryWithRoutesByInterestItems(
        placeTypes: Array<String>,
        inSearchableOnly: Boolean,
        showRoutesByInterest: Boolean,
    ): Single<List<AutocompleteItem>> =
        loadHistoryItems(placeTypes, inSearchableOnly)
            .flatMap(AnywhereItemMapper(this, !showRoutesByInterest))

    /**
     * Puts the picked place first in the cached history and saves it to the stored history.
     */
    fun saveCityToHistoryWithCache(place: PlaceAutocompleteItem): Single<List<AutocompleteItem>> =
        Single.fromCallable(AddPlaceToListCallable(historyAirports, place))
            .doOnSuccess(SaveCityToHistoryWithCacheConsumer(this, place))

    /**
     * Closest-airport rows whose airport already appears among the found place rows are dropped,
     * and the rest go after a header at the end of foundAirports. Example: found [A, B] and
     * closest rows for B and C give [A, B, header, C]. When none remain, foundAirports is returned
     * unchanged.
     */
    fun mergeClosestAirportsWithServerPlaces(
        closestPlaces: List<AutocompleteItem.ClosestPlaceItem>,
    ): List<AutocompleteItem> {

        val airportsToExclude = foundAirports.asSequence()
            .filter { it is PlaceAutocompleteItem }
            .map { it as PlaceAutocompleteItem }
        val newClosestAirports = closestPlaces.asSequence()
            .filterNot { item -> item.airport in airportsToExclude }
            .map<AutocompleteItem.ClosestPlaceItem, AutocompleteItem> { item -> item }
            .toMutableList()
        if (newClosestAirports.isNotEmpty()) {
            // The string is read through the repository object cast to Application; the cast
            // throws if that object is not one.
            val topSectionTitle = (autocompleteItemsRepository.zza as Application).getString(R.string.select_airport_closest_airports)
            newClosestAirports.add(0, AutocompleteItem.HeaderItem(topSectionTitle))
            foundAirports = foundAirports + newClosestAirports
        }
        return foundAirports
    }

    /**
     * Appends each server row not already equal to a found row, keeping the found order: found [A,
     * B] and server [B, C] give [A, B, C]. The offline error row from LoadFromServerFunction is
     * appended the same way, and the result becomes the new foundAirports.
     */
    fun mergeServerPlacesWithDBPlaces(
        serverAirports: List<AutocompleteItem>,
    ): Observable<List<AutocompleteItem>> {
        return Observable.fromCallable {
            val foundAirports = ArrayList(foundAirports)
            serverAirports.forEach { if (!foundAirports.contains(it)) foundAirports += it }
            foundAirports as List<AutocompleteItem>
        }.doOnNext { this.foundAirports = it }
    }

    companion object {

        /**
         * Pause in milliseconds before the server is asked; disposing the stream within it means
         * no request is made.
         */
        private const val SERVER_REQUEST_DELAY_MS = 300L

        /**
         * Both predicates pass only non-empty lists, so empty database or closest-airport results
         * add no emission to the concat.
         */
        val DbPlacesNotEmptyPredicate: Predicate<List<AutocompleteItem>> = Predicate { !it.isNullOrEmpty() }
        val ClosestAirportsNotEmptyPredicate: Predicate<List<AutocompleteItem>> = Predicate { !it.isNullOrEmpty() }

        /**
         * Turns any server error into an empty list, so the merge re-emits the database rows
         * without the progress row.
         */
        private val ServerAirportsFallback: Function<Throwable, Single<List<AutocompleteItem>>> = Function { Single.just(listOf()) }

        val ClosestAirportsFallback: Function<Throwable, Single<List<AutocompleteItem>>> = Function { Single.just(listOf()) }

        private val ServerAirportsIdentity: Function<List<AutocompleteItem>, List<AutocompleteItem>> = Function { it }

    }

    /**
     * Appends the progress row to a copy, so the list stored in foundAirports never contains it.
     */
    class ProgressBarAddingMapper internal constructor(private val interactor: SelectAirportInteractor) : Function<List<AutocompleteItem>, List<AutocompleteItem>> {
        @Throws(Exception::class)
        override fun apply(items: List<AutocompleteItem>): List<AutocompleteItem> {
            val itemsWithProgressBar = items.toMutableList()
            itemsWithProgressBar.add(AutocompleteItem.ProgressBarItem)
            return itemsWithProgressBar
        }
    }

    /**
     * Puts the nearby-locations header above the near places, or above the no-near row when
     * NearestPlacesMapper produced one.
     */
    class NearestPlacesHeaderMapper internal constructor(private val interactor: SelectAirportInteractor) : Function<List<AutocompleteItem>, List<AutocompleteItem>> {
        @Throws(Exception::class)
        override fun apply(places: List<AutocompleteItem>): List<AutocompleteItem> {

            val nearbyAirportsWithHeader = places.toMutableList()
            val headerTitle = (interactor.autocompleteItemsRepository.zza as Application).getString(R.string.airports_picker_title_nearby_locations)
            val header = AutocompleteItem.HeaderItem(headerTitle)
            nearbyAirportsWithHeader.add(0, header)

            return nearbyAirportsWithHeader
        }
    }

    /**
     * Records the raw near places, and replaces an empty list with a single error row carrying the
     * no-near text.
     */
    class NearestPlacesMapper internal constructor(private val interactor: SelectAirportInteractor) : Function<List<AutocompleteItem>, List<AutocompleteItem>> {
        @Throws(Exception::class)
        override fun apply(places: List<AutocompleteItem>): List<AutocompleteItem> {

            interactor.nearAirports = places

            var items = places
            if (places.isEmpty()) {
                val noNearby = (interactor.autocompleteItemsRepository.zza as Application).getString(R.string.airports_picker_label_no_near_airports)
                items = arrayListOf(AutocompleteItem.ErrorItem(noNearby))
            }

            return items
        }
    }

    /**
     * Adds the anywhere row first only on phones and only when skipAnywhereItem is false, which
     * loadHistoryWithRoutesByInterestItems passes as the negation of showRoutesByInterest.
     */
    class AnywhereItemMapper internal constructor(private val interactor: SelectAirportInteractor, private val skipAnywhereItem: Boolean) : Function<List<AutocompleteItem>, Single<List<AutocompleteItem>>> {
        @Throws(Exception::class)
        override fun apply(items: List<AutocompleteItem>): Single<List<AutocompleteItem>> {
            return if (interactor.deviceDataProvider.isPhone && !skipAnywhereItem) {
                val searchParamsStorage = interactor.searchParamsStorage
                val originIata = searchParamsStorage.sharedPreferences.getString("search[params_attributes][origin_iata]", null)
                val originIataType = searchParamsStorage.sharedPreferences.getInt("origin_iata_type", 0)
                // The origin city is looked up only when both the code and its type were saved
                val originCitySingle = if (originIata != null && originIataType != 0) {
                    searchParamsStorage.placesRepository.getCityForIata(originIata)
                } else {
                    Single.just(PlaceAutocompleteItem.emptyData())
                }
                // The anywhere row carries the saved origin city, or the emptyData placeholder
                // when no origin was saved.
                originCitySingle
                    .map { originCity -> listOf<AutocompleteItem>(AutocompleteItem.AnywhereItem(originCity)) + items }
            } else Single.just(items)
        }
    }

    /**
     * Ignores its input and builds the result from the two caches. It puts the near rows first,
     * which NearAirportsConsumer already gave their header, then the history header and the
     * history rows.
     */
    class NearAndHistoryItemsMapper internal constructor(private val interactor: SelectAirportInteractor) : Function<List<AutocompleteItem>, List<AutocompleteItem>> {
        @Throws(Exception::class)
        override fun apply(items: List<AutocompleteItem>): List<AutocompleteItem> {

            val nearAirports = interactor.nearAirports.toMutableList()
            val historyAirports = interactor.historyAirports.toMutableList()
            val historyTitle = (interactor.autocompleteItemsRepository.zza as Application).getString(R.string.airports_picker_title_history)

            val headerHistoryItem = AutocompleteItem.HeaderItem(historyTitle)
            historyAirports.add(0, headerHistoryItem)
            nearAirports.addAll(historyAirports)

            return nearAirports
        }
    }

    /**
     * Replaces nearAirports with the headed list. It runs before NearAndHistoryItemsMapper, which
     * reads that list.
     */
    class NearAirportsConsumer constructor(private val interactor: SelectAirportInteractor) : Consumer<List<AutocompleteItem>> {
        @Throws(Exception::class)
        override fun accept(items: List<AutocompleteItem>) {
            interactor.nearAirports = items
        }
    }

    /**
     * The timer tick is ignored. Online, server errors become an empty list. Offline, a
     * no-connection statistics event is sent and a single error row is returned for merging.
     */
    class LoadFromServerFunction constructor(private val interactor: SelectAirportInteractor, private val text: String, private val placeTypes: Array<String>, private val inSearchableOnly: Boolean) : Function<Long, Single<List<AutocompleteItem>>> {
        @Throws(Exception::class)
        override fun apply(tick: Long): Single<List<AutocompleteItem>> {
            return if (interactor.deviceDataProvider.isInternetAvailable()) {
                interactor.autocompleteSearchRepository.getAirportsFromServer(text, placeTypes, inSearchableOnly)
                    .map(ServerAirportsIdentity)
                    .onErrorResumeNext(ServerAirportsFallback)
            } else {
                interactor.asAppStatistics.sendEvent(AsStatisticsEvent.NoConnection)
                val noInternetConnectionTitle = (interactor.autocompleteItemsRepository.zza as Application).getString(R.string.search_toast_no_internet_connection)
                Single.just<List<AutocompleteItem>>(arrayListOf(AutocompleteItem.ErrorItem(noInternetConnectionTitle)))
            }
        }
    }

    class SaveCityToHistoryWithoutCacheCallable constructor(private val interactor: SelectAirportInteractor, private val place: PlaceAutocompleteItem) : Callable<Any> {
        @Throws(Exception::class)
        override fun call() {
            interactor.historySearchRepository.addPlaceToHistory(place)
        }
    }

    /**
     * Replaces the history cache with the reordered list first, then adds the place to the stored
     * history.
     */
    class SaveCityToHistoryWithCacheConsumer constructor(private val interactor: SelectAirportInteractor, private val place: PlaceAutocompleteItem) : Consumer<List<AutocompleteItem>> {

        @Throws(Exception::class)
        override fun accept(cachedAutocompleteItems: List<AutocompleteItem>) {
            interactor.historyAirports = cachedAutocompleteItems
            interactor.historySearchRepository.addPlaceToHistory(place)
        }
    }

    /**
     * Works on the list passed in when saveCityToHistoryWithCache was called, not on the cache at
     * subscription time. It removes the first equal entry and puts the place first: [A, B, C] with
     * C picked gives [C, A, B], and a new place D gives [D, A, B, C].
     */
    class AddPlaceToListCallable internal constructor(private val historyAirports: List<AutocompleteItem>, private val newAirport: PlaceAutocompleteItem) : Callable<List<AutocompleteItem>> {

        @Throws(Exception::class)
        override fun call(): List<AutocompleteItem> {
            val mutableAirports = historyAirports.toMutableList()
            val containsOldNotesOfSelectedAirport = newAirport in mutableAirports
            if (containsOldNotesOfSelectedAirport) {
                mutableAirports.removeAt(mutableAirports.indexOf(newAirport))
            }
            mutableAirports.add(0, newAirport)
            return mutableAirports
        }
    }

}
