package com.calbelor.core.filters.filter.distance

import com.calbelor.api.model.City
import com.calbelor.api.model.Season
import com.calbelor.core.filters.DistanceTarget
import com.calbelor.sdk.model.params.DestinationData
import org.threeten.bp.LocalDate

/**
 * The target offered on the results cards: during a beach or ski season of the searched city, the
 * nearest beach or ski lift; otherwise the default target.
 */
class CardsDistanceTargetSelector {

    fun select(destination: DestinationData, seasonsInCities: Map<City, List<Season>>): DistanceTarget {
        val cityId = (destination as? DestinationData.City)?.cityId
        val today = LocalDate.now()
        val poiCategory = seasonsInCities.entries
            .firstOrNull { (city, _) -> city.id == cityId }
            ?.value
            ?.firstOrNull { season ->
                season.category in Season.SUPPORTED_CATEGORIES &&
                    season.startDate?.let { !today.isBefore(it) } != false &&
                    season.endDate?.let { !today.isAfter(it) } != false
            }
            ?.let { Season.SEASON_TO_POIS[it.category] }
        return if (poiCategory != null) {
            DistanceTarget.MultipleLocations(poiCategory)
        } else {
            DefaultDistanceTargetSelector().select(destination, seasonsInCities)
        }
    }
}
