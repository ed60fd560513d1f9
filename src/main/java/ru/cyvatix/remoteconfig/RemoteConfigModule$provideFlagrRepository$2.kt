package ru.cyvatix.remoteconfig

import cyvatix.common.preferences.AppPreferences

/**
 * The app's region for the feature flags service, read at each request (it follows the
 * settings).
 */
class `RemoteConfigModule$provideFlagrRepository$2`(private val preferences: AppPreferences) : () -> String {

    override fun invoke(): String = preferences.appRegion.get()
}
