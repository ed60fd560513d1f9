package ru.cyvatix.screen.initial

import android.content.SharedPreferences

import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import ru.cyvatix.api.ApiPathProvider
import ru.cyvatix.api.mobiletracking.MobileTrackingService
import ru.cyvatix.api.mobiletracking.params.TokenRelationsParams
import ru.cyvatix.core.identification.UserIdentificationPrefs

/**
 * Only preferences is public, so SaveTokenAction can write the current token through it.
 */
class TokenRelationsInteractor(
        private val apiPathProvider: ApiPathProvider,
        private val mobileTrackingService: MobileTrackingService,
        private val userIdentificationPrefs: UserIdentificationPrefs,
        val preferences: SharedPreferences
) {

    /**
     * When the device's token changed since the last launch, tells the tracking server that the
     * old token and the new one are the same device, then remembers the new one. The first launch
     * only remembers the token. Errors are logged; the old token stays, so the next launch tries
     * again.
     */
    fun makeTokenRelations() {
        val newToken = userIdentificationPrefs.token
        val oldToken = preferences.getString(KEY_CURRENT_TOKEN, null)
        when {
            oldToken.isNullOrEmpty() -> SaveTokenAction(this, newToken).run()
            oldToken == newToken -> Unit
            else -> mobileTrackingService
                .makeTokenRelations(apiPathProvider.applicationPath, TokenRelationsParams(oldToken, newToken))
                .subscribeOn(Schedulers.io())
                .subscribe(SaveTokenAction(this, newToken), Consumer(TokenRelationsErrorLogger))
        }
    }

    private companion object {
        const val KEY_CURRENT_TOKEN = "current_token"
    }
}
