/*
 * Lists the objects the search form feature takes from the rest of the app, with one provider
 * method per object, for whoever assembles the feature to implement.
 */
package com.calbelor.ui.screen.searchform.nested

import cyvatix.common.navigation.AppRouter
import com.calbelor.analytics.app.AppAnalyticsInteractor
import com.calbelor.api.CalbelorApi
import com.calbelor.core.db.api.storage.DestinationHistoryStorage
import com.calbelor.core.location.LastKnownLocationProvider
import com.calbelor.core.location.NearestLocationsProvider
import com.calbelor.core.profile.preferences.ProfilePreferences
import com.calbelor.sdk.SearchPreferences
import com.calbelor.sdk.SearchRepository
import com.calbelor.sdk.model.SearchParams
import com.calbelor.ui.screen.searchform.nested.navigator.SearchFormFeatureExternalNavigator
import com.ixdelia.permissions.MrButler
import com.ixdelia.utils.BuildInfo
import com.ixdelia.utils.resources.StringProvider
import com.ixdelia.utils.rx.RxSchedulers

/**
 * What the search form feature takes from the rest of the app. initialSearchParams is null when
 * the form edits the stored search params.
 */
interface SearchFormFeatureDependencies {
    fun appAnalyticsInteractor(): AppAnalyticsInteractor
    fun appRouter(): AppRouter
    fun buildInfo(): BuildInfo
    fun calbelorApi(): CalbelorApi
    fun destinationHistoryStorage(): DestinationHistoryStorage
    fun externalNavigator(): SearchFormFeatureExternalNavigator
    /**
     * The only provider here that may return null.
     */
    fun initialSearchParams(): SearchParams?
    fun lastKnownLocationProvider(): LastKnownLocationProvider
    fun mrButler(): MrButler
    fun nearestLocationsProvider(): NearestLocationsProvider
    fun profilePrefrences(): ProfilePreferences
    fun rxSchedulers(): RxSchedulers
    fun searchPreferences(): SearchPreferences
    fun searchRepository(): SearchRepository
    fun stringProvider(): StringProvider
}
