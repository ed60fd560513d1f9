package com.calbelor.navigator

import com.calbelor.api.model.AuthState
import com.calbelor.core.profile.preferences.ProfilePreferences
import io.reactivex.Completable

interface AuthScreenNavigator {

    /**
     * Signs the user out of the account of the given social network.
     */
    fun requestLogout(socialNetworkCode: String): Completable

    /**
     * The hotels part keeps the signed-in account in the profile preferences, so signing out
     * clears them.
     */
    class Impl(private val profilePreferences: ProfilePreferences) : AuthScreenNavigator {

        override fun requestLogout(socialNetworkCode: String): Completable = Completable.fromAction {
            profilePreferences.authState.set(AuthState.Unauthorized)
            profilePreferences.authJwt.set("")
        }
    }
}
