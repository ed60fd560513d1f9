/*
 * Drives the screen shown while a flight search runs. It mirrors live search status, progress and
 * ticket counts onto a SearchingView, and sends the user on to results, the search form, the price
 * chart or the subscription flows. attachView wires the event bus and the Rx streams, and
 * detachView undoes the bus registration and the pending suggestion request. onNewSearch must run
 * for each search, because it caches the search parameters that isSubscriptionAvailable,
 * onMapReady and showPriceChart depend on. Status reaches the presenter both from the dashboard
 * stream and from a direct read in onNewSearch, and both paths send error code 37 to the
 * no-results placeholder and other errors to the error placeholder.
 */
package ru.cyvatix.screen.searching

import cyvatix.flights.search.engine.isSearchV2Enabled

import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.os.Build
import androidx.fragment.app.Fragment
import cyvatix.common.navigation.AppRouter
import cyvatix.common.performance.PerformanceMetric
import cyvatix.common.performance.PerformanceTracker
import cyvatix.common.preferences.AppPreferences
import cyvatix.flights.search.bannerconfiguration.api.GetBannerConfigurationUseCase
import cyvatix.flights.search.results.ui.view.SubscribeButtonState.HIDDEN
import cyvatix.flights.search.results.ui.view.SubscribeButtonState.PROGRESS
import cyvatix.flights.search.results.ui.view.SubscribeButtonState.SUBSCRIBED
import cyvatix.flights.search.results.ui.view.SubscribeButtonState.UNSUBSCRIBED
import cyvatix.profile.auth.api.AuthPrimaryFeature
import com.google.android.gms.internal.ads.SearchUtils
import com.google.android.gms.internal.ads.zzelz
import com.ixdelia.utils.AppBuildInfo
import com.ixdelia.utils.BuildInfo
import com.squareup.otto.Subscribe
import com.tencent.wxop.stat.EnableHotelsBadge
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import org.threeten.bp.LocalDate
import ru.cyvatix.BusProvider
import ru.cyvatix.abtests.AbTestRepository
import ru.cyvatix.abtests.IxdeLiaAds
import ru.cyvatix.base.R as BaseR
import ru.cyvatix.core.R
import ru.cyvatix.core.remoteconfig.AsRemoteConfigRepository
import ru.cyvatix.core.remoteconfig.Firebase
import ru.cyvatix.core.search.params.SearchParams
import ru.cyvatix.core.utils.getDestinationIata
import ru.cyvatix.di.AppComponent
import ru.cyvatix.mvp.util.BasePresenter
import ru.cyvatix.navigation.isExploreMergedTab
import ru.cyvatix.navigation.searchTab
import ru.cyvatix.network.NetworkErrorStringComposer
import ru.cyvatix.ottoevents.search.SearchParamsChangedEvent
import ru.cyvatix.ottoevents.stats.StatsGeneralErrorEvent
import ru.cyvatix.ottoevents.subscriptions.BaseSubscriptionEvent
import ru.cyvatix.ottoevents.subscriptions.SubscriptionTaskFailedEvent
import ru.cyvatix.ottoevents.subscriptions.SubscriptionTaskSucceedEvent
import ru.cyvatix.repositories.searching.params.SearchParamsRepository
import ru.cyvatix.repositories.subscriptions.SubscriptionAvailabilityInteractor
import ru.cyvatix.screen.pricechart.PriceChartFragment
import ru.cyvatix.screen.pricechart.model.PriceChartParams
import ru.cyvatix.screen.pricechart.model.PriceChartSource
import ru.cyvatix.screen.profile.RateAppRouter
import ru.cyvatix.screen.searching.suggestions.WaitingSuggestion
import ru.cyvatix.screen.searching.suggestions.apprate.AppRateSuggestionInteractor
import ru.cyvatix.screen.subcriptionoptions.confirmation.SubscriptionConfirmationFragment
import ru.cyvatix.screen.supportcontacts.PresentationSupportContactsProvider
import ru.cyvatix.search.SearchDashboard
import ru.cyvatix.search.SearchStatus
import ru.cyvatix.ui.activity.MainActivity
import ru.cyvatix.ui.dialogs.RemoveSubscriptionConfirmationDialog
import ru.cyvatix.ui.dialogs.error.ErrorDialog
import timber.log.Timber

/**
 * Bound to SearchingView through BasePresenter. view and enableHotelsBadge are read from outside
 * by the small action classes in this package, which call back into the view or the badge counter.
 */
class SearchingPresenter(
    private val appPreferences: AppPreferences,
    private val errorStringComposer: NetworkErrorStringComposer,
    private val eventBus: BusProvider,
    val searchingInteractor: SearchingInteractor,
    val searchingRouter: SearchingRouter,
    private val searchParamsRepository: SearchParamsRepository,
    private val searchDashboard: SearchDashboard,
    private val buildInfo: AppBuildInfo,
    private val shouldUseBannerConfig: ShouldUseBannerConfigUseCase,
    private val performanceTracker: PerformanceTracker,
    @Firebase private val remoteConfigRepository: AsRemoteConfigRepository,
    private val subscriptionAvailabilityInteractor: SubscriptionAvailabilityInteractor,
    val appRateSuggestionInteractor: AppRateSuggestionInteractor,
    val rateAppRouter: RateAppRouter,
    router: AppRouter,
    val supportContactsProvider: PresentationSupportContactsProvider,
    @Firebase private val abTestRepository: AbTestRepository,
    builder: SearchingStringBuilder,
    private val progressUpdater: SearchProgressUpdater,
    private val getBannerConfiguration: GetBannerConfigurationUseCase,
    val enableHotelsBadge: EnableHotelsBadge,
) : BasePresenter<SearchingView>() {

    /**
     * Captured once, at construction. onNewSearch reads its ticket count, minimum price and
     * exception as the current snapshot of the search.
     */
    private val searchInfo = searchingInteractor.searchInfo

    /**
     * Holds only the latest suggestion request and is kept outside disposables. For that reason
     * onNewSearch disposes it before replacing it, and handleNoResults, handleSearchError and
     * detachView dispose it explicitly.
     */
    private var suggestionsDisposable: Disposable = BaseR.font.empty()

    /**
     * The cheapest price last shown. Searching status events update it, and onNewSearch re-reads
     * it from searchInfo. It is always passed through formatMinPrice before it reaches the view.
     */
    private var minPrice: Long = 0
    /**
     * The ticket count last shown. It is updated together with minPrice, so the two always
     * describe the same moment of the search.
     */
    private var ticketsCount: Int = 0
    /**
     * Null until onNewSearch first runs. While it is null, isSubscriptionAvailable throws
     * IllegalStateException, onMapReady draws no path and showPriceChart does nothing.
     */
    private var searchParams: SearchParams? = null
    /**
     * onMapReady sets this to true and nothing resets it. As a result, every later onNewSearch
     * redraws the plane path on the map that is already loaded.
     */
    private var isMapReady: Boolean = false

    override fun attachView(view: SearchingView) {
        super.attachView(view)

        // The screen is now attached, so both startup traces end here. The map initialization
        // trace starts next, and a successful coordinate load in onMapReady stops it.
        performanceTracker.stopTracing(PerformanceMetric.SEARCH_STARTUP)
        performanceTracker.stopTracing(PerformanceMetric.SUBSCRIPTION_SEARCH_STARTUP)
        performanceTracker.startTracing(PerformanceMetric.SEARCHING_MAP_INITIALIZATION)

        // Registration lets the @Subscribe handlers below receive bus events. detachView
        // unregisters, so each attach has to be paired with exactly one detach.
        eventBus.register(this)
        // The button is hidden for SDK builds and complex searches. onNewSearch evaluates this
        // again once new parameters are cached.
        view.changeVisibilityPriceCalendarButton(!shouldHidePriceCalendarButton())

        // Updates are delivered on the main thread because onSearchStatusChanged writes to the
        // view.
        searchDashboard.observeSearchStatus()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::onSearchStatusChanged)
            .addTo(disposables)

        // On each results-type emission, the modal sheet, the overlays and the search tab back
        // stack are cleared first, so the new fragment is not stacked on stale screens. SDK builds
        // get SimpleSearchingFragment. Other builds choose between a results fragment and
        // SearchingFragment according to the realtime search flag.
        searchDashboard.searchManager.searchResultsTypeRelay
            .hide()
            .subscribeBy(
                onNext = {
                    searchingRouter.appRouter.closeModalBottomSheet()
                    searchingRouter.appRouter.closeAllOverlays()
                    searchingRouter.appRouter.clearTabBackStack(searchTab)
                    val appRouter = searchingRouter.appRouter
                    val fragment: Fragment =
                        if (AppComponent.appComponent.appBuildInfo().appType == BuildInfo.AppType.SDK) {
                            SimpleSearchingFragment()
                        } else {
                            if (isSearchV2Enabled()) {
                                throw IllegalStateException("Implement this screen for new search engine")
                            }
                            if (SearchUtils.isRealtimeSearchEnabled()) zzelz.createResultsFragment() else SearchingFragment()
                        }
                    appRouter.openScreen(fragment, searchTab, false)
                },
            )
            .addTo(disposables)

        // The remote flag is read once, at attach time. If it turns on later, nothing changes
        // until the next attach. Events from this relay go to onSubscriptionSucceed, and errors
        // are only logged.
        if (remoteConfigRepository.shouldDisplay3DaysSubscriptionOption()) {
            searchingInteractor.directionSubscriptionsRepository.relay
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = { e ->
                        Timber.e(e)
                    },
                    onNext = { event ->
                        onSubscriptionSucceed(event)
                    },
                )
                .addTo(disposables)
        }

        isExploreMergedTab()
        view.displayToolbar(false)

        // Each progress value moves the plane indicator. An error is logged and, as in any Rx
        // stream, ends the updates for this attachment.
        progressUpdater.currentProgressStream
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { e ->
                    Timber.e(e)
                },
                onNext = { progress -> view.setPlaneProgress(progress) },
            )
            .addTo(disposables)
    }

    /**
     * The view is used for the bus unregistration and the tooltip before super.detachView runs.
     * The suggestion request is disposed separately because it is not part of disposables.
     */
    override fun detachView(retainInstance: Boolean) {
        eventBus.unregister(this)
        view.hideNeedHotelTooltip()
        super.detachView(retainInstance)
        suggestionsDisposable.dispose()
    }

    /**
     * Maps each dashboard status onto the view. A Searching status without ticket info leaves the
     * shown count and price unchanged. Error is split on code 37. Finished clears the first-search
     * flag and hands the current progress to finishSearching.
     */
    private fun onSearchStatusChanged(currentState: SearchStatus) {
        when (currentState) {
            is SearchStatus.Searching -> {
                val ticketsInfo = currentState.ticketsInfo
                // Both cached fields are overwritten before the view call, so a later onNewSearch
                // shows these numbers until searchInfo is read again.
                if (ticketsInfo != null) {
                    ticketsCount = ticketsInfo.ticketsCount
                    minPrice = ticketsInfo.minPrice
                    view.setFoundTicketsCountAndPrice(
                        foundTicketsCount = ticketsCount,
                        foundTicketsPrice = searchingInteractor.formatMinPrice(minPrice),
                        passengersCount = searchParamsRepository.get().passengers.passengersCount,
                        isPerPersonPrice = appPreferences.getTotalPricePerPassenger().get(),
                    )
                }
            }

            is SearchStatus.Error -> {
                // 37: the search finished without results
                if (currentState.errorCode == 37) {
                    handleNoResults()
                } else {
                    handleSearchError(currentState.exception)
                }
            }

            is SearchStatus.Finished -> {
                // The was_first_search flag is cleared on every Finished status. Because the write
                // uses apply, it is persisted asynchronously and does not block the main thread.
                val progress = progressUpdater.currentProgress

                (searchingInteractor.searchingSettingsRepository.preferences as SharedPreferences).edit()
                    .putBoolean("was_first_search", false)
                    .apply()

                view.finishSearching(progress)
            }

            // Idle and Cancelled leave the screen as it is.
            else -> Unit
        }
    }

    /**
     * Offers the direct flights dialog only when four things hold: direct flight data exists, the
     * search is not complex, departure dates are known, and, for searches with several segments,
     * return dates are known too. Example: a one-segment search with departDates set and
     * returnDates null still shows the dialog. A two-segment search whose last date is set but
     * whose returnDates is null does not.
     */
    private fun handleNoResults() {
        val directFlightsData = searchingInteractor.directFlightsRepository.directFlightsData
        // type 1 is a complex search
        val shouldDisplayDirectFlights = directFlightsData != null &&
            searchingInteractor.searchParamsRepository.get().type != 1 &&
            directFlightsData.departDates != null &&
            searchingInteractor.searchParamsRepository.get().let { params ->
                params.segments.last().date.takeIf { params.segments.size > 1 } == null ||
                    directFlightsData.returnDates != null
            }

        // The repository is read again here, so the dialog receives the value current at this
        // point rather than the one checked above.
        if (shouldDisplayDirectFlights) {
            searchingInteractor.directFlightsRepository.directFlightsData
                ?.also(searchingRouter::showDirectFlightsDialog)
        }

        // Suggestions are cancelled and dismissed so that no waiting tip appears over the
        // placeholder.
        suggestionsDisposable.dispose()
        view.dismissSuggestions()
        isExploreMergedTab()
        view.showNoResultsPlaceholder(true)
    }

    /**
     * errorStringComposer combines the generic search error message with the throwable, which may
     * be null, to build the placeholder text.
     */
    private fun handleSearchError(error: Throwable?) {
        suggestionsDisposable.dispose()
        view.dismissSuggestions()
        val errorMessage = errorStringComposer.getErrorMessage(R.string.search_error_message, error)
        isExploreMergedTab()
        view.showErrorPlaceholder(errorMessage, true)
    }

    /**
     * Needs searchParams to have been set by onNewSearch. checkNotNull throws
     * IllegalStateException otherwise.
     */
    private fun isSubscriptionAvailable(): Boolean {
        return subscriptionAvailabilityInteractor.isSubscriptionAvailable(checkNotNull(searchParams))
    }

    /**
     * Returns true, and opens the search form, only when neither the search form nor a modal sheet
     * is open. A null answer from either router query counts as not open. Otherwise it returns
     * false so that the caller handles back.
     */
    fun onBackPressed(): Boolean {
        isExploreMergedTab()
        return if (searchingRouter.appRouter.isSearchFormOpen() != true &&
            searchingRouter.appRouter.isModalBottomSheetOpen() != true
        ) {
            searchingRouter.openSearchForm(true)
            true
        } else {
            false
        }
    }

    fun onMapReady() {
        isMapReady = true
        // All map coordinates are collected into one list off the main thread. The path is then
        // drawn for the cached parameters at the current progress. The map trace is stopped on
        // success even when searchParams is still null and no path is drawn.
        searchingInteractor.observeMapPositionCoords()
            .toList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = { coordinates ->
                    searchParams?.let {
                        view.buildPlanePath(
                            searchParams = it,
                            coordinates = coordinates,
                            progress = progressUpdater.currentProgress,
                        )
                    }
                    performanceTracker.stopTracing(PerformanceMetric.SEARCHING_MAP_INITIALIZATION)
                },
            )
            .addTo(disposables)
    }

    /**
     * Prepares the screen for the current search. The parameters are cached first, because
     * isSubscriptionAvailable needs them. If the search has already finished, it goes straight to
     * results and skips everything else.
     */
    fun onNewSearch() {
        searchParams = searchParamsRepository.get()

        view.changeVisibilityPriceCalendarButton(!shouldHidePriceCalendarButton())

        if (searchingInteractor.searchDashboard.searchStatus is SearchStatus.Finished) {
            showResults()
            return
        }

        // The button shows PROGRESS until the asynchronous check answers SUBSCRIBED or
        // UNSUBSCRIBED, and stays HIDDEN when subscriptions are unavailable. If the check fails,
        // the error is only logged and the button stays in PROGRESS.
        view.setSubscribeButtonState(if (isSubscriptionAvailable()) PROGRESS else HIDDEN, false)

        if (isSubscriptionAvailable()) {
            searchingInteractor.isSubscribedToDirection()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = { e ->
                        Timber.e(e)
                    },
                    onSuccess = { isSubscribed ->
                        val directionSubscriptionState = if (isSubscribed) SUBSCRIBED else UNSUBSCRIBED
                        view.setSubscribeButtonState(directionSubscriptionState, false)
                    },
                )
                .addTo(disposables)
        }

        isExploreMergedTab()
        view.hideNoResultsView(true)

        updateTitleData()

        // Count and price come from searchInfo, so a screen opened partway through a search shows
        // the values found so far.
        ticketsCount = searchInfo.ticketCount
        minPrice = searchInfo.minPrice
        view.setFoundTicketsCountAndPrice(
            foundTicketsCount = ticketsCount,
            foundTicketsPrice = searchingInteractor.formatMinPrice(minPrice),
            passengersCount = searchParamsRepository.get().passengers.passengersCount,
            isPerPersonPrice = appPreferences.getTotalPricePerPassenger().get(),
        )

        // For error code 37, only handleNoResults runs.
        with(searchingInteractor) {
            // The dashboard status is read directly, so an error that already exists when
            // onNewSearch runs is shown without waiting for a new stream event.
            if (searchDashboard.searchStatus.let { it is SearchStatus.Error && it.errorCode != 37 }) {
                handleSearchError(searchInfo.exception)
            }

            val searchStatus = searchDashboard.searchStatus
            // 37: the search finished without results
            if (searchStatus is SearchStatus.Error &&
                (searchStatus.errorCode == 37)
            ) {
                handleNoResults()
            }
        }

        view.setFoundTicketsCountAndPrice(
            foundTicketsCount = ticketsCount,
            foundTicketsPrice = searchingInteractor.formatMinPrice(minPrice),
            passengersCount = searchParamsRepository.get().passengers.passengersCount,
            isPerPersonPrice = appPreferences.getTotalPricePerPassenger().get(),
        )

        // Non-SDK builds on Android 7.1 (API 25) and later publish one dynamic launcher shortcut,
        // which reopens MainActivity with the last-search action. Nothing happens when the router
        // has no activity.
        if (buildInfo.appType != BuildInfo.AppType.SDK) {
            searchingRouter.activity()?.also { context ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                    val shortcutManager = context.getSystemService(ShortcutManager::class.java)
                    val title = context.getString(R.string.shortcut_last_search)
                    val icon = Icon.createWithResource(context, R.drawable.ic_shortcut_last_search)
                    val actionIntent = Intent(context, MainActivity::class.java).apply {
                        action = "ru.cyvatix.action.LAST_SEARCH"
                    }
                    val shortcut =
                        ShortcutInfo.Builder(context, "shortcut_last_search")
                            .setIntents(arrayOf(actionIntent))
                            .setShortLabel(title)
                            .setLongLabel(title)
                            .setIcon(icon)
                            .build()
                    // setDynamicShortcuts replaces every existing dynamic shortcut, so this one is
                    // the only dynamic shortcut left.
                    shortcutManager.setDynamicShortcuts(listOf(shortcut))
                }
            }
        }

        // Banner config takes precedence. Without it, only IxdeLia builds consult the A/B test,
        // and ads are off everywhere else.
        val areAdsEnabled = when {
            // Example: when the banner config check is true, its fullscreen flag alone decides.
            // This holds even for an IxdeLia build whose A/B test state is ENABLED.
            shouldUseBannerConfig() ->
                getBannerConfiguration().isFullscreenBannerEnabled

            buildInfo.appType == BuildInfo.AppType.IXDELIA ->
                abTestRepository
                    .getTestState(IxdeLiaAds)
                    .let { it == IxdeLiaAds.IxdeLiaAdsState.ENABLED }

            else ->
                false
        }

        if (areAdsEnabled) {
            view.loadAds()
        }

        // Running onMapReady again redraws the plane path for the newly cached parameters and
        // starts another coordinate request.
        if (isMapReady) {
            onMapReady()
        }

        // Suggestions from the previous search are removed without animation before a new one is
        // requested.
        view.dismissSuggestions(isAnimated = false)

        // The previous request is disposed before the new one is assigned, so at most one
        // suggestion can arrive. An error is logged and dismisses the suggestions. An app rate
        // suggestion also reports a SHOW interaction.
        suggestionsDisposable.dispose()
        suggestionsDisposable = searchingInteractor.requestSuggestion()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { e ->
                    Timber.e(e)
                    view.dismissSuggestions()
                },
                onSuccess = { suggestion ->
                    view.displayWaitingSuggestion(suggestion)
                    if (suggestion is WaitingSuggestion.AppRate) {
                        appRateSuggestionInteractor.interact(AppRateSuggestionInteractor.InteractionType.SHOW)
                    }
                },
            )
    }

    fun onSearchFormButtonClicked() {
        isExploreMergedTab()
        searchingRouter.openSearchForm(false)
    }

    /**
     * The checks run in a fixed order and the first failing one wins. No internet gives a toast.
     * Any trip class other than "Y" gives the business-class toast. Missing subscription access
     * dismisses dialogs, opens auth and marks the direction as pending. The current subscription
     * state is queried only when all checks pass.
     */
    fun onSubscribeClicked() {
        view.dismissSuggestions()
        with(searchingInteractor) {
            when {
                !deviceDataProvider.isInternetAvailable() -> {
                    view.showNoInternetToast()
                }

                this@SearchingPresenter.searchParamsRepository.get().tripClass != "Y" -> {
                    view.showSubscriptionNotAvailableForBusinessClassToast()
                }

                !commonSubscriptionsRepository.haveAccessToSubscriptions() -> {
                    searchingRouter.dismissDialogs()
                    searchingRouter.authRouter.openAuthScreen("waiting", AuthPrimaryFeature.SUBSCRIPTION)
                    directionSubscriptionsRepository.currentDirectionIsPendingSubscription = true
                }

                else -> {
                    // If the user is already subscribed, removal waits for confirmation in a
                    // dialog, and the button turns PROGRESS only once the user confirms. If not,
                    // the subscription is added at once. Neither branch shows a dialog when the
                    // router has no activity, and query errors are only logged.
                    manageSubscription(
                        isSubscribedToDirection()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                { isSubscribed ->
                                    if (isSubscribed) {
                                        searchingRouter.activity()?.dialogDelegate?.createDialog(
                                            RemoveSubscriptionConfirmationDialog.Factory.create(
                                                RemoveSubscriptionConfirmationDialog.SubscriptionType.DIRECTION,
                                            ) {
                                                view.setSubscribeButtonState(PROGRESS, false)
                                                directionSubscriptionsRepository.removeDirection(
                                                    searchParams(),
                                                    "waiting screen",
                                                    "waiting",
                                                )
                                            },
                                        )
                                    } else {
                                        view.setSubscribeButtonState(PROGRESS, false)
                                        directionSubscriptionsRepository.addDirectionSubscription(
                                            searchParams(),
                                            "waiting screen",
                                            "waiting",
                                        )
                                    }
                                },
                                { e ->
                                    Timber.e(e)
                                },
                            ),
                    )
                }
            }
        }
    }

    /**
     * Reacts only to tasks of action type 11 or 12 whose id equals the hash of the current search
     * parameters; tasks for other searches are ignored. A stats error is posted and a toast shown,
     * then the button is animated back to the state given by the task's checked flag.
     */
    @Subscribe
    fun onSubscriptionTaskError(subscriptionEvent: SubscriptionTaskFailedEvent) {
        val subscriptionTask = subscriptionEvent.subscriptionTask

        val currentSearchHash = searchingInteractor.searchParamsRepository.get().hashString

        // 11: direction subscribed, 12: direction unsubscribed
        when (subscriptionTask.actionType) {
            11, 12 -> {
                if (subscriptionTask.id != currentSearchHash) {
                    return
                }

                eventBus.post(StatsGeneralErrorEvent("SubscriptionError"))

                view.apply {
                    showSubscriptionErrorToast(subscriptionEvent.throwable)
                    if (subscriptionTask.checked) {
                        setSubscribeButtonState(SUBSCRIBED, true)
                    } else {
                        setSubscribeButtonState(UNSUBSCRIBED, true)
                    }
                }
            }
        }
    }

    @Subscribe
    fun onSubscriptionTaskSuccess(subscriptionEvent: SubscriptionTaskSucceedEvent) {
        val subscriptionTask = subscriptionEvent.subscriptionTask

        val currentSearchHash = searchingInteractor.searchParamsRepository.get().hashString

        // 11: direction subscribed, 12: direction unsubscribed
        when (subscriptionTask.actionType) {
            11, 12 -> {
                // Uses the same hash filter as the failure handler. For example, a success event
                // for an earlier search leaves the button unchanged.
                if (subscriptionTask.id != currentSearchHash) {
                    return
                }

                if (subscriptionTask.checked) {
                    view.setSubscribeButtonState(SUBSCRIBED, true)
                } else {
                    view.setSubscribeButtonState(UNSUBSCRIBED, true)
                }
            }
        }
    }

    /**
     * Any parameter change posted on the bus refreshes the title from the repository.
     */
    @Subscribe
    fun onUpdateSearchParamsEvent(event: SearchParamsChangedEvent) {
        updateTitleData()
    }

    /**
     * Example: a complex search in the main app hides the button, and every SDK build hides it
     * whatever the search type.
     */
    private fun shouldHidePriceCalendarButton(): Boolean {
        // type 1 is a complex search
        return buildInfo.appType == BuildInfo.AppType.SDK || searchParamsRepository.get().type == 1
    }

    /**
     * Handles events from the subscriptions relay, which attachView subscribes to only when the
     * remote flag allows. Failure events and other action types are ignored. A new subscription
     * sets the button without animation and opens the confirmation sheet. A removal animates the
     * button to UNSUBSCRIBED.
     */
    private fun onSubscriptionSucceed(event: BaseSubscriptionEvent) {
        if (event is SubscriptionTaskSucceedEvent) {
            // 11: direction subscribed, 12: direction unsubscribed
            when (event.subscriptionTask.actionType) {
                11 -> {
                    view.setSubscribeButtonState(SUBSCRIBED, false)
                    searchingRouter.appRouter.openModalBottomSheet(
                        SubscriptionConfirmationFragment.create("waiting", "waiting screen"),
                    )
                }

                12 -> {
                    view.setSubscribeButtonState(UNSUBSCRIBED, true)
                }

                else -> Unit
            }
        }
    }

    /**
     * Does nothing until onNewSearch has cached searchParams. Complex searches, and any trip class
     * other than "Y", get a warning dialog instead of the chart.
     */
    fun showPriceChart() {
        searchParams?.also { searchParams ->
            val toastMessage = when {
                // type 1 is a complex search
                searchParams.type == 1 ->
                    R.string.toast_price_calendar_unavailable_complex_search
                searchParams.tripClass != "Y" ->
                    R.string.toast_price_calendar_unavailable_business
                else -> {
                    // Direct flights only means the saved stops preset is exactly "0".
                    val isFilterDirectFlightsOnly =
                        searchingInteractor.filterPresetsRepository.getAll()["filter_stops"] == "0"
                    val repository = searchingRouter.searchParamsRepository
                    val origin = repository.get().segments.first().origin.orEmpty()
                    val destination = repository.get().getDestinationIata()
                    // LocalDate.parse expects ISO yyyy-MM-dd. Any other format throws
                    // DateTimeParseException.
                    val departDate = LocalDate.parse(repository.get().segments.first().date)
                    val returnParams = repository.get()
                    // A return date exists only when there is more than one segment. isRoundTrip
                    // needs exactly two segments and type 0. Example: two segments of type 0 give
                    // a return date and isRoundTrip true. Three segments still give the last
                    // segment's date as the return date, but isRoundTrip is false.
                    val returnDate = returnParams.segments.last().date
                        .takeIf { returnParams.segments.size > 1 }
                        ?.let { LocalDate.parse(it) }
                    val roundTripParams = repository.get()
                    val isRoundTrip = roundTripParams.segments.size == 2 && roundTripParams.type == 0
                    val priceChartParams = PriceChartParams(
                        origin,
                        destination,
                        departDate,
                        returnDate,
                        isRoundTrip,
                        isFilterDirectFlightsOnly,
                        PriceChartSource.WAITING,
                    )
                    // Returning right after opening the chart keeps the warning dialog below from
                    // showing.
                    searchingRouter.appRouter.openModalBottomSheet(PriceChartFragment.create(priceChartParams))
                    return
                }
            }
            searchingRouter.activity()?.dialogDelegate?.createDialog(
                ErrorDialog.Factory.create(messageErrorId = toastMessage, titleRes = R.string.dialog_title_warning),
            )
        }
    }

    /**
     * Opens results only when the search is Finished and the activity exists and is resumed.
     * Otherwise the call does nothing. Overlays are closed immediately and dialogs dismissed
     * first, so nothing covers the results.
     */
    fun showResults() {
        if (searchingInteractor.searchDashboard.searchStatus is SearchStatus.Finished) {
            val activity = searchingRouter.activity()
            if (activity != null && activity.isActivityResumed) {
                searchingRouter.appRouter.closeAllOverlaysImmediately()
                searchingRouter.dismissDialogs()
                searchingRouter.appRouter.openScreen(zzelz.createResultsFragment(), false)
            }
        }
    }

    /**
     * The title is built from fresh repository parameters, not the cached searchParams. lastDate
     * is null for a single-segment search and otherwise comes from the last segment; for example,
     * a two-segment trip gets both the first and the last date.
     */
    private fun updateTitleData() {
        isExploreMergedTab()
        val searchParams = searchParamsRepository.get()
        view.setTitleData(
            origin = searchParams.segments.first().origin.orEmpty(),
            destination = searchParams.getDestinationIata(),
            // type 1 is a complex search
            isComplex = searchParams.type == 1,
            firstDate = searchParams.segments.first().date,
            lastDate = if (searchParams.segments.size > 1) searchParams.segments.last().date else null,
        )
    }
}
