/*
 * Builds one of ten unrelated objects for a Dagger graph, choosing which by an integer id fixed at
 * construction and filling its four constructor arguments from stored values. Each get call reads
 * the providers in argument order, casts each result to the type the chosen constructor expects
 * and returns a new object typed as Any. Ids 0 to 8 treat all four stored values as providers,
 * while id 9 treats one stored value as a module object. The companion method shows how a caller
 * lines up provider order with the constructor being built.
 */
package com.calbelor.analytics.search

import cyvatix.common.locale.LocaleRepository
import cyvatix.common.network.TLSSocketFactory
import cyvatix.common.priceutils.PassengerPriceCalculator
import cyvatix.common.priceutils.PriceFormatter
import cyvatix.common.statistics.api.StatisticsTracker
import cyvatix.flights.booking.assisted.domain.repository.AssistedBookingRepository
import cyvatix.flights.booking.assisted.statistics.AddSsrResponseTracker
import cyvatix.flights.booking.assisted.statistics.GetOrderResponseTracker
import cyvatix.flights.booking.assisted.statistics.PayResponseTracker
import cyvatix.flights.booking.assisted.usecase.PayOrderUseCase
import cyvatix.flights.search.filters.domain.CountMinPriceDeltaBetweenOneAirportAndMetropolitanUseCase
import cyvatix.flights.search.filters.domain.IsMetropolitanFilterUseCase
import cyvatix.flights.search.layovers.checkers.AirportChangeLayoverChecker
import cyvatix.flights.search.layovers.checkers.OvernightLayoverChecker
import cyvatix.flights.search.layovers.checkers.ShortLayoverChecker
import cyvatix.flights.search.results.presentation.mapper.MetropolitanViewStateMapper
import cyvatix.profile.auth.impl.di.AuthSocialNetworkFeatureModule
import cyvatix.profile.auth.impl.interactor.SocialNetworkInteractorImpl
import cyvatix.profile.home.auth.authorized.AuthorizedRouter
import cyvatix.profile.home.auth.authorized.AuthorizedViewModel
import cyvatix.shared.profile.domain.repository.ProfileRepository
import com.calbelor.analytics.app.AppAnalyticsData
import com.calbelor.core.filters.Filters
import com.calbelor.sdk.SearchRepository
import com.calbelor.ui.screen.filters.FiltersInteractor
import com.calbelor.ui.screen.filters.chain.ChainsFilterInteractor
import com.calbelor.ui.screen.hotel.sharing.SharingRepository
import com.ixdelia.core.shortener.UrlShortener
import com.ixdelia.utils.AppBuildInfo
import com.ixdelia.utils.BuildInfo
import com.ixdelia.utils.resources.StringProvider
import com.ixdelia.utils.rx.RxSchedulers
import dagger.internal.Factory
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import ru.cyvatix.api.AsDns
import ru.cyvatix.db.PersistentCacheInvalidator
import ru.cyvatix.repositories.profile.ProfileStorage
import ru.cyvatix.repositories.settings.SettingsRepository
import ru.cyvatix.screen.common.repository.BlockingPlacesRepository
import ru.cyvatix.screen.profile.interactor.ProfileInteractor
import ru.cyvatix.screen.region.domain.usecase.UpdateRegionUseCase
import ru.cyvatix.screen.results.viewmodel.providers.SegmentViewStateProvider
import ru.cyvatix.source.DeviceDataProvider
import java.util.Objects
import java.util.concurrent.TimeUnit
import javax.inject.Provider

/** Shared factory; [classId] selects which object [get] builds from the four providers. */
class SearchAnalytics_Factory private constructor(
    val classId: Int,
    val searchAnalyticsPreferencesProvider: Any,
    val statisticsTrackerProvider: Provider<*>,
    val appAnalyticsDataProvider: Provider<*>,
    val searchAnalyticsDataProvider: Provider<*>
) : Factory<Any> {

    /**
     * Fixes the id at 9, so get reaches the else branch, which casts this value straight to
     * AuthSocialNetworkFeatureModule instead of calling get on it.
     */
    constructor(
        searchAnalyticsPreferencesProvider: AuthSocialNetworkFeatureModule,
        statisticsTrackerProvider: Provider<*>,
        appAnalyticsDataProvider: Provider<*>,
        searchAnalyticsDataProvider: Provider<*>
    ) : this(9, searchAnalyticsPreferencesProvider, statisticsTrackerProvider, appAnalyticsDataProvider, searchAnalyticsDataProvider)

    /**
     * The trailing id chooses the branch, and the provider given fourth here becomes the fourth
     * constructor argument in get. For example, id 2 with providers a, b, c, d builds
     * MetropolitanViewStateMapper(a, b, c, d) after casting each value. Ids 0 to 8 have their own
     * branches, and any other id falls into the else branch, which needs the module object itself
     * rather than a provider.
     */
    constructor(
        statisticsTrackerProvider: Provider<*>,
        appAnalyticsDataProvider: Provider<*>,
        searchAnalyticsDataProvider: Provider<*>,
        searchAnalyticsPreferencesProvider: Provider<*>,
        i: Int
    ) : this(i, searchAnalyticsPreferencesProvider, statisticsTrackerProvider, appAnalyticsDataProvider, searchAnalyticsDataProvider)

    /**
     * Providers are queried on every call and nothing is cached here, so whether dependencies are
     * shared between calls depends on the providers. A provider yielding another type makes the
     * matching cast throw ClassCastException now, not when the factory is created.
     */
    override fun get(): Any {
        // In each branch the stored values are read first to fourth, since Kotlin evaluates
        // arguments and statements in order.
        return when (classId) {
            0 -> SearchAnalytics(statisticsTrackerProvider.get() as StatisticsTracker,
                appAnalyticsDataProvider.get() as AppAnalyticsData,
                searchAnalyticsDataProvider.get() as SearchAnalyticsData,
                (searchAnalyticsPreferencesProvider as Provider<*>).get() as SearchAnalyticsPreferences)
            1 -> PayOrderUseCase(statisticsTrackerProvider.get() as AssistedBookingRepository,
                appAnalyticsDataProvider.get() as GetOrderResponseTracker,
                searchAnalyticsDataProvider.get() as AddSsrResponseTracker,
                (searchAnalyticsPreferencesProvider as Provider<*>).get() as PayResponseTracker)
            2 -> MetropolitanViewStateMapper(statisticsTrackerProvider.get() as IsMetropolitanFilterUseCase,
                appAnalyticsDataProvider.get() as CountMinPriceDeltaBetweenOneAirportAndMetropolitanUseCase,
                searchAnalyticsDataProvider.get() as PriceFormatter,
                (searchAnalyticsPreferencesProvider as Provider<*>).get() as PassengerPriceCalculator)
            3 -> AuthorizedViewModel(statisticsTrackerProvider.get() as ProfileInteractor,
                appAnalyticsDataProvider.get() as ProfileStorage,
                searchAnalyticsDataProvider.get() as AuthorizedRouter,
                (searchAnalyticsPreferencesProvider as Provider<*>).get() as SettingsRepository)
            4 -> ChainsFilterInteractor(statisticsTrackerProvider.get() as Filters,
                appAnalyticsDataProvider.get() as SearchRepository,
                searchAnalyticsDataProvider.get() as FiltersInteractor,
                (searchAnalyticsPreferencesProvider as Provider<*>).get() as StringProvider)
            5 -> SharingRepository(statisticsTrackerProvider.get() as String,
                appAnalyticsDataProvider.get() as BuildInfo,
                searchAnalyticsDataProvider.get() as UrlShortener,
                (searchAnalyticsPreferencesProvider as Provider<*>).get() as RxSchedulers)
            // Builds an OkHttpClient. The list casts check only that the value is a List, so an
            // element of another type would fail in the loops below.
            6 -> {
                val errorInterceptor = statisticsTrackerProvider.get() as Interceptor
                @Suppress("UNCHECKED_CAST")
                val commonInterceptors = appAnalyticsDataProvider.get() as List<Interceptor>
                @Suppress("UNCHECKED_CAST")
                val commonNetworkInterceptors = searchAnalyticsDataProvider.get() as List<Interceptor>
                val dns = (searchAnalyticsPreferencesProvider as Provider<*>).get() as AsDns
                // OkHttp runs application interceptors in the order they are added. Adding
                // errorInterceptor first makes it see each call first and its response last.
                OkHttpClient.Builder().apply {
                    addInterceptor(errorInterceptor)
                    // The same one-minute value is used for the connect, write and read timeouts,
                    // so changing it changes all three.
                    val timeout = 1.toLong()
                    val unit: TimeUnit = TimeUnit.MINUTES
                    this.connectTimeout(timeout, unit)
                    this.writeTimeout(timeout, unit)
                    this.readTimeout(timeout, unit)
                    this.dns(dns)
                    // Receives the builder after the DNS is set and before build, so whatever it
                    // configures is part of the returned client.
                    TLSSocketFactory.addTlsProtocolSupport(this)
                    for (interceptor: Interceptor in commonInterceptors) {
                        this.addInterceptor(interceptor)
                    }
                    // Network interceptors are registered apart from application ones and run in
                    // the order this loop adds them.
                    for (networkInterceptor: Interceptor in commonNetworkInterceptors) {
                        this.addNetworkInterceptor(networkInterceptor)
                    }
                }.build()
            }
            7 -> UpdateRegionUseCase(statisticsTrackerProvider.get() as LocaleRepository,
                appAnalyticsDataProvider.get() as ProfileRepository,
                searchAnalyticsDataProvider.get() as PersistentCacheInvalidator,
                (searchAnalyticsPreferencesProvider as Provider<*>).get() as ProfileStorage)
            8 -> SegmentViewStateProvider(statisticsTrackerProvider.get() as AirportChangeLayoverChecker,
                appAnalyticsDataProvider.get() as OvernightLayoverChecker,
                searchAnalyticsDataProvider.get() as ShortLayoverChecker,
                (searchAnalyticsPreferencesProvider as Provider<*>).get() as BlockingPlacesRepository)
            else -> {
                // The module is cast directly, with no get call. Only the four-argument
                // constructor stores a module in this field.
                val module = searchAnalyticsPreferencesProvider as AuthSocialNetworkFeatureModule
                val buildInfo = statisticsTrackerProvider.get() as AppBuildInfo
                val deviceDataProvider = appAnalyticsDataProvider.get() as DeviceDataProvider
                val localeRepository = searchAnalyticsDataProvider.get() as LocaleRepository
                // Throws NullPointerException if the module is null, but only after the three
                // providers have been read. The module is not passed to the interactor.
                Objects.requireNonNull(module)
                SocialNetworkInteractorImpl(buildInfo, deviceDataProvider, localeRepository)
            }
        }
    }

    companion object {
        @JvmStatic
        fun `create$8`(chlProvider: Provider<AirportChangeLayoverChecker>, olcProvider: Provider<OvernightLayoverChecker>, slcProvider: Provider<ShortLayoverChecker>, blpProvider: Provider<BlockingPlacesRepository>): SearchAnalytics_Factory {
            // Passes the providers in SegmentViewStateProvider's argument order with id 8, so
            // blpProvider becomes the fourth value and is cast to BlockingPlacesRepository.
            return SearchAnalytics_Factory (chlProvider, olcProvider, slcProvider, blpProvider, 8)
        }
    }
}
