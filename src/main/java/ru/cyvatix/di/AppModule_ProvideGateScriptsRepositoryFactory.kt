/*
 * Produces, on Dagger's request, one of six unrelated objects: a gate scripts repository, app
 * analytics, an API interceptor carrying client device info, favorites storage, a distance card
 * interactor or an app access delegate. Which one is decided only by the constructor overload,
 * which records a classId beside the module and five untyped providers. get() switches on classId
 * and casts each provider slot to the type its branch expects. The wiring code must therefore hand
 * over providers in the slot order that fits the chosen module.
 */
package ru.cyvatix.di

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

import cyvatix.common.navigation.AppRouter
import cyvatix.common.statistics.api.StatisticsTracker
import cyvatix.common.statistics.propertytracker.PropertyTracker

import com.calbelor.analytics.app.AppAnalytics
import com.calbelor.analytics.app.AppAnalyticsData
import com.calbelor.analytics.app.di.AppAnalyticsModule
import com.calbelor.api.AccountApi
import com.calbelor.api.di.provider.AnalyticsIdsProvider
import com.calbelor.api.interceptor.CalbelorApiInterceptor
import com.calbelor.api.utils.HlClientDeviceInfoParams
import com.calbelor.core.db.CalbelorDatabase
import com.calbelor.core.db.dao.FavoritesDao
import com.calbelor.core.db.di.CoreDatabaseModule
import com.calbelor.core.db.storage.FavoritesStorageImpl
import com.calbelor.core.filters.FiltersRepository
import com.calbelor.core.profile.preferences.ProfilePreferences
import com.calbelor.sdk.SearchRepository
import com.calbelor.ui.screen.search.list.card.distancetarget.DistanceTargetCardInteractor
import com.calbelor.ui.screen.search.list.card.distancetarget.DistanceTargetCardModule
import com.calbelor.utils.DistanceFormatter
import com.ixdelia.core.featureflags.FeatureFlagsRepository
import com.ixdelia.utils.BuildInfo
import com.ixdelia.utils.network.ClientDeviceInfoHeaderBuilder
import com.ixdelia.utils.resources.StringProvider
import com.ixdelia.utils.rx.RxSchedulers

import dagger.internal.Factory

import javax.inject.Provider

import ru.cyvatix.api.AppAccessRepository
import ru.cyvatix.api.scripts.GateScriptsService
import ru.cyvatix.hotels.HotelsSearchInteractor
import ru.cyvatix.repositories.scripts.GateScriptsRepository
import ru.cyvatix.repositories.scripts.GateScriptsTimeRepository
import ru.cyvatix.screen.restriction.AppAccessDelegate
import ru.cyvatix.search.SearchDashboard

// One merged factory class serving six modules; classId selects which one
class AppModule_ProvideGateScriptsRepositoryFactory : Factory<Any> {
    /**
     * Set only by the constructor: 0 AppModule, 1 AppAnalyticsModule, 2 the calbelor
     * NetworkModule, 3 CoreDatabaseModule, 4 DistanceTargetCardModule, 5 the local NetworkModule.
     * get() sends 5 and any unknown value to its else branch.
     */
    @JvmField val classId: Int

    @JvmField val module: Any

    /**
     * The five provider slots are positional, and their names describe only classId 0. Every
     * branch of get() casts each slot to a different type. A provider of the wrong type therefore
     * surfaces as a ClassCastException on the first get(), not when the factory is built.
     */
    @JvmField val applicationProvider: Provider<*>

    @JvmField val serviceProvider: Provider<*>

    @JvmField val gateScriptsTimeRepositoryProvider: Provider<*>

    @JvmField val rxSchedulersProvider: Provider<*>

    @JvmField val sharedPreferencesProvider: Provider<*>

    // region constructors
    constructor(module: AppModule, applicationProvider: Provider<*>, serviceProvider: Provider<*>,
                gateScriptsTimeRepositoryProvider: Provider<*>,
                rxSchedulersProvider: Provider<*>,
                sharedPreferencesProvider: Provider<*>) {
        classId = 0
        this.module = module
        this.applicationProvider = applicationProvider
        this.serviceProvider = serviceProvider
        this.gateScriptsTimeRepositoryProvider = gateScriptsTimeRepositoryProvider
        this.rxSchedulersProvider = rxSchedulersProvider
        this.sharedPreferencesProvider = sharedPreferencesProvider
    }

    constructor(module: AppAnalyticsModule, applicationProvider: Provider<*>,
                serviceProvider: Provider<*>,
                gateScriptsTimeRepositoryProvider: Provider<*>,
                rxSchedulersProvider: Provider<*>,
                sharedPreferencesProvider: Provider<*>) {
        classId = 1
        this.module = module
        this.applicationProvider = applicationProvider
        this.serviceProvider = serviceProvider
        this.gateScriptsTimeRepositoryProvider = gateScriptsTimeRepositoryProvider
        this.rxSchedulersProvider = rxSchedulersProvider
        this.sharedPreferencesProvider = sharedPreferencesProvider
    }

    constructor(module: com.calbelor.api.di.NetworkModule, applicationProvider: Provider<*>, serviceProvider: Provider<*>,
                gateScriptsTimeRepositoryProvider: Provider<*>,
                rxSchedulersProvider: Provider<*>,
                sharedPreferencesProvider: Provider<*>) {
        classId = 2
        this.module = module
        this.applicationProvider = applicationProvider
        this.serviceProvider = serviceProvider
        this.gateScriptsTimeRepositoryProvider = gateScriptsTimeRepositoryProvider
        this.rxSchedulersProvider = rxSchedulersProvider
        this.sharedPreferencesProvider = sharedPreferencesProvider
    }

    constructor(module: CoreDatabaseModule, applicationProvider: Provider<*>,
                serviceProvider: Provider<*>,
                gateScriptsTimeRepositoryProvider: Provider<*>,
                rxSchedulersProvider: Provider<*>,
                sharedPreferencesProvider: Provider<*>) {
        classId = 3
        this.module = module
        this.applicationProvider = applicationProvider
        this.serviceProvider = serviceProvider
        this.gateScriptsTimeRepositoryProvider = gateScriptsTimeRepositoryProvider
        this.rxSchedulersProvider = rxSchedulersProvider
        this.sharedPreferencesProvider = sharedPreferencesProvider
    }

    constructor(module: DistanceTargetCardModule,
                applicationProvider: Provider<*>,
                serviceProvider: Provider<*>,
                gateScriptsTimeRepositoryProvider: Provider<*>,
                rxSchedulersProvider: Provider<*>,
                sharedPreferencesProvider: Provider<*>) {
        classId = 4
        this.module = module
        this.applicationProvider = applicationProvider
        this.serviceProvider = serviceProvider
        this.gateScriptsTimeRepositoryProvider = gateScriptsTimeRepositoryProvider
        this.rxSchedulersProvider = rxSchedulersProvider
        this.sharedPreferencesProvider = sharedPreferencesProvider
    }

    /**
     * Unqualified and not imported, so this is ru.cyvatix.di.NetworkModule, a different type
     * from the calbelor NetworkModule above. The two overloads stay distinct.
     */
    constructor(module: NetworkModule,
                applicationProvider: Provider<*>,
                serviceProvider: Provider<*>,
                gateScriptsTimeRepositoryProvider: Provider<*>,
                rxSchedulersProvider: Provider<*>,
                sharedPreferencesProvider: Provider<*>) {
        classId = 5
        this.module = module
        this.applicationProvider = applicationProvider
        this.serviceProvider = serviceProvider
        this.gateScriptsTimeRepositoryProvider = gateScriptsTimeRepositoryProvider
        this.rxSchedulersProvider = rxSchedulersProvider
        this.sharedPreferencesProvider = sharedPreferencesProvider
    }
    // endregion constructors

    override fun get(): Any {
        // Nothing is cached here; every call asks the providers again for the branch's values.
        when (classId) {
            0 -> {
                // For classId 0 the slots carry Application, GateScriptsService,
                // GateScriptsTimeRepository, RxSchedulers and SharedPreferences, in that order.
                val application = applicationProvider.get() as Application
                val service = serviceProvider.get() as GateScriptsService
                val repository = gateScriptsTimeRepositoryProvider.get() as GateScriptsTimeRepository
                val schedulers = rxSchedulersProvider.get() as RxSchedulers
                val preferences = sharedPreferencesProvider.get() as SharedPreferences
                // Two extra preference files are opened by name from the Application in private
                // mode, apart from the injected SharedPreferences. Android returns the same store
                // for the same name, so repeated get() calls share their contents.
                val trackingPreferences: SharedPreferences =
                        application.getSharedPreferences("gate_tracking_scripts", Context.MODE_PRIVATE)
                val fillingPreferences: SharedPreferences =
                        application.getSharedPreferences("gate_filling_scripts", Context.MODE_PRIVATE)
                // The argument order differs from slot order: the injected preferences come before
                // the tracking and filling files, and the schedulers go last.
                return GateScriptsRepository(service, repository, preferences, trackingPreferences,
                        fillingPreferences, schedulers)
            }
            1 -> {
                // For classId 1 the slots carry Application, BuildInfo, AppAnalyticsData,
                // PropertyTracker and StatisticsTracker, and they are passed to AppAnalytics in
                // that same order.
                val application = applicationProvider.get() as Application
                val info = serviceProvider.get() as BuildInfo
                val data = gateScriptsTimeRepositoryProvider.get() as AppAnalyticsData
                val propertyTracker = rxSchedulersProvider.get() as PropertyTracker
                val statisticsTracker = sharedPreferencesProvider.get() as StatisticsTracker
                return AppAnalytics(application, info, data, propertyTracker, statisticsTracker)
            }
            2 -> {
                val application = applicationProvider.get() as Application
                val provider = serviceProvider.get() as AnalyticsIdsProvider
                val info = gateScriptsTimeRepositoryProvider.get() as BuildInfo
                // Token and host both arrive as plain Strings from the slots named
                // rxSchedulersProvider and sharedPreferencesProvider. Swapping those two providers
                // would still pass every cast, but the values would be swapped.
                val token = rxSchedulersProvider.get() as String
                val host = sharedPreferencesProvider.get() as String
                // checkNotNull throws an IllegalStateException when the build info has no
                // affiliate marker or no app type, so the params are never built with either one
                // missing.
                val params = HlClientDeviceInfoParams(application, checkNotNull(info.affiliateMarker),
                        checkNotNull(info.appType), token, host, provider)
                // The interceptor gets the params only through ClientDeviceInfoHeaderBuilder, not
                // directly.
                val builder = ClientDeviceInfoHeaderBuilder(params)
                return CalbelorApiInterceptor(builder)
            }
            3 -> {
                // For classId 3 the slots carry AccountApi, CalbelorDatabase, ProfilePreferences,
                // RxSchedulers and SearchRepository, in that order.
                val api = applicationProvider.get() as AccountApi
                val database = serviceProvider.get() as CalbelorDatabase
                val preferences = gateScriptsTimeRepositoryProvider.get() as ProfilePreferences
                val schedulers = rxSchedulersProvider.get() as RxSchedulers
                val repository = sharedPreferencesProvider.get() as SearchRepository
                // The storage works through the favorites DAO taken from the database, paired with
                // the schedulers.
                val dao: FavoritesDao = database.favoritesDao()
                return FavoritesStorageImpl(dao, schedulers)
            }
            4 -> {
                // For classId 4 the slots carry SearchRepository, FiltersRepository,
                // ProfilePreferences, StringProvider and DistanceFormatter, and they are passed to
                // the interactor in that same order.
                val searchRepository = applicationProvider.get() as SearchRepository
                val filtersRepository = serviceProvider.get() as FiltersRepository
                val preferences = gateScriptsTimeRepositoryProvider.get() as ProfilePreferences
                val stringProvider = rxSchedulersProvider.get() as StringProvider
                val formatter = sharedPreferencesProvider.get() as DistanceFormatter
                return DistanceTargetCardInteractor(searchRepository, filtersRepository, preferences,
                        stringProvider, formatter)
            }
            else -> {
                // Both classId 5 and any value outside 0–4 land here. The slots are read as
                // AppAccessRepository, AppRouter, SearchDashboard, HotelsSearchInteractor and
                // FeatureFlagsRepository, in that order, and passed on unchanged.
                val appAccessRepository = applicationProvider.get() as AppAccessRepository
                val router = serviceProvider.get() as AppRouter
                val dashboard = gateScriptsTimeRepositoryProvider.get() as SearchDashboard
                val interactor = rxSchedulersProvider.get() as HotelsSearchInteractor
                val featureFlagsRepository = sharedPreferencesProvider.get() as FeatureFlagsRepository
                return AppAccessDelegate(appAccessRepository, router, dashboard, interactor, featureFlagsRepository)
            }
        }
    }
}
