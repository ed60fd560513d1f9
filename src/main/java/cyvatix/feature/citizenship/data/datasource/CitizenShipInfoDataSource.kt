/*
 * Stores one boolean flag in the given SharedPreferences under a fixed key.
 */
package cyvatix.feature.citizenship.data.datasource

import android.content.SharedPreferences

/**
 * Keeps the "citizenship info was shown" mark in [sharedPreferences].
 */
class CitizenShipInfoDataSource(private val sharedPreferences: SharedPreferences) {

    /**
     * false until the flag has been written.
     */
    var isCitizenshipInfoShown: Boolean
        get() = sharedPreferences.getBoolean(KEY_CITIZENSHIP_INFO_SHOWN, false)
        set(value) {
            // apply() updates the in-memory value at once, so the getter sees it even before it
            // reaches disk.
            sharedPreferences.edit().putBoolean(KEY_CITIZENSHIP_INFO_SHOWN, value).apply()
        }

    private companion object {
        const val KEY_CITIZENSHIP_INFO_SHOWN = "citizenship_info_shown"
    }
}
