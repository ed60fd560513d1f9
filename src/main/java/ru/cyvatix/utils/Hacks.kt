package ru.cyvatix.utils

/**
 * App-wide guard against double taps: a click within [DOUBLE_CLICK_WINDOW_MS] of the last
 * accepted one is dropped.
 */
object Hacks {

    private const val DOUBLE_CLICK_WINDOW_MS = 700L

    /** Time in ms of the last accepted click; 0 before the first. */
    @JvmStatic
    var lastClickTime: Long = 0L

    /**
     * True when the click should be ignored (the last accepted click was less than 700 ms ago);
     * otherwise the click is accepted and its time recorded. A clock set backwards never blocks.
     */
    @JvmStatic
    fun needToPreventDoubleClick(): Boolean {
        val now = System.currentTimeMillis()
        val sinceLastClick = now - lastClickTime
        if (sinceLastClick in 0 until DOUBLE_CLICK_WINDOW_MS) return true
        lastClickTime = now
        return false
    }
}
