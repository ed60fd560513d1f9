/*
 * Declares every service the hotel search feature takes from the rest of the app, each as a
 * no-argument accessor, so the feature's own wiring can reach analytics, preferences,
 * repositories, price formatting, navigation, location, permissions, device and build info, string
 * and value resources and Rx schedulers without knowing how any of them is built. Whatever object
 * implements this interface decides which instance each method returns, including whether repeated
 * calls share one.
 */
package com.calbelor.ui.screen.search

import cyvatix.common.navigation.AppRouter
import com.calbelor.analytics.app.AppAnalyticsData
import com.calbelor.analytics.favorites.FavoritesAnalytics
import com.calbelor.analytics.filters.FiltersAnalyticsInteractor
import com.calbelor.analytics.search.SearchAnalyticsInteractor
import com.calbelor.api.CalbelorApi
import com.calbelor.app.preferences.AppPreferences
import com.calbelor.core.developer.preferences.DeveloperPreferences
import com.calbelor.core.favorites.repo.FavoritesRepository
import com.calbelor.core.filters.FiltersRepository
import com.calbelor.core.profile.preferences.ProfilePreferences
import com.calbelor.core.rateus.tracker.RateUsConditionsTracker
import com.calbelor.core.remoteconfig.HlRemoteConfigRepository
import com.calbelor.core.search.priceformatter.CurrencySignFormatter
import com.calbelor.core.search.priceformatter.PriceFormatter
import com.calbelor.core.search.progress.SearchProgressBarInteractor
import com.calbelor.sdk.SearchPreferences
import com.calbelor.sdk.SearchRepository
import com.calbelor.ui.screen.search.navigator.SearchFeatureExternalNavigator
import com.ixdelia.core.location.LocationProvider
import com.ixdelia.permissions.MrButler
import com.ixdelia.utils.BuildInfo
import com.ixdelia.utils.DeviceInfo
import com.ixdelia.utils.resources.StringProvider
import com.ixdelia.utils.resources.ValueProvider
import com.ixdelia.utils.rx.RxSchedulers

/**
 * What the hotel search screen (search progress, results list and map) takes from the rest of the
 * app; built by DaggerSearchFeatureDependenciesComponent (SearchDependenciesFactory.searchFeatureDependencies()).
 */
interface SearchFeatureDependencies {
    fun appAnalyticsData(): AppAnalyticsData
    fun appPreferences(): AppPreferences
    fun appRouter(): AppRouter
    fun buildInfo(): BuildInfo
    fun calbelorApi(): CalbelorApi
    fun currencySignFormatter(): CurrencySignFormatter
    fun developerPreferences(): DeveloperPreferences
    fun deviceInfo(): DeviceInfo
    /**
     * Has the same type as the navigator that the presenter reaches through the router to open the
     * search form and the rate-us dialog.
     */
    fun externalNavigator(): SearchFeatureExternalNavigator
    fun favoritesAnalytics(): FavoritesAnalytics
    fun favoritesRepository(): FavoritesRepository
    fun filtersAnalyticsInteractor(): FiltersAnalyticsInteractor
    fun filtersRepository(): FiltersRepository
    fun locationProvider(): LocationProvider
    fun mrButler(): MrButler
    fun priceFormatter(): PriceFormatter
    fun profilePreferences(): ProfilePreferences
    fun rateUsConditionsTracker(): RateUsConditionsTracker
    fun remoteConfigRepository(): HlRemoteConfigRepository
    /**
     * Its io() and ui() schedulers are where the presenter subscribes to its streams and where it
     * delivers their values.
     */
    fun rxSchedulers(): RxSchedulers
    fun searchAnalyticsInteractor(): SearchAnalyticsInteractor
    fun searchPreferences(): SearchPreferences
    /**
     * Has the same type as the interactor whose progressStream the presenter binds to the progress
     * bar.
     */
    fun searchProgressBarInteractor(): SearchProgressBarInteractor
    /**
     * Has the same type as the repository whose searchStream the presenter follows and whose
     * cancelSearch it calls when the search is dismissed.
     */
    fun searchRepository(): SearchRepository
    fun stringProvider(): StringProvider
    fun valueProvider(): ValueProvider
}
