/*
 * Persists the server's user-required flag in SharedPreferences.
 */
package ru.cyvatix.repositories.subscriptions

import android.content.SharedPreferences

import androidx.core.content.edit

import javax.inject.Inject

class SubscriptionsPreferences @Inject constructor(
     val preferences: SharedPreferences
) {

    /**
     * Reads default to true, so access needs a login until a server value is saved; writes use
     * edit, which applies asynchronously.
     */
    var isUserRequired: Boolean
        get() = preferences.getBoolean(PREF_IS_USER_REQUIRED, true)
        set(value) = preferences.edit { putBoolean(PREF_IS_USER_REQUIRED, value) }

    companion object {
        private const val PREF_IS_USER_REQUIRED = "pref_is_user_required"
    }
}
