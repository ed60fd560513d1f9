/*
 * Turns search-map and hotel-map items into map annotations, and also checks whether a host is the
 * selected one. Whatever is passed to a constructor is kept in contributions. Each method casts
 * contributions back to the type it needs, so the constructor used decides which methods can run.
 * The annotation builders need a ViewPool, and the host check on a blank selection needs a
 * DefaultHostHolder.
 */
package dagger.internal

import cyvatix.common.devsettings.host.domain.HostRepository
import cyvatix.common.devsettings.host.domain.model.Host
import com.google.android.gms.dynamic.IObjectWrapper
import com.calbelor.ui.screen.hotel.map.HotelMapView
import com.calbelor.ui.screen.search.map.ResultsMapModel
import com.calbelor.ui.screen.search.map.rendering.annotation.Annotations
import com.calbelor.ui.screen.search.map.rendering.annotation.Annotations.CurrentHotelAnnotation
import com.calbelor.ui.screen.search.map.rendering.annotation.Annotations.HotelMapPoiAnnotation
import com.calbelor.ui.screen.search.map.rendering.annotation.ViewPool
import com.calbelor.ui.screen.search.map.rendering.annotation.base.Annotation
import com.calbelor.ui.screen.search.map.rendering.annotation.base.ViewBasedAnnotation
import com.calbelor.ui.screen.search.map.rendering.utils.shouldRenderedAsGroup
import com.yandex.metrica.logger.DefaultHostHolder
import java.util.Objects

class MapBuilder<K, V> {

    /**
     * Typed as Any so that one field can hold an IObjectWrapper, a DefaultHostHolder or a
     * ViewPool; readers cast it at the point of use.
     */
    val contributions: Any

    constructor(contributions: IObjectWrapper) {
        // A null argument fails here with a NullPointerException whose message is "null
        // reference".
        Objects.requireNonNull(contributions, "null reference")
        this.contributions = contributions
    }

    /**
     * Only the first item is checked, so [HotelWithPrice, Poi] yields true, and an empty list
     * throws NoSuchElementException.
     */
    fun containsHotelsWithPrice(mapItems: List<ResultsMapModel.ViewModel.MapItem>): Boolean {
        return mapItems.first() is ResultsMapModel.ViewModel.MapItem.Hotel.HotelWithPrice
    }

    /**
     * A cluster without prices becomes one without-price marker, and its items are not passed on.
     */
    fun createClusterAnnotation(items: List<ResultsMapModel.ViewModel.MapItem>): Annotation {
        return if (containsHotelsWithPrice(items)) {
            createHotelWithPriceClusterMarker(items)
        } else {
            Annotations.HotelWithoutPriceAnnotation(contributions as ViewPool)
        }
    }

    fun createHotelAnnotation(mapItem: ResultsMapModel.ViewModel.MapItem.Hotel): ViewBasedAnnotation {
        // Prices shown on the marker come from the HotelWithPrice item itself; other hotels get a
        // marker built only from the pool.
        return if (mapItem is ResultsMapModel.ViewModel.MapItem.Hotel.HotelWithPrice) {
            Annotations.HotelWithPriceAnnotation(contributions as ViewPool, mapItem)
        } else {
            Annotations.HotelWithoutPriceAnnotation(contributions as ViewPool)
        }
    }

    fun <T : ResultsMapModel.ViewModel.MapItem> createHotelWithPriceClusterMarker(mapItems: List<T>): Annotation {
        // The list is handed whole to either the group or the cluster annotation, as
        // shouldRenderedAsGroup decides.
        return if (mapItems.shouldRenderedAsGroup()) {
            Annotations.HotelWithPriceGroupAnnotation(contributions as ViewPool, mapItems)
        } else {
            Annotations.HotelWithPriceClusterAnnotations(contributions as ViewPool, mapItems)
        }
    }

    fun createItemAnnotation(item: ResultsMapModel.ViewModel.MapItem): Annotation {
        // The when must cover every MapItem subtype; DistanceTarget is the only branch built
        // without the ViewPool.
        return when (item) {
            is ResultsMapModel.ViewModel.MapItem.Hotel -> createHotelAnnotation(item)
            is ResultsMapModel.ViewModel.MapItem.DestinationHotel -> Annotations.DestinationHotelAnnotation(contributions as ViewPool)
            is ResultsMapModel.ViewModel.MapItem.DestinationPoint -> Annotations.DestinationPointAnnotation(contributions as ViewPool, item)
            is ResultsMapModel.ViewModel.MapItem.DistanceTarget -> Annotations.DistanceTargetAnnotation(item)
            is ResultsMapModel.ViewModel.MapItem.Poi -> Annotations.PoiAnnotation(contributions as ViewPool, item)
        }
    }

    // A blank selection stands for the repository's default host.
    operator fun invoke(selectedHost: Host, host: Host): Boolean {
        return if (selectedHost.value.isBlank()) {
            // This branch works only on an instance built from DefaultHostHolder, whose hostRepository must be a
            // HostRepository. Whitespace-only selections also land here.
            val contributions = this.contributions as DefaultHostHolder
            (contributions.hostRepository as HostRepository).defaultHost == host
        } else {
            // A non-blank selection matches only a Host equal to it under Host's equals.
            selectedHost == host
        }
    }

    /**
     * An instance built here supports invoke, but its annotation methods fail their ViewPool
     * casts.
     */
    constructor(contributions: DefaultHostHolder) {
        this.contributions = contributions
    }

    /**
     * An instance built here supports the annotation builders, but invoke fails its cast on a
     * blank selection.
     */
    constructor(contributions: ViewPool) {
        this.contributions = contributions
    }

    fun createItemAnnotation(item: HotelMapView.MapItem, isHighLighted: Boolean): Annotation {
        // Only POI markers take the highlight flag; the current hotel's marker is built without
        // it.
        return when (item) {
            is HotelMapView.MapItem.Poi -> HotelMapPoiAnnotation(contributions as ViewPool, item, isHighLighted)
            is HotelMapView.MapItem.CurrentHotel -> CurrentHotelAnnotation(contributions as ViewPool, item)
        }
    }
}
