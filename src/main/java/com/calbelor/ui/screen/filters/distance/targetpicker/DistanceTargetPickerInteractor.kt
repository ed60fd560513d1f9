package com.calbelor.ui.screen.filters.distance.targetpicker

import com.calbelor.core.filters.DistanceTarget
import com.calbelor.core.filters.Filters
import com.calbelor.core.filters.Sort
import com.calbelor.core.filters.kotlin.distanceRangeTo
import com.calbelor.sdk.SearchRepository
import com.calbelor.sdk.model.Search
import com.calbelor.sdk.model.params.DestinationData
import com.calbelor.sdk.model.params.DestinationType
import com.ixdelia.utils.resources.StringProvider
import io.reactivex.Observable
import ru.cyvatix.core.R

/**
 * Lists the places hotel distances can be measured to (the user's location, the search point or a
 * point on the map, the city centres, category groups and POIs of the results) and applies the
 * chosen one to the distance filter and, where needed, to the sort.
 */
class DistanceTargetPickerInteractor(
    val openSource: DistanceTargetPickerOpenSource,
    val searchRepository: SearchRepository,
    val filters: Filters,
    val sort: Sort,
    val stringProvider: StringProvider
) {

    fun viewModel(): Observable<DistanceTargetPickerView.ViewModel> =
        searchRepository.searchStream
            .ofType(Search.Results::class.java)
            .map { DistanceTargetPickerView.ViewModel(items(it)) }
            .distinctUntilChanged()

    /**
     * From the filters the chosen target keeps the current distance when it stays in the new
     * range, otherwise the whole range is taken (the filter then keeps every hotel). From the sort,
     * or while already sorting by distance, the sort switches to distance from this target.
     */
    fun applyDistanceTarget(target: DistanceTarget) {
        val distanceFilter = filters.distanceFilter
        val range = distanceFilter.hotels.distanceRangeTo(target)
        val current = distanceFilter.params?.distance
        val distance = if (openSource == DistanceTargetPickerOpenSource.FILTERS && current != null && current in range) {
            current
        } else {
            range.endInclusive
        }
        distanceFilter.setParams(distance, target)
        if (openSource == DistanceTargetPickerOpenSource.SORT || sort.type is Sort.Type.ByDistance) {
            sort.type = Sort.Type.ByDistance(target)
        }
    }

    private fun items(results: Search.Results): List<DistanceTargetPickerItemModel> {
        val items = mutableListOf<DistanceTargetPickerItemModel>()
        items += DistanceTargetPickerItemModel.GroupTitle(stringProvider.getString(R.string.hl_your_location))
        items += DistanceTargetPickerItemModel.UserLocation

        val destination = results.initialData.searchParams.destinationData
        if (destination is DestinationData.MapPoint && destination.type != DestinationType.USER_LOCATION) {
            items += DistanceTargetPickerItemModel.DestinationPoint.SearchPoint(
                DistanceTarget.SingleLocation.SearchPoint(destination.location)
            )
        }
        // The map row shows the point picked last (filter or sort), else the searched place; a click
        // opens the location picker.
        val pickedPoint = (filters.distanceFilter.params?.distanceTarget as? DistanceTarget.SingleLocation.MapPoint)
            ?: ((sort.type as? Sort.Type.ByDistance)?.distanceTarget as? DistanceTarget.SingleLocation.MapPoint)
            ?: DistanceTarget.SingleLocation.MapPoint(destination.location)
        items += DistanceTargetPickerItemModel.DestinationPoint.MapPoint(pickedPoint)

        val cities = (results.poisInCities.keys + results.hotels.map { it.hotel.city }).distinctBy { it.id }
        val categories = results.hotels
            .flatMap { it.hotel.nearestPoisByCategory.keys }
            .distinct()
            .filter { it in GROUP_CATEGORIES }
        val pois = results.poisInCities.values.flatten().distinctBy { it.id }

        val places = cities.map { DistanceTarget.SingleLocation.CityCenter(it.centerCoordinates, it.name) } +
            categories.map { DistanceTarget.MultipleLocations(it) } +
            pois.map { DistanceTarget.SingleLocation.Poi(it) }
        if (places.isNotEmpty()) {
            items += DistanceTargetPickerItemModel.GroupTitle(stringProvider.getString(R.string.hl_dp_group_title_pois))
            items += places.map { DistanceTargetPickerItemModel.Poi(it) }
        }
        return items
    }

    private companion object {
        val GROUP_CATEGORIES = listOf("beach", "ski_lift", "metro_station")
    }
}
