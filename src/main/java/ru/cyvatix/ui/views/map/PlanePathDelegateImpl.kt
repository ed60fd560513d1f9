/*
 * Draws a multi-segment flight route on a GoogleMap as dotted polylines with a text marker per
 * airport, then moves a plane marker along it as progress changes. Construction does all the
 * drawing: it samples a Bezier route interpolator, adds the polylines and city markers, and loads
 * the plane bitmap asynchronously, after which the initial progress is applied. setProgress maps
 * progress over max to a route fraction. Near the end it swaps the interpolator for an arc toward
 * the last point and then an endless circle around it, both driven by ValueAnimators. clear
 * removes every map object, cancels animation and drops the pending load.
 */
package ru.cyvatix.ui.views.map

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.BitmapFactory
import android.view.animation.LinearInterpolator
import com.facebook.appevents.FlushStatistics
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.Projection
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Dot
import com.google.android.gms.maps.model.Gap
import com.google.android.gms.maps.model.JointType
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import ru.cyvatix.core.R
import ru.cyvatix.repositories.plane.PlaneImageCacher
import ru.cyvatix.ui.views.map.interpolator.ArcInterpolator
import ru.cyvatix.ui.views.map.interpolator.BezierInterpolator
import ru.cyvatix.ui.views.map.interpolator.CircleInterpolator
import ru.cyvatix.ui.views.map.interpolator.MapRouteInterpolator

/**
 * segments must not be empty, since building the bounds and taking the first city marker both
 * throw without at least one point.
 */
class PlanePathDelegateImpl(
    private val context: Context,
    private val map: GoogleMap,
    private val planeImageCacher: PlaneImageCacher,
    private val max: Int,
    private val segments: List<PlanePathDelegate.RouteSegment>,
    private val initialProgress: Int
) : PlanePathDelegate {

    /**
     * Pending plane-bitmap load, disposed by clear so a late result cannot add a plane marker
     * after the map was cleared.
     */
    private var planeLoadDisposable: Disposable? = null
    private val textMarkerCreator = FlushStatistics(context)

    /**
     * Set only by searchCompleted; once true, reaching the end of the route no longer starts the
     * arc and circle animation.
     */
    private var searchCompleted: Boolean = false
    private var planeMarker: Marker? = null
    /**
     * Holds whichever arc or circle animator is running, so clear can cancel it and setProgress
     * can tell that the finishing animation already started.
     */
    private var circleAnimator: Animator? = null
    private val planetDotWidth =
        context.resources.getDimensionPixelSize(R.dimen.searching_plane_path_dot_width).toFloat()
    private val planePathDotOffset =
        context.resources.getDimensionPixelSize(R.dimen.searching_plane_path_dot_offset).toFloat()
    private val dotColor = context.resources.getColor(R.color.searching_map_path)

    private val cityMarkers: MutableList<Marker> = mutableListOf()
    private var routePolylines: MutableList<Polyline> = mutableListOf()
    /**
     * Reassigned from Bezier to arc to circle during the finishing animation; drawPlaneState
     * always reads the current one.
     */
    private var routeInterpolator: MapRouteInterpolator

    private val segmentsBounds: LatLngBounds
    /**
     * Fixed projection captured at zoom 10 in init, so interpolated positions do not depend on the
     * zoom the user is viewing.
     */
    private val projection: Projection

    init {
        // On a new instance the lists are empty, so this only resets the nullable fields.
        clear()
        // Bounds of every segment endpoint, later passed to the arc interpolator.
        segmentsBounds = segments.fold(LatLngBounds.Builder()) { builder, segment ->
            builder
                .include(segment.from)
                .include(segment.to)
        }.build()
        // Temporarily zooms to level 10 to take a projection snapshot, then restores the saved
        // camera so the view does not visibly change.
        val cameraPosition = map.cameraPosition
        map.moveCamera(CameraUpdateFactory.zoomTo(10f))
        projection = map.projection
        map.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))

        routeInterpolator = BezierInterpolator(projection, segments.map { it.from to it.to })

        var prevSegment: PlanePathDelegate.RouteSegment? = null
        segments.forEach { segment ->
            val fromAirport = segment.fromIata
            val toAirport = segment.toIata
            val fromLatLng = segment.from
            val toLatLng = segment.to
            val toMarkerIcon = textMarkerCreator.create(toAirport.orEmpty())
            // Skips the origin marker when it matches the previous destination code, so A→B, B→C
            // yields markers A, B, C. On the first segment prevSegment is null, so a null fromIata
            // also skips the origin marker.
            val fromMarkerIcon = if (prevSegment?.toIata != fromAirport) {
                textMarkerCreator.create(fromAirport.orEmpty())
            } else null
            if (fromMarkerIcon != null) {
                cityMarkers.add(createCityMarker(fromMarkerIcon, fromLatLng))
            }
            cityMarkers.add(createCityMarker(toMarkerIcon, toLatLng))
            prevSegment = segment
        }

        // Sampled route points, grouped by the segment they belong to
        val sizePoints = 500
        // Keys are segment indices in the order first met; LinkedHashMap keeps that order, so
        // polylines are added in route order.
        val points = LinkedHashMap<Float, MutableList<LatLng>>()
        (1..sizePoints)
            .map { it.toFloat() / sizePoints.toFloat() }
            .map {
                // Each sample t = i/500 (0.002 up to 1.0) gives a position and the segment it
                // falls in; t = 0 itself is not sampled.
                val result = routeInterpolator.interpolate(it)
                val position = result.position
                val segmentIndex = result.segmentIndex
                points.getOrPut(segmentIndex) { ArrayList() }.add(position)
            }
        // One geodesic polyline per segment group, styled as dots separated by gaps of
        // planePathDotOffset.
        points.forEach { (_, segmentPoints) ->
            routePolylines.add(
                map.addPolyline(
                    PolylineOptions().addAll(segmentPoints)
                        .geodesic(true)
                        .jointType(JointType.ROUND)
                        .width(planetDotWidth)
                        .color(dotColor)
                        .pattern(listOf(Gap(planePathDotOffset), Dot()))
                )
            )
        }

        // The plane's initial heading is taken at 10% of the route, not at its start.
        val interpolatorPoint = routeInterpolator.interpolate(0.1f)
        val angle = interpolatorPoint.angle

        // The plane starts on the first city marker, which is the first origin unless that marker
        // was skipped.
        val startMarkerPoint = cityMarkers.first().position

        // Tries the memory cache, then the SD card, then the default icon; any error falls back to
        // a drawable decoded from resources.
        planeLoadDisposable = planeImageCacher.fromMemoryMaybe
            .switchIfEmpty(planeImageCacher.fromSdCardMaybe)
            .switchIfEmpty(planeImageCacher.defaultIconSingle)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .onErrorReturn {
                BitmapFactory.decodeResource(
                    context.resources,
                    ru.bruimafia.officialtickets.R.drawable.new_plane
                )
            }
            .subscribe { bitmap ->
                planeMarker = map.addMarker(
                    MarkerOptions().icon(
                        BitmapDescriptorFactory.fromBitmap(bitmap)
                    )
                        .rotation(angle)
                        .zIndex(2f)
                        .anchor(0.5f, 0.5f)
                        .position(
                            startMarkerPoint
                        )
                )

                // Progress is applied only once the plane marker exists, because drawPlaneState
                // and the finishing animation both act on planeMarker.
                setProgress(initialProgress)
            }
    }

    /**
     * searchCompleted and routeInterpolator are not reset here.
     */
    override fun clear() {
        cityMarkers.forEach {
            it.remove()
        }
        routePolylines.forEach {
            it.remove()
        }
        planeMarker?.remove()
        // Cancelling calls onAnimationCancel before onAnimationEnd, and the cancelled flag set
        // there keeps the circle phase from starting.
        circleAnimator?.cancel()
        cityMarkers.clear()
        routePolylines.clear()
        planeLoadDisposable?.dispose()
        planeLoadDisposable = null
        planeMarker = null
        circleAnimator = null
    }

    private fun createCityMarker(image: BitmapDescriptor?, point: LatLng?) =
        map.addMarker(
            MarkerOptions()
                .anchor(0.5f, 0.5f)
                .zIndex(1f)
                .position(point)
                .icon(image)

        )


    /**
     * Changes nothing on the map while planeMarker is null, for example before the bitmap has
     * loaded.
     */
    private fun drawPlaneState(progress: Float) {
        routeInterpolator
            .interpolate(progress)
            .let {
                val position = it.position
                val angle = it.angle
                planeMarker?.rotation = angle
                planeMarker?.position = position
            }
    }

    override fun searchCompleted() {
        searchCompleted = true
    }

    /**
     * p is progress over max: with max 100, progress 50 puts the plane at fraction 0.5 of the
     * route, and progress 100 gives 1.0 and takes the finishing branch. With max 0, positive
     * progress gives infinity and progress 0 gives NaN, which matches neither branch.
     */
    override fun setProgress(progress: Int) {
        val p = progress.toFloat() / max.toFloat()
        if (p.toDouble() >= 0.999 && !searchCompleted) {
            // Starts the finishing animation only once until clear; later calls at the end do
            // nothing. If planeMarker is still null, nothing starts and circleAnimator stays null,
            // so a later call can try again.
            if (circleAnimator == null) {
                val endPoint = segments.lastOrNull()?.to
                if (endPoint != null) {
                    planeMarker?.let {
                        // From here on drawPlaneState follows the arc, including for any later
                        // progress below 0.999.
                        routeInterpolator = ArcInterpolator(
                            projection, endPoint, it.rotation, 0.2f, segmentsBounds
                        )

                        circleAnimator?.cancel()
                        // A 4-second linear run over the arc, which starts from the plane's
                        // current heading and heads toward endPoint.
                        val animator = ValueAnimator.ofFloat(0f, 1f)
                        animator.duration = 4000
                        animator.interpolator = LinearInterpolator()
                        animator.addUpdateListener { animation: ValueAnimator ->
                            val value = animation.animatedValue as Float
                            drawPlaneState(value)
                        }
                        animator.addListener(object : Animator.AnimatorListener {
                            private var cancelled = false
                            override fun onAnimationStart(animation: Animator) {}
                            override fun onAnimationEnd(animation: Animator) {
                                // Set when clear cancels this animator, so the circle does not
                                // start on a cleared map.
                                if (cancelled) return
                                // Circles endPoint through the plane marker's position at the end
                                // of the arc.
                                routeInterpolator = CircleInterpolator(
                                    projection,
                                    endPoint,
                                    it.position
                                )
                                circleAnimator?.cancel()
                                val cAnimator = ValueAnimator.ofFloat(0f, 1f)
                                cAnimator.duration = 8000
                                cAnimator.interpolator = LinearInterpolator()
                                cAnimator.addUpdateListener { update: ValueAnimator ->
                                    val value = update.animatedValue as Float
                                    drawPlaneState(value)
                                }
                                // Loops every 8 seconds until clear cancels it through
                                // circleAnimator.
                                cAnimator.repeatCount = ValueAnimator.INFINITE
                                cAnimator.start()
                                circleAnimator = cAnimator
                            }

                            override fun onAnimationCancel(animation: Animator) {
                                cancelled = true
                            }
                            override fun onAnimationRepeat(animation: Animator) {}
                        })
                        animator.start()
                        circleAnimator = animator
                    }
                }
            }
        } else if (p.toDouble() < 0.999) {
            // Below 0.999 the plane is placed directly at fraction p of the current interpolator.
            drawPlaneState(p)
        }
    }
}
