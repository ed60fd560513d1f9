package kotlin.text

import android.content.Context
import android.util.DisplayMetrics

// The app's own helper; the Kotlin library has no such function.

/**
 * True on a low density (ldpi) screen, where short formats fit better.
 */
fun isLowDensity(context: Context?): Boolean {
    val densityDpi = context?.resources?.displayMetrics?.densityDpi ?: return false
    return densityDpi <= DisplayMetrics.DENSITY_LOW
}
