/*
 * Builds the data for the hotel POI screen as two parts: scored POI categories with their nearby
 * places, and a list of distances to landmarks. It takes the hotel from the first hotel-info
 * emission and pairs it with the current search parameters, or with null when there are none. The
 * list of distances draws on three sources: the hotel's POIs in chosen categories, the searched
 * destination and the city center. It is ordered from nearest to farthest and keeps one entry per
 * key. The user's distance-unit preference is read for each row as that row is formatted.
 */
package com.calbelor.ui.screen.hotel.map.poi

import com.google.android.gms.internal.ads.DistanceUtils
import com.calbelor.api.model.Hotel
import com.calbelor.api.model.HotelPoiScore
import com.calbelor.core.profile.preferences.ProfilePreferences
import com.calbelor.sdk.model.SearchParams
import com.calbelor.sdk.model.params.DestinationData
import com.calbelor.sdk.model.params.DestinationType
import com.calbelor.ui.screen.hotel.collectSeasonPoiCategories
import com.calbelor.ui.screen.hotel.main.segment.location.poiscore.HotelPoiScoreItemViewModel
import com.calbelor.ui.screen.hotel.repo.HotelInfoRepository
import com.calbelor.ui.screen.hotel.repo.HotelOffersRepository
import com.calbelor.ui.utils.PoiUtils
import com.calbelor.utils.DistanceFormatter
import com.ixdelia.utils.resources.StringProvider
import io.reactivex.Single
import kotlin.math.roundToInt
import ru.cyvatix.core.R

internal class PoiScoresInteractor(
    private val distanceFormatter: DistanceFormatter,
    private val hotelOffersRepository: HotelOffersRepository,
    private val hotelInfoRepository: HotelInfoRepository,
    private val profilePreferences: ProfilePreferences,
    private val strings: StringProvider
) {

    /**
     * Only the first hotel-info emission is used. If searchParams completes empty, the result
     * falls back to the view model built with null search params.
     */
    fun viewModel(): Single<PoiScoresViewModel> =
        hotelInfoRepository.get()
            .firstElement()
            .flatMapSingle { hotelInfo ->
                hotelOffersRepository
                    .searchParams
                    .map { searchParams -> toViewModel(hotelInfo.hotel, searchParams) }
                    .switchIfEmpty(Single.just(toViewModel(hotelInfo.hotel, null)))
            }

    private fun toViewModel(hotel: Hotel, searchParams: SearchParams?): PoiScoresViewModel {

        // Scores with no nearest POIs are dropped and the rest are ranked by score, highest first;
        // toMap keeps that order because it builds a LinkedHashMap.
        val poiScores = hotel.poiScores?.scores
            .orEmpty()
            .asSequence()
            .filter { !it.nearestPois.isNullOrEmpty() }
            .sortedByDescending { it.score }
            .map { poiScore ->
                val viewModel = HotelPoiScoreItemViewModel(
                    id = poiScore.id.orEmpty(),
                    score = poiScore.score.toInt(),
                    title = poiScore.title.orEmpty()
                )
                // Each score view model maps to its own nearby places; keys that are equal make
                // the later entry replace the earlier one.
                val nearestPoisViewModels = poiScore.toDistanceViewModels()
                viewModel to nearestPoisViewModels
            }
            .toMap()

        // Only POIs in these fixed categories, plus the city's seasonal categories, get a row in
        // the list of distances.
        val filteringPois = setOf(
            "airport",
            "metro_station",
            "stadium",
            "train_station",
            "city_center",
        ) + hotel.city.collectSeasonPoiCategories()
        // Each row is paired with its distance in whole units, so sorting is done on numbers and
        // not on the formatted text.
        val distances = hotel.pois
            .asSequence()
            .filter { it.category in filteringPois }
            .map { item ->
                val distance = DistanceUtils.simpleDistanceTo(item.coordinates, hotel.coordinates).roundToInt()
                // Rows of the same category at the same coordinates share this key and are merged
                // by the distinctBy step below.
                val key = PoiUtils.poiUniqueKey(item.category, item.coordinates)
                val iconDrawableRes = PoiUtils.distancesPoiDrawableId(item.category, hotel.city.id)
                DistanceMapPoiItemViewModel(
                    key = key,
                    iconRes = iconDrawableRes,
                    title = item.name,
                    distance = distanceFormatter.formatShortDistance(distance, profilePreferences.distanceUnits.get()),
                    location = item.coordinates
                ) to distance
            }
            .toMutableList()
            .apply {
                // Without search params, no destination row is added and only the city center is
                // appended.
                if (searchParams != null) {
                    val destinationData = searchParams.destinationData
                    // Searched destination gets its own item unless it is this very hotel
                    val name: String? = when {
                        destinationData.type == DestinationType.MAP_POINT -> strings.getString(R.string.hl_pin_on_map)
                        destinationData.type == DestinationType.HOTEL &&
                            hotel.id != (destinationData as DestinationData.Hotel).hotelId -> destinationData.hotel.name
                        destinationData.type == DestinationType.LOCATION_POI ->
                            (destinationData as DestinationData.Poi).poiData.name
                        else -> null
                    }
                    // A destination row is built only when the search gave a name, and its
                    // distance is measured from the destination's location to the hotel.
                    val item = name?.let { title ->
                        val distance = DistanceUtils.simpleDistanceTo(
                            destinationData.location,
                            hotel.coordinates
                        ).roundToInt()
                        DistanceMapPoiItemViewModel(
                            key = PoiUtils.poiUniqueKey("search_location", destinationData.location),
                            iconRes = PoiUtils.distancesPoiDrawableId("search_location", 0),
                            title = title,
                            distance = distanceFormatter.formatShortDistance(
                                distance,
                                profilePreferences.distanceUnits.get()
                            ),
                            location = destinationData.location
                        ) to distance
                    }
                    if (item != null) add(item)
                }
                // The city center is always appended, using the hotel's own distanceToCenter. For
                // example, a center at 3 sorts ahead of an airport at 12.
                add(
                    DistanceMapPoiItemViewModel(
                        key = PoiUtils.poiUniqueKey("city_center", hotel.city.centerCoordinates),
                        iconRes = PoiUtils.distancesPoiDrawableId("city_center", 0),
                        title = strings.getString(R.string.hl_city_center),
                        distance = distanceFormatter.formatShortDistance(
                            hotel.distanceToCenter,
                            profilePreferences.distanceUnits.get()
                        ),
                        location = hotel.city.centerCoordinates
                    ) to hotel.distanceToCenter
                )
            }
            .sortedWith { lhs, rhs -> compareValues(lhs.second, rhs.second) }
            .map { (viewModel) -> viewModel }
            .distinctBy { it.key }
            .toList()

        // The list of distances and the scored-category map together form the screen model.
        return PoiScoresViewModel(distances, poiScores)
    }

    /**
     * Nearest POIs are de-duplicated by distance before sorting, so of two places at the same
     * distance only the first in source order remains; the rest are listed nearest first.
     */
    private fun HotelPoiScore.toDistanceViewModels(): List<DistanceMapPoiItemViewModel> = nearestPois
        .orEmpty()
        .asSequence()
        .distinctBy { it.distance }
        .sortedBy { it.distance }
        .mapNotNull { poi ->
            DistanceMapPoiItemViewModel(
                key = id + poi.coordinates,
                iconRes = when (id) {
                    "sightseeing" -> R.drawable.hl_ic_poi_sightseeing
                    "eating" -> R.drawable.hl_ic_poi_eating
                    "shopping" -> R.drawable.hl_ic_poi_shopping
                    "nightlife" -> R.drawable.hl_ic_poi_nightlife
                    else -> R.drawable.hl_ic_poi_other
                },
                title = poi.title.orEmpty(),
                distance = distanceFormatter.formatShortDistance(poi.distance, profilePreferences.distanceUnits.get()),
                // A POI without coordinates cannot be shown on the map.
                location = poi.coordinates ?: return@mapNotNull null
            )
        }
        .toList()
}
