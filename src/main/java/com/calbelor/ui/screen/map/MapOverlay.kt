/*
 * Draws a FrameLayout over the map that shows one enlarged view in place of a selected map marker.
 * attachMarker removes any view already shown and adds the new one, and a posted call places its
 * bottom center on the marker's projected screen point. It then grows the view from scale 1 to 1.5
 * with an overshoot and makes the map marker fully transparent once the growth ends. detachMarker
 * shrinks the view back to 1, makes the marker opaque again and removes the view when done.
 * attachAnimator and detachAnimator hold the running animations with their markers so later calls
 * can cancel or skip them. Touches go to the parent's first child and to gesture detectors that
 * call cameraMoveListener on scroll, double tap or pinch.
 */
package com.calbelor.ui.screen.map

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import androidx.core.view.GestureDetectorCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.calbelor.ui.utils.kotlin.isRtl
import com.ixdelia.maps.Projection
import com.ixdelia.maps.clustering.rendering.animation.FastOutSlowInInterpolator
import com.ixdelia.maps.model.LatLng
import com.ixdelia.maps.model.Marker

class MapOverlay @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs) {

    /**
     * Supplies the projection used to place the attached view; while it is null,
     * updateAttachedMarkerLayoutParams returns without moving anything.
     */
    var projectionProvider: (() -> Projection)? = null
    var cameraMoveListener: (() -> Unit)? = null

    private val gestureDetector = GestureDetector(context) {
        cameraMoveListener?.invoke()
    }
    /**
     * The running grow animation with its marker; equalsToAttached checks it as well, so a marker
     * that is still growing is not attached a second time.
     */
    private var attachAnimator: Pair<ValueAnimator, OverlayMarker>? = null
    /**
     * The running shrink animation; while it is set, detachMarker starts no second one.
     */
    private var detachAnimator: Pair<ValueAnimator, OverlayMarker>? = null
    var attachedMarker: OverlayMarker? = null
        private set

    fun attachMarker(marker: OverlayMarker) {
        // Same item already shown or growing: nothing to do.
        if (equalsToAttached(marker)) {
            return
        }

        // Only one view is shown at a time, so any previous view is removed and its marker made
        // opaque without animation.
        detachMarkerInstantly()

        // Grows from scale 1 to 1.5 over the platform's short animation time.
        val attachAnimator =
            ValueAnimator.ofFloat(1f, 1.5f)
                .setDuration(resources.getInteger(android.R.integer.config_shortAnimTime).toLong())
        val jetMarker = marker.marker
        val view = marker.view

        with(attachAnimator) {
            interpolator = OvershootInterpolator()
            addUpdateListener { animation ->
                val scale = (animation.animatedValue as Float)
                with(view) {
                    scaleX = scale
                    scaleY = scale
                }
            }
            addListener(
                doOnStart {
                    // Records the pair again on start; the same pair is also stored after start()
                    // below.
                    this@MapOverlay.attachAnimator = Pair(this, marker)
                    view.isVisible = true
                }
            )
            addListener(
                doOnEnd {
                    // The map marker is hidden only after the grow has finished.
                    jetMarker.original.alpha = 0f
                    this@MapOverlay.attachAnimator = null
                }
            )
        }

        view.isInvisible = true
        // Placement uses the view's width and height, so it is posted instead of run before
        // addView.
        view.post {
            updateAttachedMarkerLayoutParams()
        }

        addView(view)
        attachedMarker = marker
        attachAnimator.start()
        this.attachAnimator = Pair(attachAnimator, marker)
    }

    /**
     * Like attachMarker, but shows the view at once in its final (grown) state, with no animation.
     */
    fun attachMarkerInstantly(marker: OverlayMarker) {
        if (equalsToAttached(marker)) {
            return
        }
        detachMarkerInstantly()

        val view = marker.view
        view.scaleX = 1.5f
        view.scaleY = 1.5f
        view.isInvisible = true
        // No animator makes this view visible, so it is shown only after the posted placement
        // runs.
        view.post {
            updateAttachedMarkerLayoutParams()
            view.isVisible = true
        }
        addView(view)
        attachedMarker = marker
        marker.marker.original.alpha = 0f
    }

    fun detachMarker() {
        val attachAnimator = attachAnimator
        if (attachAnimator != null) {
            // Pausing leaves the view at whatever scale the grow had reached, and the shrink below
            // starts from that scale.
            attachAnimator.first.pause()
            this.attachAnimator = null
        }

        // At most one shrink runs at a time, and none starts when nothing is attached.
        if (detachAnimator == null && attachedMarker != null) {
            // Runs from the current scale down to 1, for example 1.5 to 1 after a finished grow.
            // If attachedMarker is null the let gives null, so detachAnimator stays null.
            detachAnimator =
                ValueAnimator.ofFloat(attachedMarker?.view?.scaleX ?: 1f, 1f)
                    .setDuration(resources.getInteger(android.R.integer.config_shortAnimTime).toLong())
                    .let { animator ->
                        attachedMarker?.let { marker ->
                            val jetMarker = marker.marker
                            val view = marker.view

                            with(animator) {
                                interpolator = FastOutSlowInInterpolator()
                                addUpdateListener { animation ->
                                    val scale = (animation.animatedValue as Float)
                                    with(view) {
                                        scaleX = scale
                                        scaleY = scale
                                    }
                                }
                                // One end listener frees the animator slot. The other removes the
                                // view and clears attachedMarker only if no other marker was
                                // attached in the meantime.
                                addListener(
                                    doOnEnd {
                                        detachAnimator = null
                                    }
                                )
                                addListener(
                                    doOnEnd {
                                        removeView(view)
                                        if (attachedMarker == marker) {
                                            attachedMarker = null
                                        }
                                    }
                                )
                            }

                            // The marker becomes opaque at the start of the shrink, so it is
                            // visible under the shrinking view.
                            jetMarker.original.alpha = 1f
                            animator.start()
                            Pair(animator, marker)
                        }
                    }
        }
    }

    fun detachMarkerInstantly() {
        // Cancelling a started animator also runs its end listeners, so the grow's listener sets
        // the marker's alpha to 0; the alpha is set back to 1 below, after the cancels.
        attachAnimator?.first?.cancel()
        attachAnimator = null
        detachAnimator?.first?.cancel()
        detachAnimator = null
        attachedMarker?.let { marker ->
            val jetMarker = marker.marker
            val view = marker.view
            jetMarker.original.alpha = 1f
            removeView(view)
        }
    }

    // Anchors the bottom center of the attached view to the marker's screen position
    private fun updateAttachedMarkerLayoutParams() {
        val marker = attachedMarker ?: return
        val jetMarker = marker.marker
        val view = marker.view
        val point = projectionProvider?.invoke()?.toScreenLocation(LatLng(jetMarker.original.position)) ?: return
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        // Worked example: with an overlay width of 1080, point.x 300 and a view width of 200, LTR
        // gives a left margin of 300 - 100 = 200, and RTL gives an end margin of 1080 - 300 - 100
        // = 680. In both cases the top margin point.y - height puts the view's bottom edge on the
        // point.
        if (isRtl) {
            params.setMargins(
                0,
                point.y - view.height,
                width - point.x - view.width / 2,
                params.bottomMargin
            )
        } else {
            params.setMargins(
                point.x - view.width / 2,
                point.y - view.height,
                0,
                params.bottomMargin
            )
        }
        view.layoutParams = params
    }

    /**
     * These return listeners without registering them; callers pass the result to addListener.
     */
    private inline fun ValueAnimator.doOnStart(
        crossinline action: ValueAnimator.() -> Unit
    ): Animator.AnimatorListener {
        val listener = object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator?) {
                action()
            }
        }
        return listener
    }

    private inline fun ValueAnimator.doOnEnd(
        crossinline action: ValueAnimator.() -> Unit
    ): Animator.AnimatorListener {
        val listener = object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
                action()
            }
        }
        return listener
    }

    /**
     * Matches by item, not by marker or view. It also counts a marker whose grow animation is
     * still running.
     */
    fun equalsToAttached(marker: OverlayMarker): Boolean =
        marker.item == attachedMarker?.item || marker.item == attachAnimator?.second?.item

    override fun onTouchEvent(event: MotionEvent): Boolean {
        (parent as? ViewGroup)?.getChildAt(0)?.dispatchTouchEvent(event)
        return gestureDetector.gestureDetector.onTouchEvent(event)
                || gestureDetector.scaleGestureDetector.onTouchEvent(event)
    }

    /**
     * item is the identity key used by equalsToAttached; marker is the map marker made transparent
     * while view is shown.
     */
    data class OverlayMarker(
        val marker: Marker,
        val item: Any,
        val view: View
    )

    class GestureDetector(
        context: Context,
        private val onMove: () -> Unit
    ) {

        val gestureDetector = GestureDetectorCompat(
            context,
            object : android.view.GestureDetector.SimpleOnGestureListener() {
                // Returning true for the down event lets the detector receive the rest of the
                // gesture.
                override fun onDown(e: MotionEvent): Boolean {
                    return true
                }

                override fun onDoubleTap(e: MotionEvent): Boolean {
                    onMove()
                    return false
                }

                override fun onScroll(
                    e1: MotionEvent,
                    e2: MotionEvent,
                    distanceX: Float,
                    distanceY: Float
                ): Boolean {
                    onMove()
                    return false
                }
            }
        )

        val scaleGestureDetector = ScaleGestureDetector(
            context,
            object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
                override fun onScale(detector: ScaleGestureDetector): Boolean {
                    onMove()
                    return false
                }
            }
        )
    }
}
