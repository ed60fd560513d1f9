/*
 * Starts the app's main process by building a large graph of Dagger components and storing each in
 * a static field, in an order where every builder reads only fields already assigned. onCreate
 * first builds AppComponent from an analytics tracker that feeds Firebase and Snowplow together
 * with build info read from string resources. It then builds the dependent component chain and the
 * flight feature components, and initializes remote config, the SDK, Fresco, notification channels
 * and daily workers. On the first launch it also seeds airport data in the background. The later
 * lifecycle callbacks reuse the same static component, and every one except onTerminate skips its
 * work in the ":phoenix" process, where nothing was built.
 */
package com.quaberen.travel.sdk

import android.app.ActivityManager
import android.app.Application
import android.content.res.Configuration
import android.content.res.Resources

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.pm.PackageInfoCompat
import androidx.work.Configuration as WorkConfiguration
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest

import cyvatix.common.ads.stub.StubAdvertisementProvider
import cyvatix.common.di.android.ComponentDependencies
import cyvatix.common.di.android.HasComponentDependencies
import cyvatix.common.remoteconfig.stub.StubRemoteConfig
import cyvatix.common.statistics.api.CompositeTracker
import cyvatix.common.statistics.api.TrackerDelegate
import cyvatix.common.statistics.appsflyer.AppsFlyer
import cyvatix.common.statistics.firebase.FirebaseTracker
import cyvatix.common.statistics.snowplow.SnowplowTracker
import cyvatix.flights.search.engine.SearchApi
import cyvatix.flights.search.engine.configuration.SearchApiImpl
import cyvatix.flights.search.engine.configuration.internal.di.DaggerSearchResultComponent
import cyvatix.flights.search.engine.configuration.internal.di.config.SearchServiceModule
import cyvatix.flights.search.engine.service.config.SearchServiceConfig
import cyvatix.flights.search.filters.di.external.DaggerTicketFiltersExternalComponent
import cyvatix.flights.search.legacymigrationutils.di.DaggerLegacyMigrationComponent
import cyvatix.flights.search.legacymigrationutils.di.LegacyMigrationComponent
import cyvatix.flights.search.results.banner.BannerApi
import cyvatix.flights.search.results.banner.di.BannerModule
import cyvatix.flights.search.results.banner.di.DaggerBannerComponent
import cyvatix.flights.search.results.global.GlobalResultsApi
import cyvatix.flights.search.results.global.di.DaggerGlobalResultsComponent
import cyvatix.flights.search.ticket.adapter.DaggerTicketAdapterComponent
import cyvatix.flights.search.ticket.adapter.TicketAdapterApi
import cyvatix.profile.DaggerProfileFeatureComponent
import cyvatix.profile.GlobalProfileRouter
import cyvatix.profile.ProfileFeatureComponent
import cyvatix.profile.auth.api.AuthFeatureApi
import cyvatix.profile.auth.impl.di.AuthSocialNetworkFeatureModule
import cyvatix.profile.auth.impl.di.DaggerAuthFeatureComponent
import cyvatix.profile.old.screen.appinfo.AppInfoFragment

import com.facebook.drawee.backends.pipeline.DraweeConfig
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.backends.okhttp3.OkHttpNetworkFetcher
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.google.android.gms.common.wrappers.InstantApps
import com.google.android.gms.internal.ads.zzael
import com.google.android.gms.internal.ads.zzaox
import com.google.android.gms.internal.ads.zzbrx
import com.google.android.gms.maps.MapsInitializer
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.calbelor.DaggerCalbelorActivityDelegateComponent
import com.calbelor.CalbelorActivityDelegateComponent
import com.calbelor.analytics.ApplicationParamsInterceptor
import com.calbelor.analytics.app.di.AppAnalyticsComponent
import com.calbelor.analytics.app.di.AppAnalyticsModule
import com.calbelor.analytics.app.di.DaggerAppAnalyticsComponent
import com.calbelor.analytics.di.BaseAnalyticsComponent
import com.calbelor.analytics.di.BaseAnalyticsModule
import com.calbelor.analytics.di.DaggerBaseAnalyticsComponent
import com.calbelor.analytics.favorites.di.DaggerFavoritesAnalyticsComponent
import com.calbelor.analytics.favorites.di.FavoritesAnalyticsComponent
import com.calbelor.analytics.filters.di.DaggerFiltersAnalyticsComponent
import com.calbelor.analytics.filters.di.FiltersAnalyticsComponent
import com.calbelor.analytics.search.di.DaggerSearchAnalyticsComponent
import com.calbelor.analytics.search.di.SearchAnalyticsComponent
import com.calbelor.api.di.DaggerNetworkComponent
import com.calbelor.api.di.DaggerNetworkKeysComponent
import com.calbelor.api.di.NetworkComponent
import com.calbelor.api.di.NetworkKeysComponent
import com.calbelor.api.di.NetworkKeysModule
import com.calbelor.app.di.ApplicationComponent
import com.calbelor.app.di.DaggerApplicationComponent
import com.calbelor.common.fresco.BitmapMemoryCacheParamsSupplier
import com.calbelor.core.account.sync.di.CoreAccountDataSyncComponent
import com.calbelor.core.account.sync.di.DaggerCoreAccountDataSyncComponent
import com.calbelor.core.auth.di.CoreAuthComponent
import com.calbelor.core.auth.di.DaggerCoreAuthComponent
import com.calbelor.core.db.di.CoreDatabaseComponent
import com.calbelor.core.db.di.CoreDatabaseModule
import com.calbelor.core.db.di.DaggerCoreDatabaseComponent
import com.calbelor.core.developer.di.CoreDeveloperComponent
import com.calbelor.core.developer.di.DaggerCoreDeveloperComponent
import com.calbelor.core.email.di.CoreFeedbackEmailComponent
import com.calbelor.core.email.di.CoreFeedbackEmailModule
import com.calbelor.core.email.di.DaggerCoreFeedbackEmailComponent
import com.calbelor.core.favorites.di.CoreFavoritesComponent
import com.calbelor.core.favorites.di.DaggerCoreFavoritesComponent
import com.calbelor.core.filters.di.CoreFiltersComponent
import com.calbelor.core.filters.di.DaggerCoreFiltersComponent
import com.calbelor.core.location.di.CoreLocationComponent
import com.calbelor.core.location.di.DaggerCoreLocationComponent
import com.calbelor.core.profile.di.CoreProfileComponent
import com.calbelor.core.profile.di.DaggerCoreProfileComponent
import com.calbelor.core.rateus.di.CoreRateUsComponent
import com.calbelor.core.rateus.di.DaggerCoreRateUsComponent
import com.calbelor.core.remoteconfig.HlRemoteConfigParam
import com.calbelor.core.search.di.CoreSearchComponent
import com.calbelor.core.search.di.DaggerCoreSearchComponent
import com.calbelor.deeplink.DaggerDeeplinkResolverComponent
import com.calbelor.deeplink.DeeplinkResolverComponent
import com.calbelor.dependencies.impl.AdditionalNetworkDependenciesModule
import com.calbelor.dependencies.impl.DaggerAppAnalyticsDependenciesComponent
import com.calbelor.dependencies.impl.DaggerBaseAnalyticsDependenciesComponent
import com.calbelor.dependencies.impl.DaggerCoreDatabaseDependenciesComponent
import com.calbelor.dependencies.impl.DaggerCoreDeveloperDependenciesComponent
import com.calbelor.dependencies.impl.DaggerCoreFavoritesDependenciesComponent
import com.calbelor.dependencies.impl.DaggerCoreFeedbackEmailDependenciesComponent
import com.calbelor.dependencies.impl.DaggerCoreFiltersDependenciesComponent
import com.calbelor.dependencies.impl.DaggerCoreLocationDependenciesComponent
import com.calbelor.dependencies.impl.DaggerCoreProfileDependenciesComponent
import com.calbelor.dependencies.impl.DaggerCoreRateUsDependenciesComponent
import com.calbelor.dependencies.impl.DaggerCoreSearchDependenciesComponent
import com.calbelor.dependencies.impl.DaggerCoreUtilsDependenciesComponent
import com.calbelor.dependencies.impl.DaggerDeeplinkResolverDependenciesComponent
import com.calbelor.dependencies.impl.DaggerFavoritesAnalyticsDependenciesComponent
import com.calbelor.dependencies.impl.DaggerFiltersAnalyticsDependenciesComponent
import com.calbelor.dependencies.impl.DaggerCalbelorSdkDependenciesComponent
import com.calbelor.dependencies.impl.DaggerNetworkDependenciesComponent
import com.calbelor.dependencies.impl.DaggerNetworkKeysDependenciesComponent
import com.calbelor.dependencies.impl.DaggerSearchAnalyticsDependenciesComponent
import com.calbelor.dependencies.navigator.DaggerFeatureNavigatorComponent
import com.calbelor.dependencies.navigator.FeatureNavigatorComponent
import com.calbelor.feature.auth.di.AuthFeatureAvailability
import com.calbelor.feature.developer.DeveloperFeatureAvailability
import com.calbelor.feature.favorites.di.FavoritesFeatureAvailability
import com.calbelor.navigator.DaggerScreenNavigatorComponent
import com.calbelor.navigator.ScreenNavigatorComponent
import com.calbelor.sdk.di.DaggerCalbelorSdkComponent
import com.calbelor.sdk.di.CalbelorSdkComponent
import com.calbelor.sdk.di.CalbelorSdkModule
import com.calbelor.ui.screen.search.list.card.price.PriceFilterCardModule
import com.calbelor.utils.di.CoreUtilsComponent
import com.calbelor.utils.di.CoreUtilsModule
import com.calbelor.utils.di.DaggerCoreUtilsComponent
import com.j256.ormlite.android.apptools.OpenHelperManager
import com.jakewharton.threetenabp.AndroidThreeTen
import com.ixdelia.core.dynamiclinks.stub.DynamicLinksStub
import com.ixdelia.utils.AppBuildInfo
import com.ixdelia.utils.BuildInfo
import com.snowplowanalytics.snowplow.tracker.DevicePlatforms
import com.snowplowanalytics.snowplow.tracker.Emitter
import com.snowplowanalytics.snowplow.tracker.Subject
import com.snowplowanalytics.snowplow.tracker.Tracker
import com.snowplowanalytics.snowplow.tracker.emitter.HttpMethod
import com.snowplowanalytics.snowplow.tracker.emitter.RequestSecurity
import com.snowplowanalytics.snowplow.tracker.utils.LogLevel
import com.quaberen.travel.app.App

import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import ru.cyvatix.api.affiliate.params.CyvatixAppRegistationParams
import ru.cyvatix.api.mobileintelligence.params.SearchRecommendationsParams
import ru.cyvatix.core.R
import ru.cyvatix.core.identification.IdentificationData
import ru.cyvatix.core.identification.UserIdentificationPrefs
import ru.cyvatix.core.remoteconfig.AsRemoteConfigParam
import ru.cyvatix.dependencies.CyvatixDependencies
import ru.cyvatix.di.AppComponent
import ru.cyvatix.di.DaggerAppComponent
import ru.cyvatix.job.DocumentValidatingJob
import ru.cyvatix.job.ProfileActualizeJob
import ru.cyvatix.navigation.ProfileTabConfig
import ru.cyvatix.repositories.iatasfetcher.IatasFetcherRepository
import ru.cyvatix.screen.filters.TicketFiltersExternalApi
import ru.cyvatix.screen.profile.ProfileFeatureApi
import ru.cyvatix.utils.AppLaunchTracker
import ru.cyvatix.utils.CyvatixUtils
import ru.cyvatix.utils.ClientInfoUtils

/**
 * onCreate casts this instance to App, so the running Application must also be an App, or start-up
 * fails with a ClassCastException before any component is built.
 */
open class TravelApp : Application(), HasComponentDependencies, WorkConfiguration.Provider {

    /**
     * Built on first access and cached by lazy, which by default is synchronized, so concurrent
     * readers share one list.
     */
    override val dependencies: List<ComponentDependencies> by lazy {
        travelAppDependencies()
    }

    /**
     * First read while AppBuildInfo is constructed in onCreate, so a missing or blank marker
     * resource fails there, before AppComponent exists; the same value is reused for the second
     * BuildInfo and for IdentificationData.
     */
    val referrer: String by lazy { requireString("com_quaberen_marker") }

    /**
     * The token is first read when the Cyvatix SDK is initialized near the end of onCreate. A
     * missing token therefore fails only after every component above has been built.
     */
    private val token: String by lazy { requireString("com_quaberen_api_token") }

    /**
     * First read when it is handed to the AppComponent builder as hostEndpoint, so a missing host
     * resource aborts start-up at that builder call.
     */
    private val flightEngineHost: String by lazy { requireString("com_quaberen_flight_engine_host") }

    /**
     * Read during AppBuildInfo construction, right after referrer, so both resources must be
     * present before AppComponent can be built.
     */
    private val privacyPolicy: String by lazy { requireString("com_quaberen_privacy_policy") }

    /**
     * Reads the static field on every access rather than caching it, so it returns whatever
     * onCreate last assigned.
     */
    val appComponent: AppComponent
        get() = AppComponent.appComponent

    /**
     * Runs when the Application object is constructed, before onCreate and in every process
     * including ":phoenix"; the created Config is not kept.
     */
    init {
        Config()
    }

    override fun onCreate() {
        super.onCreate()
        // Application.onCreate runs in every process of the app. In the process whose name ends
        // with ":phoenix", everything below is skipped, so AppComponent, Fresco and the Calbelor
        // singletons are never set up there.
        if (isPhoenixProcess) return

        // require throws IllegalArgumentException with the given message when the list is empty,
        // and the tabs provider built below relies on at least one tab.
        val config = (this as App).config
        require(config.tabs.isNotEmpty()) { "At least one tab should be specified in Config" }
        // Stores the fully qualified class name, so renaming or moving AppInfoFragment changes the
        // stored value with it.
        ProfileTabConfig.appInfoFragmentName = AppInfoFragment::class.java.name

        // Loads the time-zone data for ThreeTenABP; it runs before anything else in onCreate that
        // could touch its date-time types.
        AndroidThreeTen.init(this)

        // A fresh object is made on each start and handed to the AppComponent builder, which
        // passes it on to BaseAnalyticsComponent as appsFlyerApi.
        val appsFlyer = appsFlyerStub()
        // getLongVersionCode packs versionCodeMajor into the high 32 bits, and toInt keeps only
        // the low 32; with major 1 and code 42 the long is 4294967338, which becomes 42.
        val versionCode = PackageInfoCompat.getLongVersionCode(packageManager.getPackageInfo(packageName, 0)).toInt()
        val versionName = packageManager.getPackageInfo(packageName, 0).versionName
        // The arguments are positional, so reordering the AppBuildInfo parameters would shift
        // these values silently wherever the types still match.
        val appBuildInfo = AppBuildInfo(
            referrer,
            packageManager.getApplicationLabel(applicationInfo).toString(),
            packageName,
            false,
            "",
            BuildInfo.AppType.SDK,
            BuildInfo.BuildType.RELEASE,
            versionName,
            versionCode,
            "",
            "",
            "",
            "ru.cyvatix",
            "",
            false,
            false,
            false,
            privacyPolicy,
            null,
            false
        )
        val performanceTracker = PerformanceTrackerStub(this)

        // Sends batched Snowplow events by POST over HTTPS to the given collector endpoint.
        val emitter = Emitter.EmitterBuilder("sp.tracker.example", this)
            .method(HttpMethod.POST)
            .security(RequestSecurity.HTTPS)
            .build()
        // TimeUnit turns 5 minutes into 300 seconds for the session check and 60 minutes into 3600
        // seconds for each timeout. The app id becomes "android." plus the package name, for
        // example "android.com.quaberen.travel.sdk", and LogLevel.OFF silences the tracker's own
        // logging.
        val snowplowTracker = Tracker.init(
            Tracker.TrackerBuilder(emitter, "", "android.$packageName", this)
                .applicationContext(true)
                .mobileContext(true)
                .sessionContext(true)
                .sessionCheckInterval(TimeUnit.MINUTES.toSeconds(5))
                .foregroundTimeout(TimeUnit.MINUTES.toSeconds(60))
                .backgroundTimeout(TimeUnit.MINUTES.toSeconds(60))
                .subject(Subject.SubjectBuilder().build())
                .level(LogLevel.OFF)
                .platform(DevicePlatforms.Mobile)
                .build()
        )
        // The spread operator passes the two delegates as the vararg, Firebase first and Snowplow
        // second.
        val compositeTracker = CompositeTracker(
            delegates = *arrayOf<TrackerDelegate>(
                FirebaseTracker(FirebaseAnalytics.getInstance(this), null),
                SnowplowTracker(snowplowTracker, false, null)
            )
        )
        // The interceptor is added before the tracker goes into AppComponent, so every event sent
        // through the component already passes through it.
        compositeTracker.interceptors.add(ApplicationParamsInterceptor(this, BuildInfo.AppType.SDK))
        // Takes config.tabs, which the require above has already checked is not empty.
        val tabsProvider = TravelAppTabsProvider(config.tabs)

        // This must be built before anything reads appComponent. The Calbelor build info, the
        // analytics modules and the flight features below all pull their objects from it.
        AppComponent.appComponent = DaggerAppComponent.builder()
            .application(this)
            .appsFlyer(appsFlyer)
            .statisticsTracker(compositeTracker)
            .buildInfo(appBuildInfo)
            .performanceTracker(performanceTracker)
            .adTypeProvider(StubAdvertisementProvider)
            .tabsProvider(tabsProvider)
            .hostEndpoint(flightEngineHost)
            .build()

        // From here on, code reaching dependencies through CyvatixDependencies gets this same
        // component, including the first-launch request further down.
        CyvatixDependencies.dependencies = appComponent

        // Calbelor modules
        val appsFlyerApi = appComponent.appsFlyer()
        // Reads the marker from appComponent.userIdentificationPrefs(), so it can only be built
        // after AppComponent is assigned; referrer fills two of the positional slots.
        val calbelorBuildInfo = BuildInfo(
            referrer,
            packageManager.getApplicationLabel(applicationInfo).toString(),
            BuildInfo.AppType.SDK,
            BuildInfo.BuildType.RELEASE,
            BuildInfo.HotelsSearchMode.META,
            packageName,
            InstantApps.isInstantApp(this),
            false,
            "",
            referrer,
            appComponent.userIdentificationPrefs().marker,
            "",
            "",
            "",
            BuildInfo.Keys("", "", "", "", "", "", 0, "", "", "", "", "", "", "", ""),
            null,
            false
        )
        val appRouter = appComponent.appRouter()
        // A new UserIdentificationPrefs is built from the Context here, and its token goes only
        // into NetworkKeysModule.
        val accessToken = UserIdentificationPrefs(this).token
        val featureFlagsRepository = appComponent.featureFlagsRepository()
        val mrButler = appComponent.mrButler()
        val calbelorPerformanceTracker = appComponent.performanceTracker()
        val emailComposer = appComponent.emailComposer()
        val permissionsDelegate = appComponent.permissionsDelegate()
        val urlShortener = appComponent.urlShortener()
        val firebaseAnalytics = appComponent.firebaseAnalytics()
        val propertyTracker = appComponent.propertyTracker()
        val abTestRepository = appComponent.abTestsRepository()
        val firebaseAbTestRepository = appComponent.firebaseAbTestsRepository()
        val monitoringInterceptor = appComponent.monitoringInterceptor()
        val remoteConfig = appComponent.firebaseRemoteConfig()
        // Both dynamicLinks and flagrRemoteConfig are stub objects, not values taken from
        // appComponent.
        val dynamicLinks = DynamicLinksStub
        val statisticsTracker = appComponent.statisticsTracker()
        val flagrRemoteConfig = StubRemoteConfig

        // The Calbelor components below are built in dependency order. Each static instance is
        // assigned before any later builder reads it through instance or get(), so moving a block
        // above its inputs would make a later builder read an unassigned instance.
        ApplicationComponent.instance = DaggerApplicationComponent(
            com.calbelor.app.di.AppModule(appRouter, permissionsDelegate, mrButler, calbelorPerformanceTracker, featureFlagsRepository),
            this,
            calbelorBuildInfo,
            remoteConfig,
            flagrRemoteConfig,
            dynamicLinks
        )
        // Needs nothing built by the other components, so its position among them is free.
        CoreAuthComponent.instance = DaggerCoreAuthComponent(AuthFeatureAvailability(), null)

        // Each *DependenciesComponent bundles the upstream components that one core component
        // reads; this one needs only ApplicationComponent, which is assigned just above.
        val coreUtilsDependencies = DaggerCoreUtilsDependenciesComponent(ApplicationComponent.get(), null)
        CoreUtilsComponent.instance = DaggerCoreUtilsComponent(CoreUtilsModule(0), coreUtilsDependencies, null)

        val coreProfileDependencies = DaggerCoreProfileDependenciesComponent(ApplicationComponent.get(), null)
        CoreProfileComponent.instance = DaggerCoreProfileComponent(coreProfileDependencies, null)

        val coreDeveloperDependencies = DaggerCoreDeveloperDependenciesComponent(ApplicationComponent.get(), null)
        CoreDeveloperComponent.instance = DaggerCoreDeveloperComponent(
            coreDeveloperDependencies,
            DeveloperFeatureAvailability(),
            null
        )

        val coreRateUsDependencies = DaggerCoreRateUsDependenciesComponent(ApplicationComponent.get(), null)
        CoreRateUsComponent.instance = DaggerCoreRateUsComponent(coreRateUsDependencies, null)

        // Needs CoreUtilsComponent, so it must stay below the CoreUtils assignment.
        val networkKeysDependencies = DaggerNetworkKeysDependenciesComponent(
            ApplicationComponent.get(),
            CoreUtilsComponent.get(),
            null
        )
        // Gets the token read from UserIdentificationPrefs earlier in onCreate.
        NetworkKeysComponent.instance = DaggerNetworkKeysComponent(
            NetworkKeysModule(accessToken, ".sdk"),
            networkKeysDependencies,
            null
        )

        // Reads NetworkKeysComponent.instance directly, so it must come after the NetworkKeys
        // assignment.
        val coreFeedbackEmailDependencies = DaggerCoreFeedbackEmailDependenciesComponent(
            ApplicationComponent.get(),
            NetworkKeysComponent.instance,
            null
        )
        CoreFeedbackEmailComponent.instance = DaggerCoreFeedbackEmailComponent(
            CoreFeedbackEmailModule(emailComposer),
            coreFeedbackEmailDependencies,
            null
        )

        val baseAnalyticsDependencies = DaggerBaseAnalyticsDependenciesComponent(
            ApplicationComponent.get(),
            NetworkKeysComponent.instance,
            null
        )
        // Every argument here is one of the values taken from appComponent before
        // ApplicationComponent was built.
        val baseAnalyticsModule = BaseAnalyticsModule(
            firebaseAnalytics,
            firebaseAbTestRepository,
            abTestRepository,
            propertyTracker,
            statisticsTracker,
            remoteConfig
        )
        BaseAnalyticsComponent.instance = DaggerBaseAnalyticsComponent(
            baseAnalyticsModule,
            baseAnalyticsDependencies,
            appsFlyerApi,
            null
        )

        // Needs BaseAnalytics, CoreProfile and NetworkKeys, so it sits below all three.
        val appAnalyticsDependencies = DaggerAppAnalyticsDependenciesComponent(
            ApplicationComponent.get(),
            BaseAnalyticsComponent.instance,
            CoreProfileComponent.instance,
            NetworkKeysComponent.instance,
            null
        )
        // Kept in a local so the network dependencies below can take it directly as well as
        // through the static field.
        val appAnalyticsComponent = DaggerAppAnalyticsComponent(AppAnalyticsModule(), appAnalyticsDependencies, null)
        AppAnalyticsComponent.instance = appAnalyticsComponent

        // Needs eight inputs, more than any earlier builder, so NetworkComponent can only be built
        // once all of them exist.
        val networkDependencies = DaggerNetworkDependenciesComponent(
            AdditionalNetworkDependenciesModule(),
            appAnalyticsComponent,
            ApplicationComponent.get(),
            BaseAnalyticsComponent.instance,
            CoreDeveloperComponent.instance,
            CoreProfileComponent.instance,
            CoreUtilsComponent.get(),
            NetworkKeysComponent.instance,
            null
        )
        NetworkComponent.instance = DaggerNetworkComponent(
            com.calbelor.api.di.NetworkModule(urlShortener, monitoringInterceptor),
            networkDependencies,
            null
        )

        // Needs NetworkComponent, so the SDK component and everything that reads it come later.
        val calbelorSdkDependencies = DaggerCalbelorSdkDependenciesComponent(
            ApplicationComponent.get(),
            CoreUtilsComponent.get(),
            NetworkComponent.instance,
            null
        )
        val calbelorSdkComponent = DaggerCalbelorSdkComponent(CalbelorSdkModule(), calbelorSdkDependencies, null)
        CalbelorSdkComponent.instance = calbelorSdkComponent

        // Takes the SDK component from the local variable, which holds the same object that was
        // just stored in CalbelorSdkComponent.instance.
        val coreDatabaseDependencies = DaggerCoreDatabaseDependenciesComponent(
            ApplicationComponent.instance,
            CoreProfileComponent.instance,
            CoreUtilsComponent.instance,
            calbelorSdkComponent,
            NetworkComponent.instance,
            null
        )
        CoreDatabaseComponent.instance = DaggerCoreDatabaseComponent(CoreDatabaseModule(), coreDatabaseDependencies, null)

        // Takes no upstream components, but CoreFavorites and the activity delegate read it, so it
        // must come before them.
        CoreAccountDataSyncComponent.instance = DaggerCoreAccountDataSyncComponent(null)

        // The cast only works because ApplicationComponent.instance holds the
        // DaggerApplicationComponent assigned above; its bindBuildInfo is the one that was given
        // calbelorBuildInfo.
        val favoritesFeatureAvailability = FavoritesFeatureAvailability(
            (ApplicationComponent.instance as DaggerApplicationComponent).bindBuildInfo
        )
        // Needs the account-sync, database and SDK components, so it must follow all three.
        val coreFavoritesDependencies = DaggerCoreFavoritesDependenciesComponent(
            CoreAccountDataSyncComponent.instance,
            CoreDatabaseComponent.instance,
            CoreUtilsComponent.get(),
            CalbelorSdkComponent.instance,
            null
        )
        CoreFavoritesComponent.instance = DaggerCoreFavoritesComponent(
            coreFavoritesDependencies,
            favoritesFeatureAvailability,
            null
        )

        // Needs CoreProfile, CoreUtils and the SDK component, all of which are assigned above.
        val coreSearchDependencies = DaggerCoreSearchDependenciesComponent(
            ApplicationComponent.get(),
            CoreProfileComponent.instance,
            CoreUtilsComponent.get(),
            CalbelorSdkComponent.instance,
            null
        )
        CoreSearchComponent.instance = DaggerCoreSearchComponent(coreSearchDependencies, null)

        // Needs NetworkComponent, so it must stay below the network block.
        val coreLocationDependencies = DaggerCoreLocationDependenciesComponent(
            ApplicationComponent.get(),
            CoreUtilsComponent.get(),
            NetworkComponent.instance,
            null
        )
        CoreLocationComponent.instance = DaggerCoreLocationComponent(zzaox(2), coreLocationDependencies, null)

        // Needs CoreFavorites, so favorites must be built before filters.
        val coreFiltersDependencies = DaggerCoreFiltersDependenciesComponent(
            ApplicationComponent.get(),
            CoreDeveloperComponent.instance,
            CoreFavoritesComponent.instance,
            CoreProfileComponent.instance,
            CoreUtilsComponent.get(),
            CalbelorSdkComponent.instance,
            null
        )
        CoreFiltersComponent.instance = DaggerCoreFiltersComponent(coreFiltersDependencies, null)

        // SearchAnalytics must exist before FiltersAnalytics, which reads it.
        val searchAnalyticsDependencies = DaggerSearchAnalyticsDependenciesComponent(
            AppAnalyticsComponent.instance,
            ApplicationComponent.get(),
            BaseAnalyticsComponent.instance,
            CalbelorSdkComponent.instance,
            null
        )
        SearchAnalyticsComponent.instance = DaggerSearchAnalyticsComponent(searchAnalyticsDependencies, null)

        val favoritesAnalyticsDependencies = DaggerFavoritesAnalyticsDependenciesComponent(
            ApplicationComponent.get(),
            BaseAnalyticsComponent.instance,
            AppAnalyticsComponent.instance,
            null
        )
        FavoritesAnalyticsComponent.instance = DaggerFavoritesAnalyticsComponent(favoritesAnalyticsDependencies, null)

        // Has the most analytics inputs of any component, including CoreFilters and
        // SearchAnalytics, so it comes after both of them.
        val filtersAnalyticsDependencies = DaggerFiltersAnalyticsDependenciesComponent(
            AppAnalyticsComponent.instance,
            ApplicationComponent.get(),
            BaseAnalyticsComponent.instance,
            CoreUtilsComponent.get(),
            CalbelorSdkComponent.instance,
            CoreFiltersComponent.instance,
            SearchAnalyticsComponent.instance,
            null
        )
        FiltersAnalyticsComponent.instance = DaggerFiltersAnalyticsComponent(filtersAnalyticsDependencies, null)

        // Reads CoreDatabase and NetworkComponent among its six inputs.
        val deeplinkResolverDependencies = DaggerDeeplinkResolverDependenciesComponent(
            CoreProfileComponent.instance,
            ApplicationComponent.get(),
            CoreUtilsComponent.get(),
            CoreDatabaseComponent.instance,
            CalbelorSdkComponent.instance,
            NetworkComponent.instance,
            null
        )
        DeeplinkResolverComponent.instance = DaggerDeeplinkResolverComponent(deeplinkResolverDependencies, null)

        // Reads ten of the instances above, DeeplinkResolver among them, so it is built after each
        // one.
        CalbelorActivityDelegateComponent.instance = DaggerCalbelorActivityDelegateComponent(
            AppAnalyticsComponent.instance,
            ApplicationComponent.instance,
            BaseAnalyticsComponent.instance,
            CoreAccountDataSyncComponent.instance,
            CoreLocationComponent.instance,
            CoreProfileComponent.instance,
            CoreUtilsComponent.instance,
            DeeplinkResolverComponent.instance,
            CalbelorSdkComponent.instance,
            SearchAnalyticsComponent.instance,
            null
        )

        // Takes five of the components above as inputs, AppAnalytics among them.
        ScreenNavigatorComponent.instance = DaggerScreenNavigatorComponent(
            ApplicationComponent.instance,
            AppAnalyticsComponent.instance,
            CoreProfileComponent.instance,
            CoreUtilsComponent.instance,
            CalbelorSdkComponent.instance,
            null
        )

        // Wraps the ScreenNavigatorComponent assigned just above.
        FeatureNavigatorComponent.instance = DaggerFeatureNavigatorComponent(ScreenNavigatorComponent.instance, null)

        // Flights feature modules
        TicketFiltersExternalApi.instance = DaggerTicketFiltersExternalComponent(
            zzbrx(1),
            TravelFeatureDependenciesProvider,
            null
        )

        // SearchApi.impl and the two SearchApiImpl fields below are all static, and together they
        // connect the search API to the components built here.
        SearchApi.impl = SearchApiImpl
        val searchResultComponent = DaggerSearchResultComponent(
            PriceFilterCardModule(1),
            TravelFeatureDependenciesProvider,
            null
        )
        SearchApiImpl.searchResultComponent = searchResultComponent
        // Created through the searchResultComponent instance, so the service component is a child
        // of that one result component.
        val searchServiceComponent = searchResultComponent.SearchServiceComponentImpl(
            SearchServiceModule(),
            zzael(null as SearchServiceConfig?),
            null
        )
        SearchApiImpl.searchServiceComponent = searchServiceComponent
        // Its only purpose is to build the search scope owner now; the returned object is thrown
        // away.
        searchServiceComponent.bindSearchScopeOwnerProvider.get()

        BannerApi.instance = DaggerBannerComponent(BannerModule(), TravelFeatureDependenciesProvider, null)
        // Assigned before the next line reads resultsSearchScopeObserver from it.
        GlobalResultsApi.instance = DaggerGlobalResultsComponent(TravelFeatureDependenciesProvider, null)
        // Registers the global results observer with the search scope owner from appComponent.
        appComponent.searchScopeOwner().addObserver(GlobalResultsApi.instance.resultsSearchScopeObserver)

        // One object is stored in two static fields; the profile router wiring further down reads
        // it through ProfileFeatureComponent.instance.
        val profileFeatureComponent = DaggerProfileFeatureComponent(TravelFeatureDependenciesProvider, null)
        ProfileFeatureComponent.instance = profileFeatureComponent
        ProfileFeatureApi.instance = profileFeatureComponent

        AuthFeatureApi.instance = DaggerAuthFeatureComponent(
            AuthSocialNetworkFeatureModule(),
            TravelFeatureDependenciesProvider,
            null
        )
        LegacyMigrationComponent.instance = DaggerLegacyMigrationComponent(TravelFeatureDependenciesProvider, null)
        TicketAdapterApi.instance = DaggerTicketAdapterComponent(TravelFeatureDependenciesProvider, null)

        // Registers the parameters of both enums in one set. They are different enum types, so
        // none of them collapse as duplicates.
        val remoteConfigInitializer = appComponent.remoteConfigInitializer()
        remoteConfigInitializer.init(
            remoteConfigInitializer.remoteConfig,
            buildSet {
                addAll(AsRemoteConfigParam.values())
                addAll(HlRemoteConfigParam.values())
            }
        )
        // appType decides whether the flagr config is registered as well; for any other value only
        // the first init runs.
        val appType = remoteConfigInitializer.buildInfo.appType
        if (appType == BuildInfo.AppType.CYVATIX || appType == BuildInfo.AppType.IXDELIA) {
            remoteConfigInitializer.init(
                remoteConfigInitializer.flagrRemoteConfig,
                buildSet {
                    addAll(AsRemoteConfigParam.values())
                    addAll(HlRemoteConfigParam.values())
                }
            )
        }

        // The cyvatixSdk init runs after remote config has been set up and before the Rx error
        // handler and Fresco are in place.
        appComponent.cyvatixSdk().init(
            this,
            appComponent.clientDeviceInfoHeaderBuilder(),
            IdentificationData(referrer, token),
            CyvatixAppRegistationParams(this),
            appComponent.abTestsRepository()
        )

        // After this, errors RxJava cannot deliver are only printed instead of reaching the
        // thread's uncaught-exception handler; errors raised earlier in onCreate still get the
        // default handling.
        RxJavaPlugins.setErrorHandler { error ->
            error.printStackTrace()
        }

        FirebaseApp.initializeApp(this)
        // Image downloads go through the component's default OkHttpClient, so they share its
        // configuration. Fresco must be initialized before onTrimMemory can call getImagePipeline.
        Fresco.initialize(
            this,
            ImagePipelineConfig
                .newBuilder(this)
                .setNetworkFetcher(OkHttpNetworkFetcher(appComponent.defaultOkHttpClient()))
                .setBitmapMemoryCacheParamsSupplier(BitmapMemoryCacheParamsSupplier(this))
                .build(),
            DraweeConfig.newBuilder().build()
        )
        MapsInitializer.initialize(this)
        // Runs on every start and again in onConfigurationChanged.
        appComponent.localeRepository().detectAndApplyRegion()
        // Clears the persistent caches on every start of the main process.
        appComponent.persistentCacheInvalidator().invalidateAll()
        // Initialize cyvatix db
        appComponent.cyvatixDbManager()
        // The document and flight search-finished notifications post to the general channel, the
        // hotel search-finished one to the hotels channel; Android 8 and later drop notifications
        // of a channel that does not exist.
        val notificationManager = NotificationManagerCompat.from(this)
        // Creating a channel whose id already exists only updates its name, so the localized names
        // from getString follow the current locale each time the app starts.
        // NotificationManagerCompat ignores these calls on versions before Android 8.
        for ((channelId, channelName) in listOf(
            "ru.cyvatix.channel.general" to R.string.notification_channel_general,
            "com.calbelor.channel" to R.string.nav_hotels
        )) {
            notificationManager.createNotificationChannel(
                NotificationChannelCompat.Builder(channelId, NotificationManagerCompat.IMPORTANCE_DEFAULT)
                    .setName(getString(channelName))
                    .build()
            )
        }
        // The document and profile workers run at each start and then once a day; the unique name
        // keeps one of each, the start replacing the queued one.
        for (job in listOf(DocumentValidatingJob::class.java, ProfileActualizeJob::class.java)) {
            // job.name is the worker's fully qualified class name, so renaming a worker class
            // leaves its old periodic work queued under the old name.
            appComponent.workManager().enqueueUniquePeriodicWork(
                job.name,
                ExistingPeriodicWorkPolicy.REPLACE,
                PeriodicWorkRequest.Builder(job, 1, TimeUnit.DAYS).build()
            )
        }

        appComponent.legacyStatistics().init(this)
        appComponent.hotelsPreferencesObserver().observePreferences()

        // Needs ProfileFeatureComponent.instance, which is assigned earlier in onCreate, so this
        // line must stay below the profile feature block.
        appComponent.routerRegistry().profileRouter = GlobalProfileRouter(
            appComponent.appRouter(),
            ProfileFeatureComponent.instance.profileDeepLinkRouter
        )

        // Forces the light theme for the whole process, whatever the system dark-mode setting is.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        val appPreferences = appComponent.appPreferences()
        // The flag is cleared before the seeding work starts, so a failure further down is not
        // retried on the next start.
        if (appPreferences.firstLaunch.get()) {
            appPreferences.firstLaunch.set(false)
            // apply writes asynchronously, so the value may not be on disk yet when onCreate
            // returns.
            appComponent.profileStorage().prefs.edit().putBoolean("is_old_user", false).apply()
            AppLaunchTracker.isFirstLaunch = true

            // Saves a random popular origin and destination pair at once, so the data exists
            // before either request below returns.
            val randomPopularOriginAndDestination = CyvatixUtils.getRandomPopularOriginAndDestination(this)
            IatasFetcherRepository.saveIatas(
                randomPopularOriginAndDestination.first,
                randomPopularOriginAndDestination.second
            )
            val clientInfo = ClientInfoUtils.createClientInfo()
            // Goes through CyvatixDependencies.dependencies, which points at appComponent. Both
            // callbacks run on the io scheduler, and the returned Disposable is not kept.
            CyvatixDependencies.dependencies.mobileIntelligenceService()
                .getSearchRecommendations(SearchRecommendationsParams(clientInfo))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(IatasFetcherRepository::onSuccess, IatasFetcherRepository::onError)

            // This is a separate random draw, so the origin used here need not match the pair
            // saved above.
            val originIataCode = CyvatixUtils.getRandomPopularOriginAndDestination(this).first
            // onErrorReturn turns any upstream error into the default places for originIataCode.
            // The error consumer is therefore reached only by failures that onErrorReturn does not
            // absorb, such as an exception thrown by defaultNearestPlaces.
            IatasFetcherRepository.observeNearestPlaces()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .doOnError { error -> error.printStackTrace() }
                .onErrorReturn { IatasFetcherRepository.defaultNearestPlaces(originIataCode) }
                .subscribe(IatasFetcherRepository::onSuccess) { error ->
                    IatasFetcherRepository.onError(error, originIataCode)
                }
        }

        // Runs on every start of the main process, and on the first launch only after the
        // first-launch branch above.
        appComponent.appInstallTracker().trackLaunch()
    }

    override fun onTerminate() {
        // The helper is released only when the database manager holds one.
        if (appComponent.cyvatixDbManager().helper != null) {
            OpenHelperManager.releaseHelper()
        }
        super.onTerminate()
    }

    /**
     * Clears Fresco's memory caches at every trim level, not only the severe ones. The phoenix
     * check matters because Fresco is never initialized in that process.
     */
    override fun onTrimMemory(level: Int) {
        if (!isPhoenixProcess) {
            val imagePipeline = Fresco.getImagePipeline()
            imagePipeline.clearMemoryCaches()
        }
        super.onTrimMemory(level)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // The region is detected again before super handles the change, for example after the user
        // switches the system locale.
        if (!isPhoenixProcess) appComponent.localeRepository().detectAndApplyRegion()
        super.onConfigurationChanged(newConfig)
    }

    /**
     * The manifest's startup provider starts WorkManager with these defaults; where it did not run,
     * WorkManager.getInstance starts it on demand from this.
     */
    override fun getWorkManagerConfiguration(): WorkConfiguration = WorkConfiguration.Builder().build()

    /**
     * Returns a new anonymous AppsFlyer that overrides nothing, so every call on it runs the
     * interface's default bodies; onCreate calls it once per start.
     */
    private fun appsFlyerStub(): AppsFlyer = object : AppsFlyer {}

    /**
     * Looks up a string resource by name in this package and returns it only when it is present
     * and not blank. Otherwise it throws a RuntimeException whose message names the resource.
     * Every lazy config property above reads its value through this method.
     */
    private fun requireString(name: String): String {
        fun getString(name: String, packageName: String, resources: Resources): String? {
            // getIdentifier returns 0 when no string with that name exists, and getString(0) then
            // throws NotFoundException.
            val id: Int = resources.getIdentifier(name, "string", packageName)
            return try {
                resources.getString(id)
            } catch (e: Resources.NotFoundException) {
                // A missing resource becomes null here, so the caller can tell it apart from a
                // blank value.
                null
            }
        }

        val resourceString = getString(name, packageName, resources)
        return when {
            // Thrown when the resource is absent; for example, a missing "com_quaberen_api_token"
            // fails with the message that names it.
            resourceString == null -> throw RuntimeException("<string name=\"$name\">your_value</string> is not found in your resources")
            // A value of only spaces, such as "  ", exists but counts as blank and fails here
            // instead.
            resourceString.isBlank() -> throw RuntimeException("\"$name\" is not initialized in your resources")
            else -> resourceString
        }
    }

    /**
     * Recomputed on each read, so every call asks ActivityManager again.
     */
    private val isPhoenixProcess: Boolean
        get() {
            val pid = android.os.Process.myPid()
            val manager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
            // A null process list, or no entry whose pid and ":phoenix" suffix both match, yields
            // false, and the process is then treated as the main one.
            return manager.runningAppProcesses?.firstOrNull { it.pid == pid && it.processName.endsWith(":phoenix") } != null
        }

    companion object
}
