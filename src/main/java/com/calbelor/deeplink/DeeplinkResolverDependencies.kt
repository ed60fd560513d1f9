/*
 * Declares what the deeplink resolver needs from the rest of the app. An implementation hands each
 * object over on request; nothing here says whether repeated calls return the same instance.
 */
package com.calbelor.deeplink

import com.calbelor.api.CalbelorApi
import com.calbelor.core.db.api.storage.DestinationHistoryStorage
import com.calbelor.core.profile.preferences.ProfilePreferences
import com.calbelor.sdk.SearchPreferences
import com.calbelor.sdk.SearchRepository
import com.ixdelia.core.shortener.UrlShortener
import com.ixdelia.utils.BuildInfo
import com.ixdelia.utils.rx.RxSchedulers
import cyvatix.common.navigation.AppRouter

interface DeeplinkResolverDependencies {
    fun appRouter(): AppRouter
    fun buildInfo(): BuildInfo
    fun calbelorApi(): CalbelorApi
    fun destinationHistoryStorage(): DestinationHistoryStorage
    fun profilePreferences(): ProfilePreferences
    fun rxSchedulers(): RxSchedulers
    fun searchPreferences(): SearchPreferences
    fun searchRepository(): SearchRepository
    fun urlShortener(): UrlShortener
}
