/*
 * Turns raw sensor angles from OrientationEventListener into coarse codes 0, 1 or 3, and calls
 * onOrientationSwitched only when the code changes. A reading is dropped unless it agrees with the
 * system configuration's portrait or landscape state. lastOrientation is a companion field, so
 * every instance reads and updates the same baseline.
 */
package app.device.orientation

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.view.OrientationEventListener

abstract class OrientationListener(context: Context) : OrientationEventListener(context) {
    companion object {
        @JvmField
        var lastOrientation = 0
    }

    abstract fun onOrientationSwitched(oldOrientation: Int, newOrientation: Int)

    override fun onOrientationChanged(orientation: Int) {
        // Negative angles, such as ORIENTATION_UNKNOWN while the device lies flat, are ignored.
        if (orientation < 0) return

        // Sensor angle mapped to 0 (upright or upside down), 3 or 1 (either side)
        var newOrientation: Int? =
            when (orientation) {
                in 0..45 -> 0
                in 46..135 -> 3
                in 136..225 -> 0
                in 226..315 -> 1
                else -> 0
            }

        if ("nativeapp" == "nativeapp") {
            // Example: a sensor angle of 270 maps to 1 and is kept under a landscape
            // configuration, but under portrait it becomes null and nothing fires.
            val configOrientation =
                when (Resources.getSystem().configuration.orientation) {
                    Configuration.ORIENTATION_PORTRAIT -> 0
                    Configuration.ORIENTATION_LANDSCAPE -> 1
                    else -> null
                }
            // Only accept a sensor reading that agrees with the system configuration
            val matches = (newOrientation == 0 && configOrientation == 0) ||
                ((newOrientation == 3 || newOrientation == 1) && configOrientation == 1)
            if (!matches) newOrientation = null
        }

        if (newOrientation != null && newOrientation != lastOrientation) {
            onOrientationSwitched(lastOrientation, newOrientation)

            // Updated only after the callback, so subclasses still see the previous value in
            // lastOrientation while handling the switch.
            lastOrientation = newOrientation
        }
    }
}
