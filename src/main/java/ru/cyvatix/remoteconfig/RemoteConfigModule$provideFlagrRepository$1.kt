package ru.cyvatix.remoteconfig

import cyvatix.common.preferences.AppPreferences

/**
 * The app's currency for the feature flags service, read at each request (it follows the
 * settings).
 */
class `RemoteConfigModule$provideFlagrRepository$1`(private val preferences: AppPreferences) : () -> String {

    override fun invoke(): String = preferences.currency.get()
}
