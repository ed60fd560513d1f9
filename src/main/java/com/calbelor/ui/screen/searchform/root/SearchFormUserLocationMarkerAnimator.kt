package com.calbelor.ui.screen.searchform.root

import android.animation.ValueAnimator
import android.content.res.Resources
import com.ixdelia.maps.model.Marker

/**
 * Fades the user-location marker of the search form's map in, from transparent to opaque, over
 * the platform's medium animation time. A null marker (none was drawn) is left alone.
 */
class SearchFormUserLocationMarkerAnimator(
    private val resources: Resources,
    private val marker: Marker?,
) {

    fun animateAppearing() {
        val marker = marker ?: return
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = resources.getInteger(android.R.integer.config_mediumAnimTime).toLong()
            addUpdateListener { marker.setAlpha(it.animatedValue as Float) }
            start()
        }
    }
}

/**
 * The marker's opacity; setting it fades the marker.
 */
var Marker.alpha: Float
    get() = original.alpha
    set(value) = setAlpha(value)
