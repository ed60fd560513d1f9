/*
 * Builds the hotel map screen's marker model as a stream. startMapDataObserving pairs the latest
 * hotel info with the selected item and reads the search params for each pair. toMapViewModel then
 * lays out markers for the hotel, its nearby POIs, the search point, the city center and the
 * active distance target, and pushes the result to mapViewModel. POI zones pass unchanged into
 * poiZoneViewModel. The relays emit only once startMapDataObserving has subscribed, and both
 * subscriptions are kept in disposables.
 */
package com.calbelor.ui.screen.hotel.map

import com.google.android.gms.internal.ads.DistanceUtils
import com.calbelor.api.model.Hotel
import com.calbelor.api.model.Poi
import com.calbelor.api.model.PoiZone
import com.calbelor.common.search.getActiveSortOrFilterDistanceTarget
import com.calbelor.core.filters.DistanceTarget
import com.calbelor.core.filters.FiltersRepository
import com.calbelor.core.hotel.HotelScreenInitialData
import com.calbelor.core.hotel.HotelSource
import com.calbelor.core.profile.preferences.ProfilePreferences
import com.calbelor.sdk.model.SearchParams
import com.calbelor.sdk.model.params.DestinationData
import com.calbelor.sdk.model.params.DestinationType
import com.calbelor.ui.screen.hotel.collectSeasonPoiCategories
import com.calbelor.ui.screen.hotel.repo.HotelInfoRepository
import com.calbelor.ui.screen.hotel.repo.HotelOffersRepository
import com.calbelor.ui.screen.hotel.repo.entity.HotelInfo
import com.calbelor.ui.screen.map.poizone.selector.PoiZoneSelectorInteractor
import com.calbelor.utils.DistanceFormatter
import com.jakewharton.rxrelay2.BehaviorRelay
import com.ixdelia.utils.resources.StringProvider
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import kotlin.math.roundToInt
import ru.cyvatix.core.R
import timber.log.Timber

class HotelMapInteractor(
    mapInitialData: HotelMapComponent.InitialData,
    val initialData: HotelScreenInitialData,
    val distanceFormatter: DistanceFormatter,
    val filtersRepository: FiltersRepository,
    val hotelOffersRepository: HotelOffersRepository,
    val hotelInfoRepo: HotelInfoRepository,
    val poiZoneSelectorInteractor: PoiZoneSelectorInteractor,
    val profilePreferences: ProfilePreferences,
    val strings: StringProvider
) {

    /**
     * Seeded with the initial selection, so combineLatest can emit as soon as the first hotel info
     * arrives, before the user selects anything.
     */
    val selectedItemStream = BehaviorRelay.createDefault(mapInitialData.selectedItem)

    /**
     * Has no initial value, so subscribers get nothing until the first model is built.
     */
    val mapViewModel = BehaviorRelay.create<HotelMapViewModel>()
    val poiZoneViewModel = BehaviorRelay.create<PoiZone>()

    val disposables = CompositeDisposable()

    fun startMapDataObserving() {
        // switchMapSingle drops a pending search-params lookup when a newer hotel info or
        // selection arrives, so only the latest pair's model is published. An error is logged by
        // Timber and ends this subscription.
        Observables.combineLatest(hotelInfoRepo.getHotelInfo(), selectedItemStream)
            .switchMapSingle { (hotelInfo, selectedItem) ->
                hotelOffersRepository.searchParams
                    .map { searchParams -> toMapViewModel(hotelInfo.hotel, searchParams, selectedItem) }
                    .switchIfEmpty(Single.just(toMapViewModel(hotelInfo.hotel, null, selectedItem)))
            }
            .subscribe(mapViewModel::accept, Timber::w)
            .addTo(disposables)

        // Each zone from the selector is re-emitted as is.
        poiZoneSelectorInteractor
            .poiZone
            .subscribe(poiZoneViewModel::accept, Timber::w)
            .addTo(disposables)
    }

    /**
     * The map model of one hotel info and selection, as startMapDataObserving builds it; when
     * searchParams completes empty, it has no search point.
     */
    fun loadMapViewModel(hotelInfo: HotelInfo, selectedItem: HotelMapView.SelectedItem): Single<HotelMapViewModel> =
        hotelOffersRepository.searchParams
            .map { searchParams -> toMapViewModel(hotelInfo.hotel, searchParams, selectedItem) }
            .switchIfEmpty(Single.just(toMapViewModel(hotelInfo.hotel, null, selectedItem)))

    /**
     * A new selection makes the combineLatest chain rebuild the model with the most recent hotel
     * info.
     */
    fun onItemSelect(selectedItem: HotelMapView.SelectedItem) {
        selectedItemStream.accept(selectedItem)
    }

    /**
     * Items are added in a fixed order, and distinctBy keeps the first item per key, so earlier
     * entries win. For example, if the filter target is an airport and hotel.pois already gave an
     * "airport" marker, the target marker is dropped. Likewise only the first of several metro
     * stations survives.
     */
    private fun toMapViewModel(
        hotel: Hotel,
        searchParams: SearchParams?,
        selectedItem: HotelMapView.SelectedItem
    ): HotelMapViewModel {
        val items = buildList {
            add(
                HotelMapView.MapItem.CurrentHotel(
                    name = hotel.name,
                    coordinates = hotel.coordinates,
                    hotel = hotel
                )
            )
            addAll(collectPoiMarkers(hotel, searchParams))
            if (searchParams != null) {
                val destinationData = searchParams.destinationData
                val searchPointName = when {
                    // A search on a map point uses a fixed label, because that destination has no
                    // name of its own.
                    destinationData.type == DestinationType.MAP_POINT ->
                        strings.getString(R.string.hl_pin_on_map)

                    // A hotel destination only gets a marker when it is a different hotel.
                    // Searching for this very hotel yields null and no search-point marker. The
                    // casts hold because the type was checked first.
                    destinationData.type == DestinationType.HOTEL
                        && hotel.id != (destinationData as DestinationData.Hotel).hotelId ->
                        destinationData.hotel.name

                    destinationData.type == DestinationType.LOCATION_POI ->
                        (destinationData as DestinationData.Poi).poiData.name

                    else -> null
                }
                // The distance is rounded to the nearest whole unit before formatting, e.g. 1234.6
                // becomes 1235.
                searchPointName?.let { pointName ->
                    HotelMapView.MapItem.Poi(
                        name = pointName,
                        coordinates = destinationData.location,
                        importance = 2f,
                        key = "search_location",
                        title = strings.getString(R.string.hl_poi_search_point),
                        distanceTo = formatShortDistance(
                            distanceFormatter,
                            DistanceUtils.simpleDistanceTo(
                                destinationData.location,
                                hotel.coordinates
                            ).roundToInt()
                        )
                    )
                }?.let(this::add)
            }
            // The city-center distance comes straight from hotel.distanceToCenter rather than
            // being computed from coordinates.
            add(
                HotelMapView.MapItem.Poi(
                    name = hotel.city.name,
                    coordinates = hotel.city.centerCoordinates,
                    importance = 1f,
                    key = "city_center",
                    title = strings.getString(R.string.hl_poi_city_center),
                    distanceTo = formatShortDistance(
                        distanceFormatter,
                        hotel.distanceToCenter
                    )
                )
            )
            // A target marker is added only when the screen was opened from results. For a
            // MultipleLocations target it shows the hotel's nearest POI of that category, or
            // nothing if the category is absent. A user location that is null also adds nothing.
            filtersRepository.getActiveSortOrFilterDistanceTarget()?.let { target ->
                when {
                    initialData.source !is HotelSource.Results -> null

                    target is DistanceTarget.SingleLocation.Poi -> poiMarker(
                        poi = target.poi,
                        hotel = hotel
                    )

                    target is DistanceTarget.MultipleLocations ->
                        hotel.nearestPoisByCategory[target.category]?.let { (nearestPoi, _) ->
                            poiMarker(
                                poi = nearestPoi,
                                hotel = hotel
                            )
                        }

                    target is DistanceTarget.SingleLocation.UserLocation ->
                        target.location?.let { userLocation ->
                            HotelMapView.MapItem.Poi(
                                name = strings.getString(R.string.hl_poi_my_location),
                                coordinates = userLocation,
                                key = "my_location",
                                title = strings.getString(R.string.hl_poi_current_location),
                                distanceTo = formatShortDistance(
                                    distanceFormatter,
                                    DistanceUtils.simpleDistanceTo(
                                        userLocation,
                                        hotel.coordinates
                                    ).roundToInt()
                                )
                            )
                        }

                    else -> null
                }
            }?.let(this::add)
        }.distinctBy { item -> item.key } // markers sharing a key are shown only once

        // The last argument is true only when the search destination is a map point, and false
        // when searchParams is null.
        return HotelMapViewModel(
            hotel.name,
            hotel.coordinates,
            items,
            selectedItem,
            searchParams != null && searchParams.destinationData.type == DestinationType.MAP_POINT
        )
    }

    private fun collectPoiMarkers(hotel: Hotel, searchParams: SearchParams?): List<HotelMapView.MapItem> {
        // The three transport categories are always included, joined by whatever seasonal
        // categories the city supplies.
        val categories = setOf(
            "airport",
            "metro_station",
            "train_station"
        ) + hotel.city.collectSeasonPoiCategories()
        // The list is filtered eagerly, then mapped lazily, so markers are built only when toList
        // runs.
        val seasonMarkers = hotel.pois
            .filter { it.category in categories }
            .asSequence()
            .map { poi -> poiMarker(poi, hotel) }

        // Only these four score ids produce markers, and a null poiScores gives none. Because each
        // poiScore comes from hotel.poiScores.scores, checkNotNull passes and first always finds
        // at least that same score. Every POI under one score shares its key, so distinctBy keeps
        // only the first of them.
        val topMarkers = hotel.poiScores
            ?.scores.orEmpty().filter { score ->
                score.id in setOf(
                    "eating",
                    "nightlife",
                    "shopping",
                    "sightseeing"
                )
            }
            .flatMap { poiScore ->
                val nearestPois = if (searchParams != null) {
                    // The comparison uses exact coordinate equality, so only a POI sitting exactly
                    // on the search destination is removed. That spot already gets the
                    // search-point marker.
                    poiScore.nearestPois.orEmpty().filter { poi ->
                        poi.coordinates != searchParams.destinationData.location
                    }
                } else {
                    poiScore.nearestPois.orEmpty()
                }
                // A POI without coordinates has no place on the map.
                nearestPois.mapNotNull { poi ->
                    HotelMapView.MapItem.Poi(
                        name = poi.title.orEmpty(),
                        coordinates = poi.coordinates ?: return@mapNotNull null,
                        key = poiScore.id.orEmpty(),
                        title = checkNotNull(hotel.poiScores).scores.first { score ->
                            score.id == poiScore.id
                        }.title.orEmpty(),
                        distanceTo = formatShortDistance(
                            distanceFormatter,
                            poi.distance
                        )
                    )
                }
            }

        // Seasonal markers come before top markers in the combined sequence.
        val scoreMarkers = seasonMarkers + topMarkers

        return scoreMarkers.toList()
    }

    /**
     * Both the key and the title come from the category. Any category not listed falls back to the
     * search-point title.
     */
    fun poiMarker(poi: Poi, hotel: Hotel): HotelMapView.MapItem = HotelMapView.MapItem.Poi(
        name = poi.name,
        coordinates = poi.coordinates,
        distanceTo = formatShortDistance(
            distanceFormatter,
            DistanceUtils.simpleDistanceTo(
                poi.coordinates,
                hotel.coordinates
            ).roundToInt()
        ),
        key = poi.category,
        title = strings.getString(
            when (poi.category) {
                "stadium" -> R.string.hl_poi_stadium
                "airport" -> R.string.hl_poi_airport
                "train_station" -> R.string.hl_poi_train_station
                "beach" -> R.string.hl_poi_beach
                "sight" -> R.string.hl_poi_sight
                "metro_station" -> R.string.hl_poi_metro_station
                "ski_lift" -> R.string.hl_poi_ski_lift
                else -> R.string.hl_poi_search_point
            }
        ),
        cityId = hotel.city.id
    )

    /**
     * The unit system is read on every call, so a changed preference shows up at the next rebuild.
     */
    private fun formatShortDistance(
        distanceFormatter: DistanceFormatter,
        distance: Int
    ): String =
        distanceFormatter.formatShort(distance, profilePreferences.unitSystem.get())
}
