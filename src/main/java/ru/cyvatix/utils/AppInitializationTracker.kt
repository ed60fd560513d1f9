package ru.cyvatix.utils

/**
 * Tells whether the app finished its initialization in this process. A saved activity state
 * from a killed process is not restored until it has.
 */
object AppInitializationTracker {
    @JvmStatic
    @Volatile
    var isAppInitialized: Boolean = false
}
