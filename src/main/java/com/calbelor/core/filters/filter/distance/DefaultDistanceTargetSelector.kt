/*
 * Turns every kind of destination into a single-location target. A city becomes its centre along
 * with the city name, and a hotel becomes that hotel. A point of interest becomes an airport or a
 * plain POI. A map point becomes the user's location or a plain map point.
 */
package com.calbelor.core.filters.filter.distance

import com.calbelor.api.model.City
import com.calbelor.api.model.Season
import com.calbelor.core.filters.DistanceTarget
import com.calbelor.sdk.model.params.DestinationData
import com.calbelor.sdk.model.params.DestinationType

/**
 * The place distances are measured to by default: the searched place itself, or the centre of the
 * searched city.
 */
class DefaultDistanceTargetSelector {

    /**
     * seasonsInCities is not read here. It is accepted so that this select has the same arguments
     * as the one in CardsDistanceTargetSelector, which falls back to it.
     */
    fun select(destination: DestinationData, seasonsInCities: Map<City, List<Season>>): DistanceTarget =
        when (destination) {
            is DestinationData.City -> DistanceTarget.SingleLocation.CityCenter(destination.location, destination.city.name)
            is DestinationData.Hotel -> DistanceTarget.SingleLocation.Hotel(destination.hotel)
            is DestinationData.Poi -> if (destination.isAirport) {
                DistanceTarget.SingleLocation.Airport(destination.location, destination.poiData.name)
            } else {
                DistanceTarget.SingleLocation.Poi(destination.poiData)
            }
            is DestinationData.MapPoint -> if (destination.type == DestinationType.USER_LOCATION) {
                DistanceTarget.SingleLocation.UserLocation(destination.location)
            } else {
                DistanceTarget.SingleLocation.MapPoint(destination.location)
            }
        }
}
