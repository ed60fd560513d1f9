/*
 * Loads the selectable POI zones around the search destination and tracks which one the user
 * picked. poiZones fetches the list, orders it and puts a leading "none" entry first.
 * selectedPoiZoneStream holds the picked title, and selectedPoiZone joins the list and the title
 * to resolve the picked zone.
 */
package com.calbelor.ui.screen.map.poizone.selector

import com.calbelor.api.CalbelorApi
import com.calbelor.api.model.Coordinates
import com.calbelor.api.model.PoiZone
import com.calbelor.sdk.model.SearchParams
import com.jakewharton.rxrelay2.BehaviorRelay
import com.ixdelia.utils.resources.StringProvider
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import ru.cyvatix.core.R
import timber.log.Timber

class PoiZoneSelectorInteractor(
    api: CalbelorApi,
    searchParams: Maybe<SearchParams>,
    provider: StringProvider
) {
    val poiZones: Maybe<List<PoiZone>> = searchParams
        .map { it.destinationData.location }
        .flatMap { coordinates: Coordinates ->
            api.service.poiZones(
                coordinates.latitude.toFloat(),
                coordinates.longitude.toFloat(),
                api.locale(),
            )
                .map { it.toPoiZones() }
                .flatMapMaybe { zones ->
                    if (zones.isEmpty()) {
                        Timber.d("No poi zones")
                        Maybe.empty()
                    } else {
                        // Zones with no order sort last, so orders 2, null, 1 give none, 1, 2,
                        // null. POI_ZONE_NONE is read here only when a subscriber runs this chain,
                        // after the constructor has set it.
                        Maybe.just(listOf(POI_ZONE_NONE) + zones.sortedBy { it.order ?: Int.MAX_VALUE })
                    }
                }
                .onErrorComplete { error ->
                    Timber.w(error, "Failed to load poi zones")
                    // Returning true turns any load error into plain completion, so subscribers
                    // see the same outcome as an empty list.
                    true
                }
                .cache()
        }

    val POI_ZONE_NONE = PoiZone(
        provider.getString(R.string.hl_dont_show_poi_zone),
        emptyList(),
        "POI_ZONE_NONE",
        null,
    )

    val selectedPoiZoneStream: BehaviorRelay<String> = BehaviorRelay.createDefault(POI_ZONE_NONE.title)

    fun selectedPoiZone(): Observable<PoiZone> {
        return Observable.combineLatest(
            poiZones.toObservable(), selectedPoiZoneStream.distinctUntilChanged(), SelectedPoiZoneCombiner()
        )
    }
}


private class SelectedPoiZoneCombiner : BiFunction<List<PoiZone>, String, PoiZone> {
    override fun apply(poiZones: List<PoiZone>, selectedPoiZoneTitle: String): PoiZone {
        // If the title matches nothing, this falls back to the first entry, which is the none
        // zone. If no list is emitted, combineLatest never calls this.
        return poiZones.find { it.title == selectedPoiZoneTitle } ?: poiZones.first()
    }
}
