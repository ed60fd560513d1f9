/*
 * Turns search results and camera events into the location picker's view models. filteredResults
 * drops the distance filter from each result and refills quadTree when the list changes.
 * mapItemsModel uses that stream only to make MapItemsMapper wait until the tree has been filled.
 * hotelsCountModel and radiusLabelModel produce the count and the label, and the mappers read this
 * instance's fields.
 */
package com.calbelor.ui.screen.filters.distance.locationpicker

import com.facebook.appevents.FlushStatistics
import com.google.android.gms.ads.mediation.zza
import com.calbelor.core.filters.Filters
import com.calbelor.core.filters.Sort
import com.calbelor.core.filters.applyFilters
import com.calbelor.core.profile.preferences.ProfilePreferences
import com.calbelor.sdk.SearchRepository
import com.calbelor.sdk.model.GodHotel
import com.calbelor.sdk.model.Search
import com.calbelor.utils.DistanceFormatter
import com.calbelor.utils.kotlin.toLatLng
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import java.util.concurrent.atomic.AtomicReference

class LocationPickerInteractor(
    val openSource: LocationPickerOpenSource,
    val searchRepository: SearchRepository,
    val distanceFormatter: DistanceFormatter,
    val profilePreferences: ProfilePreferences,
    val filters: Filters,
    val sort: Sort,
) {

    /**
     * Shared with MapItemsMapper, which clusters it on every camera change, and refilled only from
     * filteredResults' doOnNext.
     */
    val quadTree: FlushStatistics =
        FlushStatistics(4, 4)

    /**
     * MapItemsMapper calls cluster on this with quadTree, the camera bounds and a whole-number
     * zoom.
     */
    val clusteringAlgorithm = zza(
        1,
        14
    )

    /**
     * No share() is applied, so each subscriber (both combineLatest calls) runs its own map and
     * doOnNext. They share lastHotels and quadTree, so an equal list from a second subscriber
     * skips the rebuild.
     */
    val filteredResults: Observable<List<GodHotel>>

    init {
        // Last list the quad tree was built from; the tree is rebuilt only when the list changes
        val lastHotels = AtomicReference<List<GodHotel>>()
        filteredResults = searchRepository.searchStream
            .ofType(Search.Results::class.java)
            .map { result ->
                val filtersWithoutDistance = filters.childFilters - filters.distanceFilter
                result.hotels.applyFilters(filtersWithoutDistance)
            }
            .doOnNext { hotels ->
                if (lastHotels.get() == null || lastHotels.get() != hotels) {
                    // Clearing first keeps hotels from an earlier result out of the clusters.
                    quadTree.clear()
                    hotels.forEach { hotel ->
                        val point = LocationPickerView.MapItem(
                            hotel.hotel.coordinates.toLatLng(),
                            hotel.minPriceOffer?.price
                        )
                        // A null price is kept as null, and MapItemsMapper ranks it last when
                        // choosing a cluster's item.
                        quadTree.insert(point)
                    }
                    // Stored only after every insert, so the next comparison is against a fully
                    // built tree.
                    lastHotels.lazySet(hotels)
                }
            }
    }

    /**
     * Visible hotels, one per cluster, for each camera change once the quad tree holds the results.
     */
    fun mapItemsModel(
        cameraChanges: Observable<LocationPickerView.ViewAction.OnCameraChange>
    ): Observable<LocationPickerView.ViewModel> =
        Observable.combineLatest(
            cameraChanges,
            filteredResults,
            BiFunction<LocationPickerView.ViewAction.OnCameraChange, List<GodHotel>,
                LocationPickerView.ViewAction.OnCameraChange> { cameraChange, _ -> cameraChange }
        ).map(MapItemsMapper<LocationPickerView.ViewAction.OnCameraChange, LocationPickerView.ViewModel>(this))

    /**
     * The circle's radius as a label, while the camera moves and when it stops.
     */
    fun radiusLabelModel(
        cameraChanges: Observable<LocationPickerView.ViewAction.OnCameraChange>,
        cameraMoves: Observable<LocationPickerView.ViewAction.OnCameraMove>
    ): Observable<LocationPickerView.ViewModel> =
        Observable.merge(cameraChanges.map { it.circleRadius }, cameraMoves.map { it.circleRadius })
            .map(RadiusLabelMapper<Float, LocationPickerView.ViewModel>(this))

    /**
     * How many filtered hotels lie inside the circle.
     */
    fun hotelsCountModel(
        cameraChanges: Observable<LocationPickerView.ViewAction.OnCameraChange>
    ): Observable<LocationPickerView.ViewModel> =
        Observable.combineLatest(
            cameraChanges,
            filteredResults,
            HotelsCountCombiner<LocationPickerView.ViewAction.OnCameraChange, List<GodHotel>, LocationPickerView.ViewModel>()
        )
}
