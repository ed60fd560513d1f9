/*
 * Lists what the hotel feature takes from the rest of the app: analytics and statistics, routing
 * and navigation, the API, favourites, filters, search and remote-config repositories, location,
 * formatting, resources, and build and device info.
 */
package com.calbelor.ui.screen.hotel.di

import android.app.Application
import com.calbelor.analytics.app.AppAnalytics
import com.calbelor.analytics.app.AppAnalyticsData
import com.calbelor.analytics.search.SearchAnalytics
import com.calbelor.analytics.search.SearchAnalyticsData
import com.calbelor.api.CalbelorApi
import com.calbelor.core.auth.processor.AuthProcessor
import com.calbelor.core.developer.preferences.DeveloperPreferences
import com.calbelor.core.email.composer.FeedbackEmailComposer
import com.calbelor.core.favorites.repo.FavoritesRepository
import com.calbelor.core.filters.FiltersRepository
import com.calbelor.core.location.LastKnownLocationProvider
import com.calbelor.core.location.NearestLocationsProvider
import com.calbelor.core.profile.preferences.ProfilePreferences
import com.calbelor.core.remoteconfig.HlRemoteConfigRepository
import com.calbelor.core.search.priceformatter.CurrencySignFormatter
import com.calbelor.core.search.priceformatter.PriceFormatter
import com.calbelor.core.search.progress.SearchProgressBarInteractor
import com.calbelor.sdk.SearchRepository
import com.calbelor.ui.screen.hotel.di.dependencies.HotelFeatureExternalNavigator
import com.calbelor.utils.DistanceFormatter
import com.ixdelia.core.featureflags.FeatureFlagsRepository
import com.ixdelia.core.location.LocationProvider
import com.ixdelia.core.shortener.UrlShortener
import com.ixdelia.permissions.MrButler
import com.ixdelia.utils.BuildInfo
import com.ixdelia.utils.DeviceInfo
import com.ixdelia.utils.resources.ColorProvider
import com.ixdelia.utils.resources.StringProvider
import com.ixdelia.utils.resources.ValueProvider
import com.ixdelia.utils.rx.RxSchedulers
import cyvatix.common.navigation.AppRouter
import cyvatix.common.statistics.api.StatisticsTracker
import ru.cyvatix.abtests.AbTestRepository

interface HotelFeatureDependencies {
    fun appAnalytics(): AppAnalytics
    /**
     * Supplies the Currency value that HotelAnalytics adds to every event.
     */
    fun appAnalyticsData(): AppAnalyticsData
    fun appRouter(): AppRouter
    fun application(): Application
    fun authProcessor(): AuthProcessor
    fun buildInfo(): BuildInfo
    fun calbelorApi(): CalbelorApi
    fun colorProvider(): ColorProvider
    fun currencySignFormatter(): CurrencySignFormatter
    fun developerPreferences(): DeveloperPreferences
    fun deviceInfo(): DeviceInfo
    fun distanceFormatter(): DistanceFormatter
    /**
     * Also opens the auth and search-form screens through its parent navigators and provides the
     * offers confirm router.
     */
    fun externalNavigator(): HotelFeatureExternalNavigator
    /**
     * HotelAnalyticsInteractor asks it whether the hotel is a favourite once the screen's data has
     * loaded.
     */
    fun favoritesRepository(): FavoritesRepository
    fun featureFlagsRepository(): FeatureFlagsRepository
    fun feedbackEmailComposer(): FeedbackEmailComposer
    fun filtersRepository(): FiltersRepository
    fun flagrAbTestRepository(): AbTestRepository
    fun lastKnownLocationProvider(): LastKnownLocationProvider
    fun locationProvider(): LocationProvider
    fun mrButler(): MrButler
    fun nearestLocationsProvider(): NearestLocationsProvider
    fun priceFormatter(): PriceFormatter
    fun profilePreferences(): ProfilePreferences
    fun remoteConfigRepository(): HlRemoteConfigRepository
    fun rxSchedulers(): RxSchedulers
    fun searchAnalytics(): SearchAnalytics
    /**
     * Supplies the search id that HotelAnalyticsInteractor copies into the hotel data and that
     * HotelAnalytics sends with every event.
     */
    fun searchAnalyticsData(): SearchAnalyticsData
    fun searchProgressBarInteractor(): SearchProgressBarInteractor
    /**
     * HotelAnalyticsInteractor reads nights, search state, currency and result ttl from this
     * repository's searchStream.
     */
    fun searchRepository(): SearchRepository
    /**
     * Receives every hotel event through HotelAnalytics.sendEvent.
     */
    fun statisticsTracker(): StatisticsTracker
    fun stringProvider(): StringProvider
    fun token(): String
    fun urlShortener(): UrlShortener
    fun valueProvider(): ValueProvider
}
