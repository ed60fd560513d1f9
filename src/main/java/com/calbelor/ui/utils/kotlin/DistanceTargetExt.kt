/*
 * Turns each kind of DistanceTarget into display text, using StringProvider for fixed strings and
 * the target's own names where it has them. cardTitle gives a longer heading for cards, and title
 * gives a short label. For grouped locations, cardTitle has its own phrasing only for beaches and
 * ski lifts; every other category falls back to title.
 */
package com.calbelor.ui.utils.kotlin

import com.calbelor.core.filters.DistanceTarget
import com.ixdelia.utils.resources.StringProvider
import ru.cyvatix.core.R

/**
 * Map, user, city-centre and search points get a fixed "near" phrase. Airport, POI and hotel get
 * the "distance to" string, a space, then their name.
 */
fun DistanceTarget.cardTitle(strings: StringProvider) = when (this) {
    is DistanceTarget.SingleLocation.MapPoint -> strings.getString(R.string.hl_search_hotels_near_location)
    is DistanceTarget.SingleLocation.UserLocation -> strings.getString(R.string.hl_search_hotels_near_your_location)
    is DistanceTarget.SingleLocation.CityCenter -> strings.getString(R.string.hl_search_hotels_near_city_center)
    is DistanceTarget.SingleLocation.Airport -> "${strings.getString(R.string.hl_distance_to)} $locationName"
    is DistanceTarget.SingleLocation.Poi -> "${strings.getString(R.string.hl_distance_to)} ${poi.name}"
    is DistanceTarget.SingleLocation.Hotel -> "${strings.getString(R.string.hl_distance_to)} ${hotel.name}"
    is DistanceTarget.SingleLocation.SearchPoint -> strings.getString(R.string.hl_search_hotels_near_location_search)
    is DistanceTarget.MultipleLocations -> {
        // Only these two categories get card phrasing. "metro_station" and unknown categories go
        // through title, so an unknown category shows its raw key.
        when (category) {
            "beach" -> strings.getString(R.string.hl_search_hotels_near_any_beach)
            "ski_lift" -> strings.getString(R.string.hl_search_hotels_near_any_ski_lifts)
            else -> title(strings)
        }
    }
}

/**
 * CityCenter adds the location name in brackets when it is present; for example, locationName
 * "Rome" yields the city-centre string plus " (Rome)". SearchPoint uses the generic string only
 * when locationName is null.
 */
fun DistanceTarget.title(strings: StringProvider) = when (this) {
    is DistanceTarget.SingleLocation.MapPoint -> strings.getString(R.string.hl_search_type_name_location)
    is DistanceTarget.SingleLocation.Airport -> locationName
    is DistanceTarget.SingleLocation.UserLocation -> strings.getString(R.string.hl_my_location)
    is DistanceTarget.SingleLocation.CityCenter -> strings.getString(R.string.hl_city_center) + (locationName?.let { " ($it)" } ?: "")
    is DistanceTarget.SingleLocation.Hotel -> hotel.name
    is DistanceTarget.SingleLocation.Poi -> poi.name
    is DistanceTarget.SingleLocation.SearchPoint -> locationName ?: strings.getString(R.string.hl_search_point_distance_target)
    is DistanceTarget.MultipleLocations -> {
        // Any unlisted category is returned unchanged as the label.
        when (category) {
            "beach" -> strings.getString(R.string.hl_all_beaches)
            "ski_lift" -> strings.getString(R.string.hl_all_ski_lifts)
            "metro_station" -> strings.getString(R.string.hl_metro_stations)
            else -> category
        }
    }
}
