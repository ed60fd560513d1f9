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
import java.util.concurrent.atomic.AtomicReference

class LocationPickerInteractor(
    val openSource: LocationPickerOpenSource,
    val searchRepository: SearchRepository,
    val distanceFormatter: DistanceFormatter,
    val profilePreferences: ProfilePreferences,
    val filters: Filters,
    val sort: Sort,
) {

    val quadTree: FlushStatistics<LocationPickerView.MapItem> =
        FlushStatistics(4, 4)

    val clusteringAlgorithm = zza<LocationPickerView.MapItem>(
        1,
        14
    )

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
                    // Cleared first so no hotel from an earlier result stays in the tree.
                    quadTree.clear()
                    hotels.forEach { hotel ->
                        val point = LocationPickerView.MapItem(
                            hotel.hotel.coordinates.toLatLng(),
                            hotel.minPriceOffer?.price
                        )
                        quadTree.insert(point)
                    }
                    // Recorded only after every hotel is inserted.
                    lastHotels.lazySet(hotels)
                }
            }
    }
}
