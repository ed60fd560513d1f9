package com.calbelor.ui.screen.hotel.main.segment.location

import androidx.annotation.DrawableRes
import com.google.android.gms.internal.ads.DistanceUtils
import com.calbelor.api.model.Coordinates
import com.calbelor.api.model.Hotel
import com.calbelor.api.model.Poi
import com.calbelor.common.search.getActiveSortOrFilterDistanceTarget
import com.calbelor.core.filters.DistanceTarget
import com.calbelor.core.filters.FiltersRepository
import com.calbelor.core.hotel.HotelScreenInitialData
import com.calbelor.core.hotel.HotelSource
import com.calbelor.core.location.LastKnownLocationProvider
import com.calbelor.core.location.NearestLocationsProvider
import com.calbelor.core.profile.preferences.ProfilePreferences
import com.calbelor.sdk.model.SearchParams
import com.calbelor.sdk.model.params.DestinationData
import com.calbelor.sdk.model.params.DestinationType
import com.calbelor.ui.screen.hotel.collectSeasonPoiCategories
import com.calbelor.ui.screen.hotel.main.segment.location.marker.MarkerViewModel
import com.calbelor.ui.screen.hotel.main.segment.location.poi.DistancePoiItemViewModel
import com.calbelor.ui.screen.hotel.main.segment.location.poiscore.HotelPoiScoreItemViewModel
import com.calbelor.ui.screen.hotel.main.segment.location.poiscore.HotelPoiScoresViewModel
import com.calbelor.ui.screen.hotel.repo.HotelInfoRepository
import com.calbelor.ui.screen.hotel.repo.HotelOffersRepository
import com.calbelor.ui.screen.hotel.repo.entity.HotelInfo
import com.calbelor.ui.utils.PoiUtils
import com.calbelor.ui.utils.kotlin.title
import com.calbelor.utils.CompositeDisposableComponent
import com.calbelor.utils.DistanceFormatter
import com.jakewharton.rxrelay2.BehaviorRelay
import com.ixdelia.utils.resources.StringProvider
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.internal.operators.single.SingleJust
import ru.cyvatix.core.R
import timber.log.Timber
import java.text.DecimalFormat

/**
 * Builds the location section of the hotel screen by combining hotel info, search parameters,
 * filters, the user's last location and the selected unit system into one HotelLocationModel. It
 * republishes through hotelLocationModel whenever the hotel info or the unit system changes.
 */
class HotelLocationInteractor(
    private val distanceFormatter: DistanceFormatter,
    private val filtersRepository: FiltersRepository,
    private val hotelOffersRepository: HotelOffersRepository,
    private val hotelInfoRepo: HotelInfoRepository,
    private val initialData: HotelScreenInitialData,
    private val lastKnownLocationProvider: LastKnownLocationProvider,
    private val nearestLocationsProvider: NearestLocationsProvider,
    private val profilePreferences: ProfilePreferences,
    private val stringProvider: StringProvider
) : CompositeDisposableComponent by CompositeDisposableComponent.Impl() {

    /**
     * Holds the most recent model, and each new subscriber receives it at once. It stays empty
     * until the first hotel info has been mapped.
     */
    val hotelLocationModel = BehaviorRelay.create<HotelLocationModel>()

    /**
     * Builds the model in one synchronous pass, in this order: address, map markers, the distance
     * list, a short hint and the POI scores. It blocks on the offers repository, so it must run
     * where waiting for the first offers emission is acceptable.
     */
    private fun toHotelLocationModel(info: HotelInfo, params: SearchParams?): HotelLocationModel {
        with(info) {
            val hotelName = hotel.name
            // The city is appended only when the address does not already end with it. For
            // example, "Main St 1" in Paris becomes "Main St 1, Paris", while "Main St 1, Paris"
            // is kept unchanged.
            var locationString = if (hotel.address.endsWith(hotel.city.name)) {
                hotel.address
            } else {
                "${hotel.address}, ${hotel.city.name}"
            }
            // Opened from search results: prefer the address of the hotel with offers
            hotelOffersRepository.hotelDataWithAllOffers
                .firstElement()
                .blockingGet()
                .let { hotelOffers ->
                    if (initialData.source is HotelSource.Results) {
                        // Only screens opened from search results take the address from the hotel
                        // with offers. The null branch leaves locationString as computed above.
                        hotelOffers.hotel.address
                    } else {
                        null
                    }
                }
                ?.let { address ->
                    locationString = address
                }
            val hotelCenterCoordinates = hotel.coordinates

            val markers = ArrayList<MarkerViewModel>()
            // The hotel marker is added first, so it always leads the marker list. The second
            // marker depends on the branch below.
            markers.add(
                MarkerViewModel(
                    location = hotel.coordinates,
                    title = hotel.name,
                    iconRes = R.drawable.hl_ic_map_marker_hotel,
                    anchor = 0.5f to 0.9f
                )
            )

            // When the search destination is this very hotel, the distance-target marker is
            // skipped and the city centre marker is used instead.
            val hotelForDeeplinks = (params?.destinationData as? DestinationData.Hotel)?.hotel
            val hotelForDeeplinksSelected = hotelForDeeplinks != null && hotelForDeeplinks.id == hotel.id
            if (initialData.source is HotelSource.Results && !hotelForDeeplinksSelected) {
                val distanceTarget = filtersRepository.filters
                    ?.distanceFilter?.params?.distanceTarget
                var poiFound: DistanceTarget.SingleLocation? = null
                // A MultipleLocations target is narrowed to the hotel's nearest POI of that
                // category. If the hotel has none, no target marker is added. A SingleLocation
                // target is used directly.
                when (distanceTarget) {
                    is DistanceTarget.MultipleLocations -> {
                        hotel.nearestPoisByCategory[distanceTarget.category]?.let {
                            poiFound = DistanceTarget.SingleLocation.Poi(it.first)
                        }
                    }
                    is DistanceTarget.SingleLocation -> {
                        poiFound = distanceTarget
                    }
                    null -> Unit
                }
                // The icon category is the POI's own category, "city_center", or "search_location"
                // for any other single location.
                val markerPoi = poiFound?.let { poi ->
                    val category = when (poi) {
                        is DistanceTarget.SingleLocation.Poi -> poi.poi.category
                        is DistanceTarget.SingleLocation.CityCenter -> "city_center"
                        else -> "search_location"
                    }
                    MarkerViewModel(
                        location = poi.location,
                        title = poi.title(stringProvider),
                        iconRes = PoiUtils.mapPoiDrawableId(category, hotel.city.id)
                    )
                }
                markerPoi?.let(markers::add)
            } else {
                // The city centre marker has no title. It is the only extra marker outside the
                // results flow.
                val markerCityCenter = MarkerViewModel(
                    location = hotel.city.centerCoordinates,
                    iconRes = PoiUtils.mapPoiDrawableId("city_center")
                )
                markers.add(markerCityCenter)
            }

            // The distance list is built only for full hotel info with known search params.
            // Otherwise pois is empty.
            val pois = if (info is HotelInfo.Full && params != null) {
                val items = mutableListOf<DistancePoiItem>()

                val cityCenterDistance = DistanceUtils.simpleDistanceTo(hotel.coordinates, hotel.city.centerCoordinates).toInt()
                val seasonPoiCategories = hotel.city.collectSeasonPoiCategories()
                // Only nearest POIs in these fixed categories, plus the city's season categories,
                // are listed. Other categories from nearestPoisByCategory are dropped.
                val poiCategories = setOf("airport", "metro_station", "stadium", "train_station", "city_center") + seasonPoiCategories
                val nearestPois = hotel.nearestPoisByCategory.values.asSequence()
                    .filter { it.first.category in poiCategories }
                    .map { distancePoi(it.first, hotel.city.id, it.second) }
                items.addAll(nearestPois)
                // The title reads as the localised city centre string followed by the city name in
                // brackets. Its distance is computed here rather than taken from
                // nearestPoisByCategory.
                val cityCenter = "${stringProvider.getString(R.string.hl_poi_city_center)} (${hotel.city.name})"
                DistancePoiItem(PoiUtils.distancesPoiDrawableId("city_center", 0), cityCenter, cityCenterDistance)
                    .let(items::add)

                // A map-point search adds the distance from the hotel to the dropped pin.
                if (params.destinationData.type == DestinationType.MAP_POINT) {
                    (params.destinationData as? DestinationData.MapPoint)
                        ?.let { mapPoint ->
                            DistancePoiItem(
                                iconRes = PoiUtils.distancesPoiDrawableId("search_location", 0),
                                title = stringProvider.getString(R.string.hl_pin_on_map),
                                distance = DistanceUtils.simpleDistanceTo(hotelCenterCoordinates, mapPoint.location).toInt()
                            ).let(items::add)
                        }
                }

                // The user's own distance is shown only when the hotel's city is among the nearest
                // locations. A null provider list counts as false.
                val nearestLocationAvailable = nearestLocationsProvider.nearestLocations
                    ?.any { it.id == hotel.city.id }
                    ?: false
                if (nearestLocationAvailable) {
                    lastKnownLocationProvider.lastKnownLocation
                        ?.let { DistanceUtils.toCoordinates(it) }
                        ?.let { locationPoi(hotel, it) }
                        ?.let(items::add)
                }

                // The active sort or filter distance target is considered only from search
                // results. A MultipleLocations target reuses the precomputed distance in
                // pair.second, while a single POI or user location is measured here.
                val locationToCompare = filtersRepository.getActiveSortOrFilterDistanceTarget()
                    ?.takeIf { initialData.source is HotelSource.Results }
                    ?.let {
                        when (it) {
                            is DistanceTarget.SingleLocation.Poi -> {
                                val distance = DistanceUtils.simpleDistanceTo(it.location, hotelCenterCoordinates).toInt()
                                distancePoi(it.poi, hotel.city.id, distance)
                            }

                            is DistanceTarget.MultipleLocations -> {
                                hotel.nearestPoisByCategory[it.category]
                                    ?.let { pair -> distancePoi(pair.first, hotel.city.id, pair.second) }
                            }

                            is DistanceTarget.SingleLocation.UserLocation -> {
                                locationPoi(hotel, it.location)
                            }

                            else -> null
                        }
                    }
                locationToCompare?.let(items::add)

                // distinctBy keeps the first item for each title, so entries added earlier win
                // over later duplicates. If fewer than 6 remain, POIs from the scores fill the
                // gap. For example, 4 items give a limit of 2, which takes the first two POIs
                // across the ranked scores.
                items.distinctBy { it.title }.toMutableList()
                    .also { distancePois ->
                        if (distancePois.size < 6) {
                            val limit = 6 - distancePois.size
                            // Scores are ranked by value, with sightseeing forced to the top.
                            // flatMap keeps each score's POIs in their own order before take
                            // applies the limit.
                            hotel.poiScores?.scores.orEmpty().asSequence()
                                // Sightseeing always goes first
                                .sortedByDescending { score -> if (score.id == "sightseeing") Float.MAX_VALUE else score.score }
                                .flatMap { score -> score.nearestPois.orEmpty().asSequence().map { score.id to it } }
                                .take(limit)
                                .map { (scoreId, poi) ->
                                    val poiIcon = when (scoreId) {
                                        "eating" -> R.drawable.hl_ic_poi_eating
                                        "sightseeing" -> R.drawable.hl_ic_poi_sightseeing
                                        "shopping" -> R.drawable.hl_ic_poi_shopping
                                        "nightlife" -> R.drawable.hl_ic_poi_nightlife
                                        else -> R.drawable.hl_ic_poi_other
                                    }

                                    // The padding items are appended after deduplication. Together
                                    // with the rest, they are then sorted by ascending distance
                                    // and formatted in the current unit system.
                                    DistancePoiItem(poiIcon, poi.title.orEmpty(), poi.distance)
                                }
                                .toCollection(distancePois)
                        }
                    }.asSequence()
                    .sortedBy { it.distance }
                    .map { DistancePoiItemViewModel(it.iconRes, it.title, distanceFormatter.formatShort(it.distance, profilePreferences.unitSystem.get())) }
                    .toList()
            } else {
                emptyList()
            }

            val locationBadges = hotel.badges
            // The first matching rule wins: a city-centre badge, a metro station closer than 500
            // by simpleDistanceTo, a transport badge, and finally a strong sentiment score. When
            // nothing matches, hint is null and no hint model is created.
            val hint = when {
                locationBadges.any { it.code == "cityCenter" } -> stringProvider.getString(R.string.hl_hotel_hint_city)
                // Only the first metro station in hotel.pois is checked. A station without
                // coordinates makes this rule false.
                hotel.pois.asSequence().firstOrNull { it.category == "metro_station" }
                    ?.coordinates
                    ?.let { DistanceUtils.simpleDistanceTo(it, hotel.coordinates) < 500.0f }
                    ?: false -> stringProvider.getString(R.string.hl_hotel_hint_metro)

                locationBadges.any { it.code == "transport" } -> stringProvider.getString(R.string.hl_hotel_hint_transport)

                else -> hotel.trustYou?.sentimentScoreList?.firstOrNull { it.categoryId == "14" }
                    ?.takeIf { it.score > 80 && it.reviewCount > 50 }
                    ?.let {
                        // A score of 100 is shown as "10". Any other score is divided by ten with
                        // one decimal, so 87 becomes "8.7". The decimal separator follows the
                        // default locale.
                        val score = when (it.score) {
                            100 -> "10"
                            else -> DecimalFormat("0.0").format(it.score / 10.0)
                        }

                        stringProvider.getString(R.string.hl_hotel_hint_rating, score, it.reviewCount)
                    }
            }

            // Scores are truncated to Int and sorted from highest to lowest. The value is null
            // when the hotel has no poiScores.
            val distanceItems = hotel.poiScores?.let { poiScores ->
                HotelPoiScoresViewModel(
                    poiScores.scores.asSequence()
                        .map { score -> HotelPoiScoreItemViewModel(score.id.orEmpty(), score.score.toInt(), score.title.orEmpty()) }
                        .sortedByDescending(HotelPoiScoreItemViewModel::score)
                        .toList(),
                    poiScores.signals
                )
            }
            return HotelLocationModel(
                hotelName,
                locationString,
                hotel.coordinates,
                markers,
                distanceItems,
                pois,
                hint?.let(::HotelHintModel)
            )
        }
    }

    /**
     * Each hotel info emission is paired with the current search params. If params produce
     * nothing, the model is built with null params. The fallback model is computed eagerly each
     * time the lambda runs. An error is logged and ends the stream.
     */
    private fun observeHotelLocationModel() {
        hotelInfoRepo.hotelInfo
            .flatMapSingle { info ->
                hotelOffersRepository.searchParams
                    .map { params -> toHotelLocationModel(info, params) }
                    .switchIfEmpty(SingleJust(toHotelLocationModel(info, null)))
            }
            .subscribeBy(onError = Timber::w, onNext = hotelLocationModel::accept)
            .keepUntilDestroy()

        // skip(1) drops the first emission, so only later unit changes trigger a rebuild.
        profilePreferences.unitSystem.asObservable()
            .skip(1)
            .subscribeBy(onError = Timber::w) {
                // Clearing first disposes both subscriptions, this one included. Re-observing then
                // recreates them, so subscriptions do not accumulate, and the distances are
                // reformatted in the new units.
                resetCompositeDisposable()
                observeHotelLocationModel()
            }
            .keepUntilDestroy()
    }

    /**
     * The icon depends on the POI category and the city, and the POI name becomes the title.
     */
    private fun distancePoi(poi: Poi, cityId: Int, distance: Int) = DistancePoiItem(
        iconRes = PoiUtils.distancesPoiDrawableId(poi.category, cityId),
        title = poi.name,
        distance = distance
    )

    /**
     * A null location yields null, so callers chaining into items::add simply add nothing.
     */
    private fun locationPoi(hotel: Hotel, location: Coordinates?) = location?.let {
        DistancePoiItem(
            iconRes = PoiUtils.distancesPoiDrawableId("my_location", 0),
            title = stringProvider.getString(R.string.hl_poi_my_location),
            distance = DistanceUtils.simpleDistanceTo(hotel.coordinates, location).toInt()
        )
    }

    /**
     * This is a plain row before formatting. distance is an Int from simpleDistanceTo truncated
     * with toInt, and it is used both for sorting and for formatShort.
     */
    class DistancePoiItem(
        @DrawableRes val iconRes: Int,
        val title: String,
        val distance: Int,
    )

    /**
     * Observation starts at construction, so hotelLocationModel fills as soon as the repositories
     * emit.
     */
    init {
        observeHotelLocationModel()
    }
}
