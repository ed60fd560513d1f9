/*
 * Turns one running search, paired with the chosen results mode, into view bindings: progress,
 * live or final results, an empty state, or an error. attachView opens four subscriptions that
 * last until detach: the progress bar, the search and mode pair, the filters state and the view's
 * actions. hasResults and finalResultsHandled are fields of the presenter, not of one attach, so
 * they keep their values when the view is recreated. While isInProgress holds, the map switch,
 * sort and filters are refused, and the view only shows a message.
 */
package com.calbelor.ui.screen.search

import cyvatix.common.filters.base.Filter
import cyvatix.common.mvp.presenter.BasePresenter
import com.calbelor.analytics.Constants.SearchStateScreen
import com.calbelor.analytics.app.AppAnalyticsData
import com.calbelor.analytics.filters.FiltersAnalyticsInteractor
import com.calbelor.analytics.search.SearchAnalyticsInteractor
import com.calbelor.core.filters.FiltersRepository
import com.calbelor.core.rateus.config.RateMode
import com.calbelor.core.rateus.config.create as createRateUsConfig
import com.calbelor.core.rateus.tracker.RateUsConditionsTracker
import com.calbelor.core.remoteconfig.HlRemoteConfigRepository
import com.calbelor.core.search.progress.SearchProgressBarInteractor
import com.calbelor.sdk.SearchRepository
import com.calbelor.sdk.model.Search
import com.calbelor.sdk.model.SearchInitialData
import com.calbelor.ui.screen.filters.FiltersFragment
import com.calbelor.ui.screen.filters.widget.sortchoice.SortChoiceFragment
import com.calbelor.ui.screen.search.SearchScreenView.State
import com.calbelor.ui.screen.search.SearchScreenView.ViewAction
import com.ixdelia.utils.BuildInfo
import com.ixdelia.utils.DeviceInfo
import com.ixdelia.utils.rx.RxSchedulers
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import ru.cyvatix.core.R
import timber.log.Timber

/**
 * Presenter of the hotel search screen: follows the running search (progress, results, empty
 * results, errors), switches between the list and the map, and opens sort, filters and the
 * search form. It lives in the search component, so the chosen results mode survives view
 * recreation.
 */
class SearchPresenter(
    private val appAnalyticsData: AppAnalyticsData,
    private val buildInfo: BuildInfo,
    private val deviceInfo: DeviceInfo,
    private val filtersAnalyticsInteractor: FiltersAnalyticsInteractor,
    private val filtersRepository: FiltersRepository,
    private val progressBarInteractor: SearchProgressBarInteractor,
    private val rateConditionsTracker: RateUsConditionsTracker,
    private val remoteConfigRepository: HlRemoteConfigRepository,
    private val rxSchedulers: RxSchedulers,
    private val searchAnalyticsInteractor: SearchAnalyticsInteractor,
    private val searchInitialData: SearchInitialData,
    private val searchRepository: SearchRepository,
    private val router: SearchRouter,
) : BasePresenter<SearchScreenView>() {

    /** The results mode the user chose; the list first. */
    private val resultsState = BehaviorRelay.createDefault<State.Results>(State.Results.List)

    /** True once results were shown: a later progress (restart) keeps them visible. */
    private var hasResults = false

    /** The final results of this search were handled once (empty dialog, rate-us). */
    private var finalResultsHandled = false

    /**
     * Reads the repository's current value, not the search passed to bindSearch. No value yet,
     * Initial and Progress count as in progress. A non-final Results does not, so the switch, sort
     * and filters already open while live results keep arriving.
     */
    private val isInProgress: Boolean
        get() = searchRepository.searchStream.value.let { it == null || it is Search.Initial || it is Search.Progress }

    override fun attachView(view: SearchScreenView) {
        super.attachView(view)

        // The search params come from the initial data on every attach, not from the search
        // stream.
        view.bindSearchParams(searchInitialData.searchParams)

        // distinctUntilChanged drops repeated progress values, so the view is redrawn only when
        // the value changes.
        subscribeUntilDetach(
            source = progressBarInteractor.progressStream
                .distinctUntilChanged()
                .observeOn(rxSchedulers.ui()),
            onNext = view::bindProgress,
            onError = Timber::e,
        )

        // combineLatest emits again when either side changes, so toggling the mode rebinds the
        // current search without a new search event. resultsState has a default value, so the
        // first pair waits only for searchStream.
        subscribeUntilDetach(
            source = Observable.combineLatest(
                searchRepository.searchStream,
                resultsState,
                BiFunction<Search, State.Results, Pair<Search, State.Results>> { search, state -> search to state },
            )
                .subscribeOn(rxSchedulers.io())
                .observeOn(rxSchedulers.ui()),
            onNext = { (search, state) -> bindSearch(view, search, state) },
            onError = Timber::e,
        )

        // When filters is null, no filters subscription is made and applyFiltersState is never
        // called during this attach. For example, an available filter set with 2 active filters
        // gives (true, true).
        filtersRepository.filters?.let { filters ->
            subscribeUntilDetach(
                source = filters.observe()
                    .map { (filters.state == Filter.State.AVAILABLE) to (filters.activeFiltersCount > 0) }
                    .subscribeOn(rxSchedulers.io())
                    .observeOn(rxSchedulers.ui()),
                onNext = { (isAvailable, isActive) -> view.applyFiltersState(isAvailable, isActive) },
                onError = Timber::e,
            )
        }

        // Actions are not moved to the UI scheduler; they arrive on whichever thread the view
        // emits them.
        subscribeUntilDetach(
            source = view.observeViewActions(),
            onNext = ::handleViewAction,
            onError = Timber::e,
        )
    }

    private fun bindSearch(view: SearchScreenView, search: Search, state: State.Results) {
        when (search) {
            is Search.Initial, is Search.Progress -> {
                view.bindState(State.Progress, hasResults)
            }
            is Search.Results -> {
                // Once a batch has hotels, the flag stays true: a later empty batch does not clear
                // it.
                hasResults = hasResults || search.hotels.isNotEmpty()
                if (search.isFinal) {
                    // Final results pass false as the second argument, unlike progress and live
                    // results, which pass hasResults.
                    view.bindState(state, false)
                    // This runs on every final emission, including the ones that come from
                    // toggling the mode, so onFinalResults must guard against repeats itself.
                    onFinalResults(view, search)
                } else {
                    // Live results are shown in the list while the search goes on.
                    view.bindState(if (search.hotels.isEmpty()) State.Progress else state, hasResults)
                }
            }
            is Search.Error -> view.bindError(search.error ?: IllegalStateException("Search failed"))
            is Search.Canceled -> Unit
        }
        // Runs after every branch, Error and Canceled included. Example: a final Results in Map
        // mode gives MAP, while a Progress gives SEARCH whatever the mode.
        appAnalyticsData.currentSearchStateScreen.setData(
            when {
                isInProgress -> SearchStateScreen.SEARCH
                state == State.Results.Map -> SearchStateScreen.MAP
                else -> SearchStateScreen.LIST
            }
        )
    }

    private fun onFinalResults(view: SearchScreenView, results: Search.Results) {
        // Without this flag, each list or map toggle would replay the final search and show the
        // empty dialog or rate-us again. No code here resets the flag, so this runs at most once
        // per presenter.
        if (finalResultsHandled) return
        finalResultsHandled = true

        // An empty final result shows the empty state and skips the filters analytics and the
        // rate-us steps.
        if (results.hotels.isEmpty()) {
            view.bindEmptyResults()
            return
        }
        filtersAnalyticsInteractor.trackContentErrorIfNeeded()
        rateConditionsTracker.onSearchFinished()
        // The config is rebuilt for each handled final search from the build info and the remote
        // config.
        val rateUsConfig = createRateUsConfig(buildInfo, remoteConfigRepository)
        // && binds tighter than ||, so this reads as DIRECT, or SMART together with
        // shouldShowRateUs(). Any other mode shows nothing.
        if (rateUsConfig.rateMode == RateMode.DIRECT ||
            rateUsConfig.rateMode == RateMode.SMART && rateConditionsTracker.shouldShowRateUs()
        ) {
            router.externalNavigator.openRateUsDialog(rateUsConfig)
            // The tracker is told only after the dialog has been opened.
            rateConditionsTracker.onRateUsShown()
        }
    }

    private fun handleViewAction(action: ViewAction) {
        // Actions that arrive while no view is attached are dropped.
        val view = view ?: return
        when (action) {
            is ViewAction.OnStateSwitchClicked -> {
                if (isInProgress) {
                    view.showIncompleteSearchMapMessage()
                } else {
                    // This flips between the two modes, for example List to Map. The relay emits
                    // again, and combineLatest rebinds the current search in the new mode.
                    resultsState.accept(
                        if (resultsState.value == State.Results.Map) State.Results.List else State.Results.Map
                    )
                    // The event is sent after the mode has changed, so listeners see the new value
                    // in resultsState.
                    router.navigationEventStream.accept(SearchRouter.NavigationEvent.OnStateChanged)
                }
            }
            is ViewAction.OnSortClicked -> {
                if (isInProgress) {
                    view.showIncompleteSearchSortMessage()
                } else {
                    router.appRouter.openModalBottomSheet(
                        SortChoiceFragment(),
                        title = router.strings.getString(R.string.hl_sorting)
                    )
                }
            }
            is ViewAction.OnFiltersClicked -> {
                if (isInProgress) {
                    view.showIncompleteSearchFiltersMessage()
                } else {
                    router.navigationEventStream.accept(SearchRouter.NavigationEvent.OnFiltersOpen)
                    // This holds only until the next bindSearch call, which sets the screen again
                    // from the search and the mode.
                    appAnalyticsData.currentSearchStateScreen.setData(SearchStateScreen.FILTERS)
                    // On tablets no filters overlay is opened here; the router's resetSideDetails
                    // is called instead.
                    if (deviceInfo.isTablet) {
                        router.resetSideDetails()
                    } else {
                        router.appRouter.openOverlay(FiltersFragment())
                    }
                }
            }
            is ViewAction.OnSearchFormRequested ->
                router.externalNavigator.openSearchForm(searchInitialData.searchParams, !action.fromBack)
            is ViewAction.OnBackPressed ->
                router.externalNavigator.openSearchForm(searchInitialData.searchParams, false)
            is ViewAction.OnDismissSearch -> {
                // The running search is canceled before the form opens. The form gets the inverse
                // of fromBack, as with OnSearchFormRequested, while OnBackPressed always passes
                // false.
                searchRepository.cancelSearch()
                router.externalNavigator.openSearchForm(searchInitialData.searchParams, !action.fromBack)
            }
        }
    }
}
