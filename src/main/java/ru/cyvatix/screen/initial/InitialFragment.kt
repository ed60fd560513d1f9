/*
 * Runs the app's startup work from a retained fragment that has no layout of its own. onCreate
 * first pulls collaborators from the shared AppComponent and builds the autofill, token-relations
 * and banner-configuration objects by hand. It then installs the security provider and, behind the
 * initialized flag, starts background refreshes: places, profile, launch-intent preset data,
 * airlines, partners, planes, history, banner configuration, server settings, gate scripts,
 * currency rates and nearby places. The host hears through AppInitializationListener, both at the
 * end of every onCreate and, on the guarded pass, when the places update completes. Each onCreate
 * also bumps and persists a launch counter.
 */
package ru.cyvatix.screen.initial

import android.app.Activity
import android.os.Bundle

import androidx.fragment.app.Fragment

import cyvatix.common.currencies.CurrencyRatesRepository
import cyvatix.common.locale.LocaleUtil
import cyvatix.common.places.service.api.PlacesService
import cyvatix.common.places.service.repository.PlacesRepository
import cyvatix.common.preferences.AppPreferences
import cyvatix.flights.search.bannerconfiguration.impl.data.repository.BannerConfigurationLocalDataSource
import cyvatix.flights.search.bannerconfiguration.impl.data.repository.BannerConfigurationParser
import cyvatix.flights.search.bannerconfiguration.impl.data.repository.BannerConfigurationRemoteDataSource
import cyvatix.flights.search.bannerconfiguration.impl.data.repository.BannerConfigurationRepository

import com.google.android.gms.internal.firebase_messaging.zzc
import com.google.android.gms.security.ProviderInstaller
import com.ixdelia.core.featureflags.FeatureFlag
import com.ixdelia.core.featureflags.FeatureFlagsRepository
import com.ixdelia.utils.AppBuildInfo
import com.ixdelia.utils.BuildInfo

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import ru.cyvatix.api.mobileinfo.MobileInfoApi
import ru.cyvatix.db.PersistentCacheInvalidator
import ru.cyvatix.di.AppComponent
import ru.cyvatix.launchfeatures.presetdata.PresetDataStore
import ru.cyvatix.repositories.airlines.AirlinesInfoRepository
import ru.cyvatix.repositories.autofill.AutofillRepository
import ru.cyvatix.repositories.history.HistoryRepository
import ru.cyvatix.repositories.iatasfetcher.IatasFetcherRepository
import ru.cyvatix.repositories.partners.PartnersInfoRepository
import ru.cyvatix.repositories.plane.PlaneImageCacher
import ru.cyvatix.repositories.plane.PlanesRepository
import ru.cyvatix.repositories.scripts.GateScriptsRepository
import ru.cyvatix.repositories.statistics.StatsPrefsRepository
import ru.cyvatix.screen.profile.ProfileDataUpdater
import ru.cyvatix.screen.profile.interactor.ProfileInteractor
import ru.cyvatix.utils.AndroidUtils
import ru.cyvatix.utils.AppLaunchTracker

import timber.log.Timber

class InitialFragment : Fragment() {

    /**
     * Guards the startup block in onCreate so it runs at most once per instance of this fragment;
     * it is set to true only at the end of that block.
     */
    var initialized = false

    /**
     * Each lateinit dependency below is assigned in onCreate; reading one before onCreate has run
     * throws UninitializedPropertyAccessException.
     */
    lateinit var appPreferences: AppPreferences

    lateinit var persistentCacheInvalidator: PersistentCacheInvalidator
    lateinit var airlinesInfoRepository: AirlinesInfoRepository
    lateinit var placesRepository: PlacesRepository
    lateinit var placesService: PlacesService
    lateinit var partnersInfoRepository: PartnersInfoRepository
    lateinit var planeImageCacher: PlaneImageCacher
    lateinit var planesRepository: PlanesRepository
    lateinit var currencyRatesRepository: CurrencyRatesRepository
    lateinit var autofillRepository: AutofillRepository
    lateinit var gateScriptsRepository: GateScriptsRepository
    lateinit var mobileInfoService: MobileInfoApi.Service
    lateinit var historyRepository: HistoryRepository
    lateinit var profileDataUpdater: ProfileDataUpdater
    lateinit var profileInteractor: ProfileInteractor
    lateinit var statsPrefsRepository: StatsPrefsRepository
    lateinit var tokenRelationsInteractor: TokenRelationsInteractor
    lateinit var bannerConfigurationRepository: BannerConfigurationRepository
    lateinit var featureFlagsRepository: FeatureFlagsRepository
    lateinit var appBuildInfo: AppBuildInfo
    /**
     * Read from AppLaunchTracker on the guarded pass; it decides whether preset data from the
     * launch intent is applied.
     */
    var isFirstLaunch = false
    /**
     * Set by the host to learn when initialization is done; while null, nobody is told, since both
     * call sites use the safe-call operator.
     */
    var listener: AppInitializationListener? = null

    /**
     * Callback for the host; it can be invoked more than once for a single onCreate.
     */
    interface AppInitializationListener {
        fun onApplicationInitialized()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Keeps this fragment object, and so its fields and the initialized flag, alive when the
        // hosting Activity is recreated.
        retainInstance = true

        val appComponent = AppComponent.appComponent
        airlinesInfoRepository = appComponent.airlinesInfoRepository()
        appBuildInfo = appComponent.appBuildInfo()
        appPreferences = appComponent.appPreferences()
        // Built here rather than taken from the component, from shared preferences and the
        // mobile-info service.
        autofillRepository = AutofillRepository(
            sharedPreferences = appComponent.sharedPreferences(),
            mobileInfoService = appComponent.mobileInfoService()
        )
        currencyRatesRepository = appComponent.currencyRatesRepository()
        gateScriptsRepository = appComponent.gateScriptsRepository()
        historyRepository = appComponent.searchHistoryRepository()
        mobileInfoService = appComponent.mobileInfoService()
        partnersInfoRepository = appComponent.partnersInfoRepository()
        persistentCacheInvalidator = appComponent.persistentCacheInvalidator()
        placesRepository = appComponent.placesRepository()
        placesService = appComponent.placesService()
        planeImageCacher = appComponent.planeImageCacher()
        planesRepository = appComponent.planesRepository()
        profileDataUpdater = appComponent.profileDataUpdater()
        profileInteractor = appComponent.profileInteractor()
        statsPrefsRepository = appComponent.statsPrefsRepository()
        appComponent.ticketSubscriptionsRepository()
        // Built by hand from the component's API path provider, tracking service, identification
        // prefs and shared preferences.
        tokenRelationsInteractor = TokenRelationsInteractor(
            apiPathProvider = appComponent.apiPathProvider(),
            mobileTrackingService = appComponent.mobileTrackingService(),
            userIdentificationPrefs = appComponent.userIdentificationPrefs(),
            preferences = appComponent.sharedPreferences()
        )
        appComponent.userIdentificationPrefs()
        featureFlagsRepository = appComponent.featureFlagsRepository()
        // The remote source reads through the flagr repository and the local one reads bundled
        // assets, each with its own parser instance; a cached data source from the component sits
        // alongside them.
        bannerConfigurationRepository = BannerConfigurationRepository(
            remoteDataSource = BannerConfigurationRemoteDataSource(
                flagrRepository = appComponent.flagrRepository(),
                bannerConfigurationParser = BannerConfigurationParser()
            ),
            localDataSource = BannerConfigurationLocalDataSource(
                assets = appComponent.assets(),
                bannerConfigurationParser = BannerConfigurationParser()
            ),
            bannerConfigurationCache = appComponent.cachedBannerConfigurationDataSource(),
            bannerConfigMapper = zzc(1)
        )

        // Runs on every onCreate, outside the initialized guard.
        tokenRelationsInteractor.makeTokenRelations()

        // update security provider
        try {
            // Asks Google Play services to update the platform security provider; it throws when
            // Play services are missing or can't be updated, and the catch just logs so startup
            // goes on.
            ProviderInstaller.installIfNeeded(context)
        } catch (e: Exception) {
            Timber.e(e, "SecurityException. Google Play Services not available.")
        }

        if (!initialized) {
            isFirstLaunch = AppLaunchTracker.isFirstLaunch
            val activity: Activity? = getActivity()

            // Subscribed on the io scheduler without observeOn, so the success callback that
            // notifies the listener runs on the thread that emits completion. Failures are only
            // logged, and the listener is not told.
            placesRepository.placesModelsRepository
                .startPlacesUpdatingProcess()
                .subscribeOn(Schedulers.io())
                .subscribe({
                               listener?.onApplicationInitialized()
                           }, { error ->
                               Timber.e(error)
                           })

            // SDK builds skip this whole block; gate scripts, currency rates and nearby places
            // below still run for them.
            if (appBuildInfo.appType != BuildInfo.AppType.SDK) {
                profileDataUpdater.actualizeData()

                planeImageCacher.loadAndCacheImage()

                // handle preset data
                val autofillPresetDataStore = PresetDataStore(activity!!.intent)
                // Presets apply only on the first launch and only when valid. Origin "A" plus
                // destination "B" saves both as IATAs; origin alone saves nothing. Currency is
                // stored on its own, whatever the places.
                if (isFirstLaunch && autofillPresetDataStore.hasValidData(autofillPresetDataStore.presetData)) {
                    autofillPresetDataStore.presetData?.let {
                        val origin = it.getData("origin")
                        val destination = it.getData("destination")
                        if (origin != null && destination != null) {
                            IatasFetcherRepository.saveIatas(origin, destination)
                        }
                        it.getData("currency")?.let { currency ->
                            appPreferences.currency.set(currency)
                        }
                    }
                }

                autofillRepository.updateAutofillGates()

                airlinesInfoRepository.startUpdateAirlinesTask()
                partnersInfoRepository.startUpdatePartnersTask()
                planesRepository.startUpdatePlanesCache()
                // The result is observed on the main thread; success does nothing and errors are
                // only logged.
                historyRepository
                    .updateLocalHistory()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Action {
                    }, Consumer { error ->
                        Timber.e(error)
                    })
                // With the flag off, an already-completed Completable is used, so the subscribe
                // below works either way; ignoreElement drops the fetched value and keeps only
                // success or failure.
                val bannerConfiguration: Completable =
                    if (featureFlagsRepository.isEnabled(FeatureFlag.COUNTRY_BANNER_CONFIGURATION)) {
                        bannerConfigurationRepository.fetchBannerConfiguration()
                            .ignoreElement()
                    } else {
                        Completable.complete()
                    }
                // onErrorComplete turns a failed fetch into a plain completion, so nothing reaches
                // the error path; no scheduler is set here.
                bannerConfiguration.onErrorComplete().subscribe()
                // Server settings are pulled only for a signed-in user; failures are swallowed by
                // onErrorComplete.
                if (profileInteractor.isAuthorized()) {
                    profileInteractor.applyServerSettings()
                        .onErrorComplete()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe()
                }
            }
            gateScriptsRepository.startUpdateGateScripts()

            // Rates are requested for the server-supported locale and stored from the io thread,
            // since no observeOn is set; failures are logged and the stored rates are left as they
            // were.
            mobileInfoService.loadCurrencyRates(LocaleUtil.getServerSupportedLocale())
                .subscribeOn(Schedulers.io())
                .subscribe({ rates ->
                               currencyRatesRepository.updateCurrencyRates(rates)
                           }, { throwable ->
                               Timber.e(throwable)
                           })

            // Nearby places are requested only while the device reports being online; emitted
            // values are ignored here and only errors are logged.
            if (AndroidUtils.isOnline()) {
                IatasFetcherRepository
                    .observeNearestPlaces()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            // do nothing
                        }, { error ->
                            Timber.e(error)
                        }
                    )
            }

            initialized = true
        }

        // Runs on every onCreate, whether or not the guarded block ran, so on the guarded pass the
        // host may hear this before the places update finishes and then again after it.
        listener?.onApplicationInitialized()

        // Increments appLaunchesCount and writes the new value under the app_launches_count key;
        // apply commits asynchronously. For example, a count of 4 becomes 5 and 5 is written.
        statsPrefsRepository.appLaunchesCount += 1L
        statsPrefsRepository.prefs.edit()
            .putLong("app_launches_count", statsPrefsRepository.appLaunchesCount)
            .apply()
    }
}
