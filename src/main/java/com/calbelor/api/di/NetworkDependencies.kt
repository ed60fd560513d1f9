/*
 * Lists what the network clients take from outside: the app, build info, Rx schedulers, developer
 * settings, an error handler, and the ids, user token, install token and host the server gets.
 */
package com.calbelor.api.di

import android.app.Application
import com.calbelor.api.di.provider.AnalyticsIdsProvider
import com.calbelor.api.di.provider.AuthJwtProvider
import com.calbelor.api.error.NetworkErrorHandler
import com.calbelor.core.developer.preferences.DeveloperPreferences
import com.ixdelia.utils.BuildInfo
import com.ixdelia.utils.rx.RxSchedulers

interface NetworkDependencies {
    fun analyticsIdsProvider(): AnalyticsIdsProvider
    fun application(): Application
    /**
     * An empty authJwt result makes JwtHeaderInterceptor send the request unsigned.
     */
    fun authJwtProvider(): AuthJwtProvider
    fun buildInfo(): BuildInfo
    /**
     * ForceABInterceptor reads this on every request, and only in debug builds.
     */
    fun developerPreferences(): DeveloperPreferences
    fun host(): String
    fun networkErrorHandler(): NetworkErrorHandler
    fun rxSchedulers(): RxSchedulers
    fun token(): String
}
