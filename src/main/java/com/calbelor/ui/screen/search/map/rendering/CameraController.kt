/*
 * Sets the map padding and drives the camera for the results map. The constructor applies padding
 * once, choosing the side edge from the is_rtl flag. moveTo either jumps or animates to an update.
 * createBounds computes the area to frame for a set of points plus one position, falling back to a
 * fixed radius when there are no points and enlarging bounds that are too small.
 */
package com.calbelor.ui.screen.search.map.rendering

import com.calbelor.ui.screen.search.map.ResultsMapModel
import com.calbelor.utils.kotlin.computeOffset
import com.calbelor.utils.kotlin.simpleDistanceTo
import com.calbelor.utils.kotlin.toBoundsWithRadius
import com.ixdelia.maps.CameraUpdate
import com.ixdelia.maps.JetMap
import com.ixdelia.maps.clustering.quadtree.QuadTreePoint
import com.ixdelia.maps.model.CameraPosition
import com.ixdelia.maps.model.LatLng
import com.ixdelia.maps.model.LatLngBounds
import com.ixdelia.utils.resources.ValueProvider
import ru.cyvatix.core.R

class CameraController(
    val map: JetMap,
    val cameraConfiguration: CameraConfiguration,
    private val valueProvider: ValueProvider
) {

    var items: List<ResultsMapModel.ViewModel.MapItem>? = null

    /**
     * Side padding goes into the first edge argument when is_rtl is true and into the third
     * otherwise; top and bottom are the same in both branches.
     */
    init {
        if (valueProvider.getBoolean(R.bool.is_rtl)) {
            map.original.setPadding(
                cameraConfiguration.sidePadding,
                cameraConfiguration.topPadding,
                0,
                cameraConfiguration.bottomPadding
            )
        } else {
            map.original.setPadding(
                0,
                cameraConfiguration.topPadding,
                cameraConfiguration.sidePadding,
                cameraConfiguration.bottomPadding
            )
        }
    }

    /**
     * If no duration is given, it is read from the platform's short animation time on each call;
     * the animation callback does nothing on finish or cancel.
     */
    fun moveTo(
        update: CameraUpdate,
        animate: Boolean = false,
        duration: Int = valueProvider.getInteger(android.R.integer.config_shortAnimTime)
    ) = if (!animate) {
        map.moveCamera(update)
    } else {
        map.animateCamera(update, duration, object : JetMap.CancelableCallback {
            override fun onFinish() {}

            override fun onCancel() {}
        })
    }

    /**
     * The result always contains position; with no items it is a box of
     * CAMERA_USER_LOCATION_BOUNDS_RADIUS around position.
     */
    fun createBounds(items: List<QuadTreePoint>, position: LatLng): LatLngBounds =
        if (items.isEmpty()) {
            position.toBoundsWithRadius(CAMERA_USER_LOCATION_BOUNDS_RADIUS)
        } else {
            var bounds = items.boundsWithPoint(position)
            // Widen too small bounds around their center so the camera does not zoom in too far
            if (bounds.northeast.simpleDistanceTo(bounds.southwest) < CAMERA_VIEW_MIN_BOUNDS_DISTANCE) {
                val center = bounds.center
                // Half of 500.0 is 250.0, offset at 45 and 225 degrees. Corners that were 100
                // apart become two points 250 from the center, about 500 apart along the diagonal.
                val distance = (CAMERA_VIEW_MIN_BOUNDS_DISTANCE / 2).toDouble()
                val ne = center.computeOffset(distance, 45.0)
                val sw = center.computeOffset(distance, 225.0)
                val builder = LatLngBounds.builder()
                builder.include(ne)
                builder.include(sw)
                bounds = builder.build()
            }
            bounds
        }

    /**
     * The extra points are always included, so the builder gets at least one point even when every
     * item's position is null; such items are skipped.
     */
    private fun <T : QuadTreePoint> List<T>.boundsWithPoint(vararg points: LatLng): LatLngBounds {
        val builder = LatLngBounds.builder()
        points.forEach { builder.include(it) }
        forEach { it.position?.let(builder::include) }
        return builder.build()
    }

    /**
     * Only the three padding values are read in this class.
     */
    data class CameraConfiguration(
        val topPadding: Int,
        val sidePadding: Int,
        val bottomPadding: Int,
        val attachedMarkerTopPadding: Int,
        val generalViewBoundsPadding: Int,
        val userLocationBoundsPadding: Int,
        val initialPosition: CameraPosition?,
        val viewportWidth: Int,
        val viewportHeight: Int,
        val shouldAnimate: Boolean
    )

    companion object {
        private const val CAMERA_VIEW_MIN_BOUNDS_DISTANCE = 500.0
        private const val CAMERA_USER_LOCATION_BOUNDS_RADIUS = 50000.0
    }
}
