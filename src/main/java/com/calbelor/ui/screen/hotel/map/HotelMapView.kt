package com.calbelor.ui.screen.hotel.map

import android.location.Location
import cyvatix.common.mvp.MvpView
import com.calbelor.api.model.Coordinates
import com.calbelor.api.model.Hotel
import com.calbelor.api.model.PoiZone
import com.ixdelia.utils.BuildInfo
import io.reactivex.Observable

/**
 * Exposes UI events as an Rx stream instead of callbacks; the presenter subscribes to it.
 */
interface HotelMapView : MvpView {
    fun getEventStream(): Observable<Action>
    fun bindTo(model: HotelMapViewModel)
    fun showUserLocationUnavailable()
    fun showLocationPermissionDialog(buildInfo: BuildInfo)
    fun showUserLocation(location: Location)
    fun showPoiZone(poiZone: PoiZone)

    sealed class SelectedItem {
        object None : SelectedItem()
        data class Item(val mapItem: MapItem) : SelectedItem()
    }

    sealed class Action {
        data class OnItemClick(val item: MapItem?): Action()
        object OnMyLocationClick: Action()
        object OnUnselectItem: Action()
        object OnPoiZoneClick: Action()
        data class OnNavigationClick(val hotelLocation: Coordinates): Action()
    }

    sealed class MapItem {
        abstract val title: String
        abstract val position: Coordinates
        abstract val key: String

        /**
         * zIndex defaults to 0 here and to 3 for the current hotel.
         */
        data class Poi(
            override val title: String,
            override val position: Coordinates,
            val zIndex: Float = 0f,
            val categoryId: String,
            val categoryName: String,
            val distanceToHotel: String?,
            val cityId: Int = 0,
        ) : MapItem() {
            /**
             * Key combines category and coordinates, so two POIs of one category at the same
             * position share a key.
             */
            override val key: String = categoryId + position.toString()
        }

        data class CurrentHotel(
            override val title: String,
            override val position: Coordinates,
            val zIndex: Float = 3F,
            val hotel: Hotel,
        ) : MapItem() {
            /**
             * Key is the hotel id as text, independent of title or position.
             */
            override val key: String = hotel.id.toString()
        }
    }
}
