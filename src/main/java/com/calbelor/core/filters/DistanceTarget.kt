package com.calbelor.core.filters

import com.google.android.gms.internal.ads.DistanceUtils
import com.calbelor.api.model.Coordinates
import java.io.Serializable

/**
 * What hotel distances are measured to: one place, or the nearest place of a category (e.g. any
 * beach). Distances are in metres; null when the target has no known position.
 */
sealed class DistanceTarget : Serializable {

    abstract fun distanceTo(hotel: com.calbelor.api.model.Hotel): Double?

    sealed class SingleLocation : DistanceTarget() {

        abstract val location: Coordinates

        override fun distanceTo(hotel: com.calbelor.api.model.Hotel): Double? =
            DistanceUtils.simpleDistance(location.latitude, location.longitude, hotel.coordinates.latitude, hotel.coordinates.longitude)

        data class MapPoint(override val location: Coordinates) : SingleLocation()

        /**
         * Where the device reported the user to be.
         */
        data class UserLocation(override val location: Coordinates) : SingleLocation()

        data class CityCenter(
            override val location: Coordinates,
            val locationName: String? = null
        ) : SingleLocation()

        data class Airport(
            override val location: Coordinates,
            val locationName: String
        ) : SingleLocation()

        data class Poi(val poi: com.calbelor.api.model.Poi) : SingleLocation() {
            override val location: Coordinates
                get() = poi.coordinates
        }

        data class Hotel(val hotel: com.calbelor.api.model.Hotel) : SingleLocation() {
            override val location: Coordinates
                get() = hotel.coordinates
        }

        /**
         * The point the search itself was made around.
         */
        data class SearchPoint(
            override val location: Coordinates,
            val locationName: String? = null
        ) : SingleLocation()
    }

    /**
     * The nearest point of category to each hotel, as the server measured it.
     */
    data class MultipleLocations(val category: String) : DistanceTarget() {
        override fun distanceTo(hotel: com.calbelor.api.model.Hotel): Double? =
            hotel.nearestPoisByCategory[category]?.second?.toDouble()
    }
}
