package cyvatix.common.ui.util

import android.os.SystemClock
import java.util.concurrent.TimeUnit

/**
 * Lets one click through per [interval]: a click that comes sooner than that after the last one let
 * through is to be dropped.
 */
class DoubleClickPreventer(interval: Long, unit: TimeUnit) {

    private val intervalMillis = unit.toMillis(interval)

    private var lastClickTime = 0L

    /**
     * Returns true when the click must be dropped. A click let through starts a new interval.
     */
    fun preventDoubleClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime != 0L && now - lastClickTime < intervalMillis) return true
        lastClickTime = now
        return false
    }
}
