/*
 * Builds the settings screen's view state from several preference and account streams, and turns
 * row taps into navigation and preference changes. The init block combines currency, region,
 * citizenship, unit system, a data-updating flag and login status into one state. It then folds in
 * the price display text and pushes each result into a relay that the screen observes on the main
 * thread. handleAction routes each SettingsAction to the app router; the currency and unit system
 * actions also write preferences, which flow back through the same streams to refresh the state.
 */
package cyvatix.profile.home.settings

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import cyvatix.feature.citizenship.domain.usecase.ShouldShowCitizenshipInfoUseCase
import cyvatix.feature.citizenship.ui.CitizenshipFragment
import cyvatix.feature.citizenship.ui.info.CitizenshipInfoFragment
import cyvatix.flights.search.results.isLaunched
import cyvatix.profile.domain.IsCitizenshipAvailableUseCase
import cyvatix.profile.home.settings.notification.NotificationSettingsFragment
import cyvatix.profile.home.settings.price.PricesDisplayFragment
import cyvatix.profile.home.settings.safety.SafetyDataFragment
import cyvatix.profile.old.screen.settings.SettingsInteractor
import cyvatix.profile.old.screen.settings.SettingsStatsInteractor
import cyvatix.shared.citizenship.domain.entity.Citizenship
import com.google.android.gms.internal.ads.SearchUtils
import com.google.android.gms.internal.ads.zzelz
import cyvatix.flights.search.engine.isSearchV2Enabled
import com.calbelor.ui.navigation.HotelsTab
import com.calbelor.ui.screen.search.SearchFragment
import com.jakewharton.rxrelay2.BehaviorRelay
import com.ixdelia.core.featureflags.FeatureFlag
import com.ixdelia.utils.BuildInfo
import com.ixdelia.utils.distance.UnitSystem
import com.ixdelia.utils.distance.UnitSystemFormatter
import com.vk.sdk.api.model.SearchDependenciesFactory
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function6
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import ru.cyvatix.di.AppComponent
import ru.cyvatix.hotels.HotelsSearchInteractor
import ru.cyvatix.navigation.SearchTab
import ru.cyvatix.screen.currencies.CurrenciesFragment
import ru.cyvatix.screen.profile.interactor.ProfileInteractor
import ru.cyvatix.screen.region.ui.RegionFragment
import ru.cyvatix.screen.searching.SearchingFragment
import ru.cyvatix.screen.searching.SimpleSearchingFragment
import ru.cyvatix.statistics.event.AsStatisticsEvent
import timber.log.Timber

class SettingsViewModel(
    val settingsRouter: SettingsRouter,
    val profileInteractor: ProfileInteractor,
    val settingsInteractor: SettingsInteractor,
    val statsInteractor: SettingsStatsInteractor,
    val unitSystemFormatter: UnitSystemFormatter,
    val searchHotelsInteractor: HotelsSearchInteractor,
    val isCitizenshipAvailable: IsCitizenshipAvailableUseCase,
    val shouldShowCitizenshipInfo: ShouldShowCitizenshipInfoUseCase,
) : ViewModel() {

    /**
     * Backed by a BehaviorRelay, so a screen that subscribes late, for example after rotation,
     * gets the latest state at once; delivery is on the main thread.
     */
    val stateObservable: Observable<SettingsViewState>

    /**
     * Callers push true or false here to show or hide an updating indicator; nothing in this class
     * writes to it.
     */
    val dataUpdatingRelay: BehaviorRelay<Boolean> = BehaviorRelay.create()

    /**
     * Holds the state subscription and each currency-change chain, so onCleared can stop them all
     * together.
     */
    val disposables = CompositeDisposable()

    init {
        val stateRelay = BehaviorRelay.create<SettingsViewState>()
        stateObservable = stateRelay
            .observeOn(AndroidSchedulers.mainThread())

        // Uppercased, so a stored "usd" appears as "USD".
        val currencyObservable = settingsInteractor.appPreferences.currency
            .asObservable()
            .map(String::uppercase)

        val regionNameObservable = settingsInteractor.observeSelectedRegionName()

        // If the citizenship stream fails, it is replaced by an empty stream that completes. A
        // combineLatest with a source that completes without a value emits no state at all, so
        // such a failure never reaches stateRelay.
        val citizenshipNameObservable =
            settingsInteractor.observeUserCitizenship()
                .onErrorResumeNext(Observable.empty())

        // The stored enum is turned into display text here, so the state carries a string rather
        // than a UnitSystem.
        val unitSystemObservable = settingsInteractor.appPreferences.unitSystem.asObservable()
            .map(unitSystemFormatter::getString)

        // startWith(false) gives combineLatest a first value before anyone pushes to the relay;
        // without it no state would appear until then. distinctUntilChanged drops repeats, so
        // pushing true, true, false yields only two changes.
        val dataUpdatingObservable = dataUpdatingRelay
            .startWith(false)
            .distinctUntilChanged()

        // Auth status 0 means the user is logged in
        val isLoggedInObservable = profileInteractor.observeAuthStatus()
            .map { it == 0 }
            .distinctUntilChanged()

        // The price display row's value, from the same stored choices the price sheet reads and
        // saves; the hotels choice only while the hotels tab is on.
        val pricesDisplayObservable = Observables.combineLatest(
            settingsInteractor.observeTotalPricePerPassenger(),
            settingsInteractor.observeTotalPricePerNight(),
            settingsInteractor.devSettings.hotelsTabEnabled.asObservable()
        ) { perPassenger, perNight, isHotelsTabEnabled ->
            with(settingsRouter.resources) {
                // Example with per-passenger true, per-night false and the hotels tab on: the
                // prices text, a space, the per-passenger text, a comma and space, then the
                // all-nights text. With the tab off, the result ends after the per-passenger text.
                getString(ru.cyvatix.core.R.string.settings_price_display_prices) + " " + getString(
                    if (perPassenger) ru.cyvatix.core.R.string.settings_price_display_per_passenger
                    else ru.cyvatix.core.R.string.settings_price_display_per_all_passengers
                ) + if (!isHotelsTabEnabled) "" else ", " + getString(
                    if (perNight) ru.cyvatix.core.R.string.settings_price_display_per_night
                    else ru.cyvatix.core.R.string.settings_price_display_per_all_nights
                )
            }
        }

        // combineLatest waits until each of the six sources has emitted once, then builds a new
        // state whenever any of them emits. The result is combined with the price text, so a price
        // change alone also yields a new state through copy.
        disposables.add(
            Observable
                .combineLatest(
                    currencyObservable,
                    regionNameObservable,
                    citizenshipNameObservable,
                    unitSystemObservable,
                    dataUpdatingObservable,
                    isLoggedInObservable,
                    object : Function6<String, String, Citizenship, String, Boolean, Boolean, SettingsViewState> {
                        override fun apply(
                            currency: String,
                            regionName: String,
                            citizenship: Citizenship,
                            unitSystem: String,
                            isDataUpdating: Boolean,
                            isLoggedIn: Boolean,
                        ): SettingsViewState {
                            // These two flags are read on each emission rather than observed. A
                            // feature flag or authorization change by itself does not rebuild the
                            // state; it shows up only when one of the six streams emits.
                            val isCitizenshipVisible =
                                isCitizenshipAvailable.featureFlagsRepository.isEnabled(FeatureFlag.PROFILE_CITIZENSHIP)
                            val isNotificationSettingsVisible = settingsInteractor.isAuthorized() &&
                                settingsInteractor.featureFlagsRepository.isEnabled(FeatureFlag.PRICE_ALERTS_CHANNELS)
                            // The arguments are positional, so their order must match the
                            // SettingsViewState constructor; pricesDisplay is not set here and is
                            // filled in by the copy that follows.
                            return SettingsViewState(
                                currency,
                                regionName,
                                isCitizenshipVisible,
                                citizenship,
                                unitSystem,
                                isDataUpdating,
                                isNotificationSettingsVisible,
                                isLoggedIn
                            )
                        }
                    }
                )
                .let { states -> Observables.combineLatest(states, pricesDisplayObservable) { state, prices -> state.copy(pricesDisplay = prices) } }
                .subscribe(stateRelay)
        )
    }

    fun handleAction(action: SettingsAction) {
        when (action) {
            RegionClicked -> {
                settingsRouter.appRouter.openOverlay(RegionFragment())
            }

            CurrencyClicked -> {
                val currenciesFragment = CurrenciesFragment()
                // Runs when the user picks a currency. The statistics event gets the old currency,
                // read before the update, and the newly chosen one.
                currenciesFragment.onCurrencySelect = { currency ->
                    val currentCurrency = settingsInteractor.getAppCurrency()
                    statsInteractor.asAppStatistics.sendEvent(
                        AsStatisticsEvent.CurrencyChange(currentCurrency, currency)
                    )
                    settingsInteractor.updateAppCurrency(currency)
                        .andThen(settingsInteractor.updateSubscriptionsSettings())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeBy(
                            onError = Timber::e,
                            onComplete = {
                                val isSearchLaunched =
                                    settingsInteractor.searchDashboard.searchStatus.isLaunched

                                if (isSearchLaunched) {
                                    // Reached only after both the currency write and the
                                    // subscription update complete, on the main thread, so a
                                    // restarted search uses the new currency.
                                    settingsInteractor.restartSearch()
                                }

                                val isSearchStarted = searchHotelsInteractor.isSearchStarted

                                if (isSearchStarted) {
                                    searchHotelsInteractor.searchStarter.restartSearchWithoutRouting()
                                }

                                if (isSearchStarted || isSearchLaunched) {
                                    // Navigation is reset only when a flight or hotel search was
                                    // running. It clears overlays, every kind of bottom sheet and
                                    // both search tabs' back stacks before a results screen is
                                    // opened again.
                                    val appRouter = settingsRouter.appRouter
                                    appRouter.closeAllOverlays()
                                    appRouter.closeModalBottomSheet()
                                    appRouter.closePersistentBottomSheet()
                                    appRouter.closeOverlayPersistentBottomSheet()
                                    appRouter.clearTabBackStack(SearchTab)
                                    appRouter.clearTabBackStack(HotelsTab)
                                }

                                if (isSearchLaunched) {
                                    // The flight results screen depends on build type and search
                                    // flags. SDK builds get SimpleSearchingFragment; other builds
                                    // choose by the realtime search check.
                                    val fragment: Fragment =
                                        if (AppComponent.appComponent.appBuildInfo().appType == BuildInfo.AppType.SDK) {
                                            SimpleSearchingFragment()
                                        } else {
                                            if (isSearchV2Enabled()) {
                                                throw IllegalStateException("Implement this screen for new search engine")
                                            }
                                            if (SearchUtils.isRealtimeSearchEnabled()) {
                                                zzelz.createResultsFragment()
                                            } else {
                                                SearchingFragment()
                                            }
                                        }
                                    // A launched flight search takes precedence, so the hotels
                                    // screen opens only when no flight search was launched.
                                    settingsRouter.appRouter.openScreen(fragment, SearchTab, false)
                                } else if (isSearchStarted) {
                                    settingsRouter.appRouter.openScreen(
                                        SearchFragment.create(SearchDependenciesFactory.searchFeatureDependencies()),
                                        HotelsTab
                                    )
                                }
                            }
                        )
                        .addTo(disposables)
                }
                // The callback is assigned before the overlay opens, so it is in place before any
                // choice can be made.
                settingsRouter.appRouter.openOverlay(currenciesFragment)
            }

            UnitSystemClicked -> {
                val currentUnitSystem = settingsInteractor.appPreferences.unitSystem
                // Any value other than METRIC switches to METRIC, and METRIC switches to
                // NON_METRIC.
                val newUnitSystem = if (currentUnitSystem.get() == UnitSystem.METRIC) {
                    UnitSystem.NON_METRIC
                } else {
                    UnitSystem.METRIC
                }

                // Writing the preference makes unitSystemObservable emit, which rebuilds the state
                // with the new unit text.
                currentUnitSystem.set(newUnitSystem)
                statsInteractor.asAppStatistics.sendEvent(AsStatisticsEvent.MeasuresChange)
            }

            CitizenshipClicked -> {
                // Citizenship info is shown once, only to users with Russian citizenship
                if (shouldShowCitizenshipInfo.citizenshipRepository.getCurrentUserCitizenship().iata == "RU" &&
                    !shouldShowCitizenshipInfo.citizenshipInfoRepository.isCitizenshipInfoWasShown()
                ) {
                    val activity = settingsRouter.appRouter.activity
                    // With no activity, the sheet title cannot be read, so in that case the tap
                    // opens nothing.
                    if (activity != null) {
                        settingsRouter.appRouter.openModalBottomSheet(
                            CitizenshipInfoFragment(),
                            activity.getString(ru.cyvatix.core.R.string.nationality)
                        )
                    }
                } else {
                    settingsRouter.appRouter.openOverlay(CitizenshipFragment())
                }
            }

            // This row and the two below open a modal bottom sheet by fragment class, titled from
            // the router's resources.
            PricesDisplayClicked -> settingsRouter.appRouter.openModalBottomSheet(
                PricesDisplayFragment::class,
                title = settingsRouter.resources.getString(ru.cyvatix.core.R.string.settings_price_display)
            )
            NotificationSettingsClicked -> settingsRouter.appRouter.openModalBottomSheet(
                NotificationSettingsFragment::class,
                title = settingsRouter.resources.getString(ru.cyvatix.core.R.string.settings_notification)
            )
            SafetyDataClicked -> settingsRouter.appRouter.openModalBottomSheet(
                SafetyDataFragment::class,
                title = settingsRouter.resources.getString(ru.cyvatix.core.R.string.settings_safety_data)
            )
        }
    }

    public override fun onCleared() {
        // Cancels the state subscription and any currency update still in flight; stateRelay then
        // receives no further states.
        disposables.dispose()
    }
}
