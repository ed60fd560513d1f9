/*
 * Draws the polygons of a PoiZone on the map and replaces whatever was drawn before. Fill color,
 * stroke color and stroke width are read once from resources when the renderer is built. Each
 * render call removes the shapes held in renderedPolygons, adds one map polygon for every polygon
 * in every level, and keeps the returned handles so the next call can remove them.
 */
package com.calbelor.ui.screen.map.poizone

import android.content.Context
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.PolygonOptions
import com.calbelor.api.model.PoiZone
import com.ixdelia.maps.JetMap
import com.ixdelia.maps.model.LatLng
import com.ixdelia.maps.model.Polygon
import ru.cyvatix.core.R

class PoiZoneRenderer(context: Context, private val map: JetMap) {

    private val polygonFillColor = ContextCompat.getColor(context, R.color.hl_polygon_fill)
    private val polygonStrokeColor = ContextCompat.getColor(context, R.color.hl_polygon_stroke)
    private val polygonStrokeWidth = context.resources.getDimensionPixelSize(R.dimen.hl_polygon_stroke_width).toFloat()

    var renderedPolygons: List<Polygon> = emptyList()

    fun render(zone: PoiZone) {
        if (renderedPolygons.isNotEmpty()) {
            renderedPolygons.forEach { polygon -> polygon.original.remove() }
            renderedPolygons = emptyList()
        }

        // A level with null polygons adds nothing, while a polygon with null coordinates is still
        // added with no points. For example, levels holding 3 and null polygons give 3 handles.
        renderedPolygons = zone.levels.flatMap { level ->
            level.polygons.orEmpty().map { polygon ->
                val options = PolygonOptions()
                    .addAll(
                        polygon.coordinates.orEmpty()
                            .map { coordinates -> LatLng(coordinates.latitude, coordinates.longitude) }
                            .map { latLng -> latLng.original }
                    )
                    .fillColor(polygonFillColor)
                    .strokeColor(polygonStrokeColor)
                    .strokeWidth(polygonStrokeWidth)
                Polygon(map.original.addPolygon(options))
            }
        }
    }
}
