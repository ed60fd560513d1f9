package ru.cyvatix.utils

/**
 * Tells whether this run is the first launch of the app after install.
 */
object AppLaunchTracker {
    @JvmStatic
    @Volatile
    var isFirstLaunch: Boolean = false
}
