package com.ixdelia.maps.clustering.rendering.animation

import android.view.animation.Interpolator
import androidx.core.view.animation.PathInterpolatorCompat

/**
 * Speeds up quickly and slows down gently: the cubic curve through (0.4, 0) and (0.2, 1).
 */
class FastOutSlowInInterpolator : Interpolator by PathInterpolatorCompat.create(0.4f, 0f, 0.2f, 1f)
