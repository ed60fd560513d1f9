/*
 * Persists auth status, social network and profile fields in SharedPreferences and publishes auth
 * changes. Every authStatus assignment writes the preference, posts an AuthStatusChangedEvent on
 * the shared bus and pushes the value into a BehaviorRelay, so new subscribers get the latest
 * status. Construction forces status 2 on a first start. Logout sets status 1 and clears the
 * stored credentials and profile keys.
 */
package ru.cyvatix.repositories.profile

import android.content.SharedPreferences
import androidx.core.content.edit
import cyvatix.common.ui.util.getNotNullString
import cyvatix.shared.profile.data.datasource.dto.Profile
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import ru.cyvatix.BusProvider
import ru.cyvatix.ottoevents.profile.AuthStatusChangedEvent

class ProfileStorage(val prefs: SharedPreferences) {
    val eventBus = BusProvider.BUS
    val authStatusRelay = BehaviorRelay.create<Int>()
    /**
     * Defaults to 1 when nothing is stored. isLoggedIn treats only 0 as logged in.
     */
    var authStatus: Int = prefs.getInt("pref_auth_status", 1)
        set(status) {
            field = status
            prefs.edit {
                putInt("pref_auth_status", status)
            }
            eventBus.post(AuthStatusChangedEvent(status))
            authStatusRelay.accept(status)
        }
    var socialNetwork: String = prefs.getNotNullString("pref_social_network", "")
        set(socialNetwork) {
            field = socialNetwork
            prefs.edit { putString("pref_social_network", socialNetwork) }
        }
    var jwtToken: String = prefs.getNotNullString("pref_jwt_token", "")
    var profile: Profile = Profile(
        userId = prefs.getNotNullString("profile_user_id", ""),
        name = prefs.getString("profile_user_name", null),
        avatarLink = prefs.getString("profile_user_photo_url", null),
        isFirstLogin = prefs.getBoolean("profile_user_is_first_login", false)
    )

    /**
     * Reads the preference on every call, so it reflects what is stored, not the in-memory
     * profile.
     */
    fun getUserId(): String = prefs.getNotNullString("profile_user_id", "")

    /** The stored user id, read as a property too. */
    val userId: String
        @JvmName("userIdProperty") get() = getUserId()

    val isLoggedIn: Boolean
        get() = authStatus == 0

    val isOldUser: Boolean
        get() = prefs.getBoolean("is_old_user", true)

    init {
        // is_old_user reads true until it is written false here or at logout, so only the first
        // start forces status 2.
        if (isOldUser) {
            authStatus = 2
            prefs.edit { putBoolean("is_old_user", false) }
        }
        // Seeds the relay even when the status was not reassigned above, so the first subscriber
        // always receives a value.
        authStatusRelay.accept(authStatus)
    }

    fun logout() {
        // Goes through the setter, so the logout is broadcast on the bus and the relay before the
        // other fields are cleared.
        authStatus = 1
        socialNetwork = ""
        jwtToken = ""
        profile = Profile()
        prefs.edit {
            remove("pref_jwt_token")
            remove("profile_user_id")
            remove("profile_user_name")
            remove("profile_user_photo_url")
            remove("profile_user_is_first_login")
            // Keeps isOldUser false, so a later construction does not force status 2.
            putBoolean("is_old_user", false)
        }
    }

    /**
     * hide() exposes the relay only as an Observable, so callers cannot push values into it.
     */
    fun observeAuthStatus(): Observable<Int> = authStatusRelay.hide()
}
