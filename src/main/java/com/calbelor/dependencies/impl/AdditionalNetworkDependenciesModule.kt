package com.calbelor.dependencies.impl

import com.calbelor.analytics.app.AppAnalytics
import com.calbelor.analytics.network.FirebaseTracker
import com.calbelor.api.di.provider.AnalyticsIdsProvider
import com.calbelor.api.di.provider.AuthJwtProvider
import com.calbelor.api.error.NetworkErrorHandler
import com.calbelor.core.profile.preferences.ProfilePreferences

/**
 * Builds what the network component needs from the other hotels components.
 */
class AdditionalNetworkDependenciesModule {

    fun networkErrorHandler(appAnalytics: AppAnalytics): NetworkErrorHandler = NetworkErrorHandlerImpl(appAnalytics)

    /**
     * The Firebase id is read on every request; it is empty until Firebase reports it.
     */
    fun analyticsIdsProvider(firebaseTracker: FirebaseTracker): AnalyticsIdsProvider =
        AnalyticsIdsProvider { firebaseTracker.appInstanceId().orEmpty() }

    /**
     * The token is read on every request, so signing in or out applies at once.
     */
    fun authJwtProvider(profilePreferences: ProfilePreferences): AuthJwtProvider =
        AuthJwtProvider { profilePreferences.authJwt.get() }
}
