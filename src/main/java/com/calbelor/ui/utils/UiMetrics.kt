/*
 * Reads the app bar and status bar heights in pixels once, while the object is built from the
 * given Context, and keeps them as fixed values.
 */
package com.calbelor.ui.utils

import android.content.Context
import android.util.TypedValue
import ru.cyvatix.core.R

class UiMetrics(private val context: Context) {

    /**
     * Uses the theme's actionBarSize converted with the display metrics. If the theme does not
     * define that attribute, it falls back to the default action bar height dimension.
     */
    val appBarHeight: Int = with(TypedValue()) {
        if (context.theme.resolveAttribute(R.attr.actionBarSize, this, true)) {
            TypedValue.complexToDimensionPixelSize(data, context.resources.displayMetrics)
        } else {
            context.resources.getDimensionPixelSize(R.dimen.abc_action_bar_default_height_material)
        }
    }

    init {
        // Bottom navigation height is resolved but not kept
        context.resources.getDimensionPixelSize(R.dimen.hl_bottom_nav_height)
    }

    /**
     * getIdentifier returns 0 when the platform has no such dimension, and the height is then
     * reported as 0.
     */
    val statusBarHeight: Int = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        .let { resId ->
            if (resId == 0) 0 else context.resources.getDimensionPixelSize(resId)
        }
}
