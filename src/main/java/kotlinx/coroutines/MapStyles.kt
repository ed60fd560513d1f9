package kotlinx.coroutines

import android.content.Context
import android.location.Location
import com.google.android.gms.maps.model.MapStyleOptions
import com.ixdelia.maps.JetMap
import com.ixdelia.maps.clustering.projection.Point
import com.ixdelia.maps.model.LatLng
import com.ixdelia.maps.model.LatLngBounds
import ru.cyvatix.core.R
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.exp
import kotlin.math.ln
import kotlin.math.sin

// Map helpers of the app; the coroutines library has none of these.

/**
 * The raw resource with the map style: the detailed one shows points of interest and transit.
 */
fun Context.getMapStyle(detailed: Boolean): Int =
    if (detailed) R.raw.map_style_detailed else R.raw.map_style

fun JetMap.setDetailedMapStyle(context: Context) {
    original.setMapStyle(MapStyleOptions.loadRawResourceStyle(context, context.getMapStyle(true)))
}

@JvmName("setDetailedMapStyleOf")
fun setDetailedMapStyle(map: JetMap, context: Context) = map.setDetailedMapStyle(context)

/**
 * Hides the map's own buttons: compass, toolbar, my-location button, zoom controls and level
 * picker.
 */
fun JetMap.setDefaultUiMode() {
    with(uiSettings) {
        setCompassEnabled(false)
        setMapToolbarEnabled(false)
        setMyLocationButtonEnabled(false)
        setZoomControlsEnabled(false)
        setIndoorLevelPickerEnabled(false)
    }
}

@JvmName("setDefaultUiModeOf")
fun setDefaultUiMode(map: JetMap) = map.setDefaultUiMode()

/**
 * The default mode with every gesture off, so the map stays where the app puts it.
 */
fun JetMap.setImmutableUiMode() {
    setDefaultUiMode()
    original.uiSettings.setAllGesturesEnabled(false)
}

fun Location.toLatLng(): LatLng = LatLng(latitude, longitude)

/**
 * The position on the spherical Mercator plane where the world spans 0 to 1.
 */
fun LatLng.toPoint(): Point {
    val x = longitude / 360 + 0.5
    val sinLatitude = sin(Math.toRadians(latitude))
    val y = 0.5 * ln((1 + sinLatitude) / (1 - sinLatitude)) / -(2 * PI) + 0.5
    return Point(x, y)
}

@JvmName("toPointOf")
fun toPoint(latLng: LatLng): Point = latLng.toPoint()

/**
 * The map area of the square of side span centred on point.
 */
fun createBondsFromSpan(point: Point, span: Double): LatLngBounds {
    val halfSpan = span / 2
    return LatLngBounds.Builder()
        .include(toLatLng(point.x - halfSpan, point.y + halfSpan))
        .include(toLatLng(point.x + halfSpan, point.y - halfSpan))
        .build()
}

private fun toLatLng(x: Double, y: Double): LatLng {
    val longitude = (x - 0.5) * 360
    val latitude = 90 - Math.toDegrees(atan(exp((y - 0.5) * 2 * PI)) * 2)
    return LatLng(latitude, longitude)
}
