/*
 * Shows a hotel and a reference point on a map and signals through mapLoading when the map can be
 * shown. Callers set hotel and cityCenter, and optionally searchLocation, before the map calls
 * onMapReady. onMapReady adds both markers and fits the camera to them. Without Google services,
 * onFinishInflate hides the map container and signals at once instead.
 */
package com.calbelor.ui.screen.hotel.sharing

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.google.android.gms.maps.model.LatLngBounds
import com.calbelor.api.model.Coordinates
import com.calbelor.api.model.Hotel
import com.calbelor.utils.kotlin.toLatLng
import com.jakewharton.rxrelay2.ReplayRelay
import com.ixdelia.maps.CameraUpdateFactory
import com.ixdelia.maps.JetMap
import com.ixdelia.maps.OnMapReadyCallback
import com.ixdelia.maps.model.BitmapDescriptorFactory
import com.ixdelia.maps.model.LatLng
import com.ixdelia.maps.model.MarkerOptions
import com.ixdelia.utils.kotlin.isGoogleServicesAvailable
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.setDetailedMapStyle
import kotlinx.coroutines.setImmutableUiMode
import ru.cyvatix.core.R

class HotelSharingView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs), OnMapReadyCallback {

    /**
     * A ReplayRelay hands earlier emissions to late subscribers, so a signal sent before anyone
     * subscribes is not lost.
     */
    val mapLoading: ReplayRelay<Any> = ReplayRelay.create()

    val timestampFormat = SimpleDateFormat("dd.MM.yy, HH:mm", Locale.getDefault())

    /**
     * Read in onMapReady; if it is still unset at that point, access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var hotel: Hotel
    /**
     * Only used when searchLocation is null.
     */
    lateinit var cityCenter: Coordinates
    var searchLocation: Coordinates? = null

    private val hotelLatLng: LatLng
        get() = hotel.coordinates.toLatLng()

    private val searchLocationOrCityCenter: LatLng
        get() = searchLocation.let { it ?: cityCenter }.toLatLng()

    private fun setUpMap(map: JetMap) = with(map) {
        setDetailedMapStyle(context)
        setImmutableUiMode()

        addMarker(MarkerOptions().apply {
            anchor(0.4f, 0.9f)
            icon(BitmapDescriptorFactory.fromResource(R.drawable.hl_ic_map_marker_hotel))
            position(hotelLatLng)
        })

        addMarker(MarkerOptions().apply {
            anchor(0.5f, 0.5f)
            icon(BitmapDescriptorFactory.fromResource(R.drawable.hl_ic_map_poi_city_center))
            position(searchLocationOrCityCenter)
        })
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Without Google services there is no map to wait for
        if (!isInEditMode && !isGoogleServicesAvailable(context)) {
            findViewById<FrameLayout>(R.id.mapContainer).visibility = View.GONE
            mapLoading.accept(Any())
        }
    }

    override fun onMapReady(map: JetMap) {
        setUpMap(map)

        val latLng = hotel.coordinates.toLatLng()
        val builder = LatLngBounds.Builder()
        // Both points go into one bounds box, so the camera fit below keeps the hotel marker and
        // the reference marker in view.
        builder.include(latLng.original)
        builder.include(searchLocationOrCityCenter.original)
        val bounds = com.ixdelia.maps.model.LatLngBounds(builder.build())

        // Padding is half the standard offset by integer division, e.g. 15 px gives 7 px.
        map.moveCamera(CameraUpdateFactory.newLatLngBounds(
            bounds,
            resources.getDimensionPixelSize(R.dimen.hl_standard_offset) / 2
        ))

        // The signal waits for the loaded callback rather than firing in onMapReady, so it follows
        // the map's rendering, not just its creation.
        map.setOnMapLoadedCallback(object : JetMap.OnMapLoadedCallback {
            override fun onMapLoaded() {
                mapLoading.accept(Any())
            }
        })
    }

}
