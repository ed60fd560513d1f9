package com.calbelor.sdk.model.params

import com.calbelor.api.model.Coordinates
import com.calbelor.sdk.kotlin.isAirport

/**
 * Where a hotel search looks: a city, a hotel, a point on the map or a point of interest. Stored
 * as JSON by its runtime class, so each subclass keeps only its constructor values in fields.
 */
sealed class DestinationData {

    abstract val type: DestinationType

    /**
     * The point the search is centred on.
     */
    abstract val location: Coordinates

    /**
     * The city the destination lies in, or 0 for a bare point or a point of interest.
     */
    open val cityId: Int
        get() = 0

    /**
     * The searched hotel, or 0 when the destination is not a hotel.
     */
    open val hotelId: Int
        get() = 0

    open val latinCityName: String?
        get() = null

    /**
     * Latin name of the destination itself.
     */
    open val locationLatinName: String?
        get() = null

    /** Latin full name of the city the destination lies in. */
    open val latinFullName: String?
        get() = null

    /** Latin name of the country the destination lies in. */
    open val latinCountry: String?
        get() = null

    /**
     * Whether the destination's search needs the meta search (its API model says so); a bare
     * point carries no such flag.
     */
    open val metaSearchRequired: Boolean
        get() = false

    data class City(val city: com.calbelor.api.model.City) : DestinationData() {
        override val type: DestinationType
            get() = DestinationType.CITY
        override val location: Coordinates
            get() = city.centerCoordinates
        override val cityId: Int
            get() = city.id
        override val latinCityName: String
            get() = city.latinName
        override val locationLatinName: String
            get() = city.latinName
        override val latinFullName: String
            get() = city.latinFullName
        override val latinCountry: String
            get() = city.latinCountryName
        val hotelsCount: Int
            get() = city.hotelsCount
        override val metaSearchRequired: Boolean
            get() = city.metaSearchRequired
    }

    data class Hotel(val hotel: com.calbelor.api.model.Hotel) : DestinationData() {
        override val type: DestinationType
            get() = DestinationType.HOTEL
        override val location: Coordinates
            get() = hotel.coordinates
        override val cityId: Int
            get() = hotel.city.id
        override val latinCityName: String
            get() = hotel.city.latinName
        override val locationLatinName: String?
            get() = hotel.latinName
        override val latinFullName: String
            get() = hotel.city.latinFullName
        override val latinCountry: String
            get() = hotel.city.latinCountryName
        override val hotelId: Int
            get() = hotel.id
        override val metaSearchRequired: Boolean
            get() = hotel.metaSearchRequired
    }

    /**
     * A point picked on the map (MAP_POINT) or the user's own location (USER_LOCATION).
     */
    data class MapPoint(
        override val type: DestinationType,
        override val location: Coordinates
    ) : DestinationData()

    data class Poi(val poiData: com.calbelor.api.model.Poi) : DestinationData() {
        override val type: DestinationType
            get() = DestinationType.LOCATION_POI
        override val location: Coordinates
            get() = poiData.coordinates
        override val locationLatinName: String
            get() = poiData.name
        val locationName: String?
            get() = poiData.name
        val isAirport: Boolean
            get() = poiData.isAirport
        override val metaSearchRequired: Boolean
            get() = poiData.metaSearchRequired
    }
}
