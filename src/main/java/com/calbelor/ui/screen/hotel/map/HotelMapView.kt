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
        abstract val name: String
        abstract val coordinates: Coordinates
        abstract val key: String

        /** Marker z-index: POIs 0 unless given, the current hotel 3. */
        abstract val importance: Float

        /** Where the marker stands. */
        val position: Coordinates
            get() = coordinates

        /**
         * key is the POI's category (or score id), so markers sharing one collapse to a single
         * marker; title is the category's display name.
         */
        data class Poi(
            override val name: String,
            override val coordinates: Coordinates,
            override val importance: Float = 0f,
            override val key: String,
            val title: String,
            val distanceTo: String?,
            val cityId: Int = 0,
        ) : MapItem()

        data class CurrentHotel(
            override val name: String,
            override val coordinates: Coordinates,
            override val importance: Float = 3F,
            val hotel: Hotel,
        ) : MapItem() {
            /**
             * Key is the hotel id as text, independent of name or position.
             */
            override val key: String = hotel.id.toString()
        }
    }
}
