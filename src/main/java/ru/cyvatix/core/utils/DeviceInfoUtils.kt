package ru.cyvatix.core.utils

import android.content.Context
import android.content.res.Configuration

/**
 * Screen facts of the device as the search API wants them.
 */
object DeviceInfoUtils {

    /**
     * "widthxheight" in pixels of the display.
     */
    fun getResolution(context: Context): String {
        val metrics = context.resources.displayMetrics
        return "${metrics.widthPixels}x${metrics.heightPixels}"
    }

    /**
     * A large or extra-large screen counts as a tablet.
     */
    fun isTablet(context: Context): Boolean {
        val size = context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE
    }

    fun getDeviceTypeName(context: Context): String = if (isTablet(context)) "tablet" else "phone"
}
