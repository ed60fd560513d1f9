/*
 * Maps a point-of-interest category string to drawable resource ids in three icon sets, one each
 * for badges, map markers and distance rows. Each lookup is an exact, case-sensitive match on
 * fixed category strings, and any unknown category falls back to that set's default or pin icon.
 * Metro stations also switch on the location id, so the same two ids choose city-specific icons in
 * all three sets. A separate helper builds a string key from a category and coordinates.
 */
package com.calbelor.ui.utils

import androidx.annotation.DrawableRes
import com.calbelor.api.model.Coordinates
import ru.cyvatix.core.R

object PoiUtils {
    // Location ids 12153 and 12196 get the Moscow and Saint Petersburg metro icons
    @DrawableRes
    fun badgePoiInfoDrawableId(category: String, locationId: Int) = when (category) {
        "eating" -> R.drawable.hl_ic_poi_badge_eat
        "beach" -> R.drawable.hl_ic_poi_badge_beach
        "city_center" -> R.drawable.hl_ic_poi_badge_center
        "sight",
        "sightseeing" -> R.drawable.hl_ic_poi_badge_sight
        "metro_station" -> when (locationId) {
            12153 -> R.drawable.hl_ic_poi_badge_metro_msk
            12196 -> R.drawable.hl_ic_poi_badge_metro_spb
            else -> R.drawable.hl_ic_poi_badge_metro
        }
        "train_station" -> R.drawable.hl_ic_poi_badge_train
        "airport" -> R.drawable.hl_ic_poi_badge_airport
        "ski_lift" -> R.drawable.hl_ic_poi_badge_ski_lift
        "shopping" -> R.drawable.hl_ic_poi_badge_shopping
        "stadium" -> R.drawable.hl_ic_poi_badge_stadium
        "nightlife" -> R.drawable.hl_ic_poi_badge_nightlife
        "my_location" -> R.drawable.hl_ic_poi_badge_location
        "search_location" -> R.drawable.hl_ic_poi_badge_pin
        else -> R.drawable.hl_ic_poi_badge_default
    }

    /**
     * The key is the category followed by the string form of Coordinates, so the same point under
     * two categories gives two different keys.
     */
    fun poiUniqueKey(category: String, coordinates: Coordinates) =
        category + coordinates

    /**
     * With the defaults, a metro station gets the generic icon because 0 matches neither city id.
     * isActive only affects "city_center", which turns grey when it is false.
     */
    @DrawableRes
    fun mapPoiDrawableId(
        category: String,
        locationId: Int = 0,
        isActive: Boolean = true
    ) = when (category) {
        "eating" -> R.drawable.hl_ic_map_poi_eating
        "beach" -> R.drawable.hl_ic_map_poi_beach
        "hotel",
        "sight" -> R.drawable.hl_ic_map_poi_pin
        "city_center" -> if (isActive) R.drawable.hl_ic_map_poi_city_center
        else R.drawable.hl_ic_map_poi_city_center_grey
        "sightseeing" -> R.drawable.hl_ic_map_poi_sightseeing
        "metro_station" -> when (locationId) {
            12153 -> R.drawable.hl_ic_map_poi_metro_station_msc
            12196 -> R.drawable.hl_ic_map_poi_metro_station_spb
            else -> R.drawable.hl_ic_map_poi_metro_station
        }
        "train_station" -> R.drawable.hl_ic_map_poi_train_station
        "airport" -> R.drawable.hl_ic_map_poi_airport
        "ski_lift" -> R.drawable.hl_ic_map_poi_ski_lift
        "shopping" -> R.drawable.hl_ic_map_poi_shopping
        "nightlife" -> R.drawable.hl_ic_map_poi_nightlife
        "my_location" -> R.drawable.hl_ic_map_poi_my_location
        "search_location" -> R.drawable.hl_ic_map_poi_search_point
        else -> R.drawable.hl_ic_map_poi_default
    }

    /**
     * Covers fewer categories than the other sets, so "eating", "shopping", "sightseeing",
     * "nightlife" and all unknown categories end on the pin icon.
     */
    @DrawableRes
    fun distancesPoiDrawableId(
        category: String,
        locationId: Int
    ) = when (category) {
        "beach" -> R.drawable.hl_ic_distances_beach
        "metro_station" -> when (locationId) {
            12153 -> R.drawable.hl_ic_distances_metro_station_msk
            12196 -> R.drawable.hl_ic_distances_metro_station_spb
            else -> R.drawable.hl_ic_distances_metro_station
        }
        "train_station" -> R.drawable.hl_ic_distances_train_station
        "airport" -> R.drawable.hl_ic_distances_airport
        "ski_lift" -> R.drawable.hl_ic_distances_ski_lift
        "my_location" -> R.drawable.hl_ic_distances_my_location
        "city_center" -> R.drawable.hl_ic_distances_city_center
        else -> R.drawable.hl_ic_distances_pin
    }
}
