/*
 * Builds the results map's models from the search data. Hotel items, and the remaining items
 * (destination, distance target, POIs), are each rebuilt when their sources change and loaded into
 * the clusterer as a side effect. viewModels combines these with camera changes, so every camera
 * or data change yields a new cluster result, and then joins the current selection into a full
 * model. The clusterer thus holds state shared by both item streams and the combiners. Favorite
 * flags are read when items are made and can be refreshed per item.
 */
package com.calbelor.ui.screen.search.map.interactor

import com.calbelor.api.model.PoiZone
import com.calbelor.common.search.getActiveSortOrFilterDistanceTarget
import com.calbelor.core.favorites.repo.FavoritesRepository
import com.calbelor.core.filters.DistanceTarget
import com.calbelor.core.filters.FiltersRepository
import com.calbelor.core.profile.preferences.ProfilePreferences
import com.calbelor.core.search.priceformatter.CurrencySignFormatter
import com.calbelor.core.search.priceformatter.PriceFormatter
import com.calbelor.sdk.SearchRepository
import com.calbelor.sdk.model.GodHotel
import com.calbelor.sdk.model.RoomsAvailability
import com.calbelor.sdk.model.Search
import com.calbelor.sdk.model.SearchParams
import com.calbelor.sdk.model.params.DestinationData
import com.calbelor.ui.screen.map.poizone.selector.PoiZoneSelectorInteractor
import com.calbelor.ui.screen.search.map.ResultsMapModel.ViewAction
import com.calbelor.ui.screen.search.map.ResultsMapModel.ViewModel
import com.calbelor.ui.screen.search.map.ResultsMapModel.ViewModel.MapItem
import com.calbelor.utils.kotlin.toLatLng
import com.ixdelia.utils.resources.StringProvider
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

/**
 * Data of the results map: turns the filtered and sorted hotels into map items (with the price of
 * their cheapest offer when rooms are available), adds the destination, the active distance target
 * and the POIs of the search, clusters them for each camera position and joins the selection.
 */
class ResultsMapInteractor(
    val searchRepository: SearchRepository,
    val filtersRepository: FiltersRepository,
    val searchParams: SearchParams,
    val strings: StringProvider,
    val clusterer: ResultsClusterer,
    val profilePreferences: ProfilePreferences,
    val favoritesRepository: FavoritesRepository,
    val priceFormatter: PriceFormatter,
    val currencySignFormatter: CurrencySignFormatter,
    val poiZoneSelectorInteractor: PoiZoneSelectorInteractor,
) {

    /** Hotel items, re-made when the results or the favorites change; loaded into the clusterer. */
    fun hotelItems(): Observable<List<MapItem.Hotel>> =
        Observable.combineLatest(
            filtersRepository.filteredAndSortedHotelsStream,
            favoritesRepository.observeSizeChanges().startWith(favoritesRepository.size()),
            BiFunction { hotels: List<GodHotel>, _: Int -> hotels.map(::toMapItem) }
        ).doOnNext(clusterer::setHotels)

    /** Items shown as they are; loaded into the clusterer. */
    fun unclusteredItems(): Observable<List<MapItem>> =
        Observable.combineLatest(
            searchRepository.searchStream,
            filtersRepository.filters?.observe()?.map { Unit } ?: Observable.just(Unit),
            BiFunction { search: Search, _: Unit -> createUnclusteredItems(search) }
        ).doOnNext(clusterer::setUnclusteredItems)

    /**
     * Full map models: clusters for each camera change (after both item lists are loaded) joined
     * with the current selection.
     */
    fun viewModels(
        cameraChanges: Observable<ViewAction.OnCameraChange>,
        selectedItem: Observable<ViewModel.SelectedItem>,
    ): Observable<ViewModel.FullModel> {
        // combineLatest waits for a first value from each of the three sources; after that, any
        // one of them re-runs ClusteringCombiner with the latest values of the others. Because
        // both item streams load the clusterer in doOnNext before passing the value on, the
        // clusterer already holds both lists when the combiner runs.
        val clusters: Observable<ResultsClusterer.ClusterResult> = Observable.combineLatest(
            cameraChanges,
            unclusteredItems(),
            hotelItems(),
            ClusteringCombiner<ViewAction.OnCameraChange, List<MapItem>, List<MapItem>, ResultsClusterer.ClusterResult>(this),
        )
        // A selection change re-emits with the last cluster result, so the selection updates
        // without a new camera or data change.
        return Observable.combineLatest(
            clusters,
            selectedItem,
            FullViewModelCombiner<ResultsClusterer.ClusterResult, ViewModel.SelectedItem, ViewModel.FullModel>(this),
        )
    }

    /** The chosen POI zone, once the zones of the destination are loaded. */
    fun selectedPoiZone(): Observable<PoiZone> = poiZoneSelectorInteractor.selectedPoiZone()

    /** A hotel item with its favorite state read again; other items unchanged. */
    fun updateFavoriteState(item: MapItem): MapItem =
        if (item is MapItem.Hotel.HotelWithPrice) {
            // Rebuilt with the same position, hotel, price and currency sign; only the favorite
            // flag is read again.
            MapItem.Hotel.HotelWithPrice(
                item.position,
                item.hotelData,
                item.price,
                item.currencySign,
                favoritesRepository.isFavorite(item.hotelData.hotel.id)
            )
        } else {
            // Hotels without a price and all non-hotel items are returned unchanged.
            item
        }

    private fun toMapItem(hotel: GodHotel): MapItem.Hotel {
        val position = hotel.hotel.coordinates.toLatLng()
        val minPriceOffer = hotel.minPriceOffer
        // A hotel with rooms that are not available, or with no cheapest offer, gets an item
        // without a price.
        if (hotel.roomsAvailability != RoomsAvailability.AVAILABLE || minPriceOffer == null) {
            return MapItem.Hotel.HotelWithoutPrice(position, hotel)
        }
        val currency = searchParams.additionalData.currency
        val price = minPriceOffer.price.let {
            // Example: with totalPricePerNight on, an offer of 300 over 3 nights shows 100; with
            // it off, the offer price is shown as it is.
            if (profilePreferences.totalPricePerNight.get()) it / searchParams.calendarData.nightsCount else it
        }
        // The price is formatted with a no-break space, and the currency sign is kept as a
        // separate field.
        return MapItem.Hotel.HotelWithPrice(
            position,
            hotel,
            priceFormatter.format(price, currency, noBreakSpace = true),
            currencySignFormatter.getSign(currency),
            favoritesRepository.isFavorite(hotel.hotel.id)
        )
    }

    /**
     * Adds the destination first, then the distance target, then the POIs of every city in the
     * results.
     */
    private fun createUnclusteredItems(search: Search): List<MapItem> {
        val items = ArrayList<MapItem>()
        when (val destination = searchParams.destinationData) {
            is DestinationData.City ->
                items += MapItem.DestinationPoint(destination.location.toLatLng(), destination.city.name)
            is DestinationData.Hotel -> {
                // For a hotel destination, the hotel is looked up in the results. Before results
                // exist, or when the hotel is not among them, the item gets null.
                val hotel = (search as? Search.Results)?.hotels?.firstOrNull { it.hotel.id == destination.hotelId }
                items += MapItem.DestinationHotel(destination.location.toLatLng(), hotel)
            }
            else -> items += MapItem.DestinationPoint(destination.location.toLatLng(), "")
        }
        val target = filtersRepository.getActiveSortOrFilterDistanceTarget()
        // Hotel targets and targets that are not a single location are left out. A single-location
        // target with no location is skipped too.
        if (target is DistanceTarget.SingleLocation && target !is DistanceTarget.SingleLocation.Hotel) {
            target.location?.let { location ->
                items += MapItem.DistanceTarget(location.toLatLng(), distanceTargetTitle(target), target)
            }
        }
        (search as? Search.Results)?.poisInCities?.values?.flatten()?.forEach { poi ->
            items += MapItem.Poi(poi.coordinates.toLatLng(), poi.name, poi.category)
        }
        return items
    }

    /**
     * Airports always have a name. City centers and search points with a null name get an empty
     * title, as does any other single-location kind.
     */
    private fun distanceTargetTitle(target: DistanceTarget.SingleLocation): String = when (target) {
        is DistanceTarget.SingleLocation.Poi -> target.poi.name
        is DistanceTarget.SingleLocation.CityCenter -> target.locationName.orEmpty()
        is DistanceTarget.SingleLocation.Airport -> target.locationName
        is DistanceTarget.SingleLocation.SearchPoint -> target.locationName.orEmpty()
        else -> ""
    }
}
