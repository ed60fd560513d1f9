/*
 * Drives a hotel browser screen through a phase machine and publishes one view model per phase to
 * browserViewModel. The phase starts at LOADING_LINK. It moves to LOADING_CONTENT once the first
 * search results' gate info and the link have both arrived, or to an error phase if resolving them
 * fails. From LOADING_CONTENT it moves to CONTENT when contentLoadedEvent fires or a five-second
 * timer ends. Each phase switches in its own stream of app bar, placeholder and web view models,
 * and every subscription is held by keepUntilDestroy until the component is destroyed.
 */
package com.calbelor.ui.screen.hotel.browser

import com.calbelor.api.model.GateAdditionalInfo
import com.calbelor.sdk.SearchRepository
import com.calbelor.sdk.model.Search
import com.calbelor.ui.screen.hotel.analytics.HotelAnalytics
import com.calbelor.ui.screen.hotel.analytics.HotelAnalyticsData
import com.calbelor.ui.screen.hotel.analytics.HotelAnalyticsInteractor
import com.calbelor.ui.screen.hotel.browser.view.appbar.AppBarInteractor
import com.calbelor.ui.screen.hotel.browser.view.appbar.AppBarViewModel
import com.calbelor.ui.screen.hotel.browser.view.placeholder.PlaceHolderViewModel
import com.calbelor.ui.screen.hotel.browser.view.webview.WebViewModel
import com.calbelor.utils.CompositeDisposableComponent
import com.calbelor.utils.keepUntilDestroy
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.ixdelia.utils.rx.RxSchedulers
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import timber.log.Timber
import java.util.concurrent.TimeUnit

class BrowserInteractor(
    browserRepository: BrowserRepository,
    rxSchedulers: RxSchedulers,
    searchRepository: SearchRepository,
    val analytics: HotelAnalytics,
    val analyticsData: HotelAnalyticsData,
    private val analyticsInteractor: HotelAnalyticsInteractor,
    val appBarInteractor: AppBarInteractor,
    private val browserData: BrowserData,
) : CompositeDisposableComponent by CompositeDisposableComponent.Impl() {

    /**
     * This is a behavior relay, so a subscriber arriving after a phase change still gets the
     * latest screen model at once.
     */
    val browserViewModel = BehaviorRelay.create<BrowserViewModel>()

    /**
     * This list is filled once from the gate's confirmation regexps when gate info and link are
     * zipped, and it stays empty before then.
     */
    val gatePredictedRegexps = ArrayList<Regex>()

    /**
     * The placeholder is chosen once at construction from the BrowserData subtype, and every
     * loading model reuses this instance.
     */
    private val placeHolderViewModel: PlaceHolderViewModel = when (browserData) {
        is BrowserData.Offer -> {
            PlaceHolderViewModel.Offer(
                browserData.gateName,
                browserData.offerPrice,
                browserData.nights,
                browserData.gateId
            )
        }
        is BrowserData.Review -> {
            PlaceHolderViewModel.Review(browserData.gateId, browserData.gateName, browserData.link)
        }
        is BrowserData.RoomSelect -> {
            PlaceHolderViewModel.RoomSelect(browserData.gateId, browserData.gateName)
        }
    }

    /**
     * Each event moves the phase to CONTENT, just as the load timeout does.
     */
    val contentLoadedEvent = PublishRelay.create<Unit>()

    init {
        // The phase starts at LOADING_LINK. As a behavior relay, it hands the current phase to
        // each later subscriber, and the view-model switchMap below relies on this for its first
        // model.
        val browserPhase = BehaviorRelay.create<BrowserPhase>().apply {
            accept(BrowserPhase.LOADING_LINK)
        }

        // Only the first Results value is used. A gate missing from gatesInfoMap gets a
        // placeholder built from its gate id and four empty lists, so a missing gate does not fail
        // the stream.
        val gatesStream = searchRepository.searchStream
            .ofType(Search.Results::class.java)
            .firstOrError()
            .map { searchResult ->
                searchResult.gatesInfoMap[browserData.gateId] ?: GateAdditionalInfo(
                    browserData.gateId,
                    emptyList(),
                    emptyList(),
                    emptyList(),
                    emptyList()
                )
            }
            .toObservable()

        val linkStream = browserRepository.linkRelay

        // zip pairs the single gate info with the first link, and singleOrError fails if no pair
        // arrives. cache shares that one result, so the regexp side effect runs once even though
        // the phase streams subscribe again.
        val singleStream = Observable.zip(
            gatesStream,
            linkStream,
            BiFunction<GateAdditionalInfo, String, WebViewModel> { gateInfo, link ->
                gatePredictedRegexps.addAll(gateInfo.confirmationRegexps.map { Regex(it) })
                // The injected script depends on why the browser was opened: for reviews, booking
                // or room selection.
                val script = when (browserData) {
                    is BrowserData.Review -> gateInfo.reviewsJs
                    is BrowserData.Offer -> gateInfo.bookingJs
                    is BrowserData.RoomSelect -> gateInfo.roomSelectJs
                }
                WebViewModel(link, script)
            }
        ).singleOrError().cache()

        // Success means the link is ready, so the phase moves to LOADING_CONTENT and gate loading
        // timing starts. Failures become an error phase instead of ending the phase stream with an
        // error.
        keepUntilDestroy(
            singleStream
                .map(LinkSingleMapper())
                .doOnSuccess { analyticsData.gateLoadingDuration.trackStart() }
                .onErrorReturn(LinkErrorFallback())
                .subscribe(browserPhase::accept, Timber::w)
        )

        keepUntilDestroy(Observable.merge(
            browserPhase
                .filter { it == BrowserPhase.LOADING_CONTENT }
                .switchMap {
                    // The timer restarts on each LOADING_CONTENT phase and fires on the
                    // computation scheduler after WEBVIEW_LOAD_TIMEOUT seconds, so content is
                    // shown even if no load event arrives.
                    Observable.timer(
                        WEBVIEW_LOAD_TIMEOUT,
                        TimeUnit.SECONDS,
                        rxSchedulers.computation()
                    )
                }
                .map(TimeoutMapper()),
            contentLoadedEvent
        ).map(ContentLoadedMapper())
            .subscribe(browserPhase::accept, Timber::w))

        // switchMap disposes the previous phase's stream on each change, so only the current phase
        // emits models.
        keepUntilDestroy(browserPhase
            .switchMap {
                when (it) {
                    BrowserPhase.LOADING_LINK -> {
                        // While the link resolves, only app bar changes produce new models, each
                        // paired with the fixed placeholder.
                        appBarInteractor.appBarViewModel
                            .map(SwitchModelStreamMapper(this))
                    }
                    BrowserPhase.LOADING_CONTENT -> {
                        // Both loading and content phases combine the latest app bar model with
                        // the cached web view model; in this phase the placeholder stays on top.
                        Observable.combineLatest(
                            appBarInteractor.appBarViewModel,
                            singleStream.toObservable(),
                            ContentLoadingCombiner(this)
                        )
                    }
                    BrowserPhase.CONTENT -> {
                        Observable.combineLatest(
                            appBarInteractor.appBarViewModel,
                            singleStream.toObservable(),
                            ContentCombiner()
                        )
                    }
                    // Error phases emit a single model and stop following app bar changes.
                    BrowserPhase.ERROR ->
                        Observable.just(
                            BrowserViewModel.Error(
                                type = BrowserViewModel.ErrorType.GENERAL
                            )
                        )
                    BrowserPhase.ERROR_INVALID_DEEPLINK ->
                        Observable.just(
                            BrowserViewModel.Error(
                                type = BrowserViewModel.ErrorType.INVALID_DEEPLINK
                            )
                        )
                }
            }
            .subscribe(browserViewModel::accept, Timber::w))
    }

    companion object {
        /**
         * This value is in seconds, as passed to Observable.timer.
         */
        private const val WEBVIEW_LOAD_TIMEOUT = 5L
    }

    /**
     * Phases advance from LOADING_LINK to LOADING_CONTENT to CONTENT. Either error phase takes the
     * place of LOADING_CONTENT when the link single fails.
     */
    private enum class BrowserPhase {
        LOADING_LINK,
        LOADING_CONTENT,
        CONTENT,
        ERROR,
        ERROR_INVALID_DEEPLINK
    }

    /** A link arrived: the page starts loading. */
    private class LinkSingleMapper : Function<WebViewModel, BrowserPhase> {
        override fun apply(webViewModel: WebViewModel) = BrowserPhase.LOADING_CONTENT
    }

    /** No link: a blank deeplink is an invalid deeplink, anything else a general error. */
    private class LinkErrorFallback : Function<Throwable, BrowserPhase> {
        /**
         * Only InvalidDeeplinkException gets its own phase; every other throwable maps to ERROR.
         */
        override fun apply(error: Throwable) =
            if (error is BrowserRepository.InvalidDeeplinkException) BrowserPhase.ERROR_INVALID_DEEPLINK
            else BrowserPhase.ERROR
    }

    /** The load timeout's tick, made a content-loaded event. */
    private class TimeoutMapper : Function<Long, Unit> {
        /**
         * The tick value is dropped so the timer can merge with contentLoadedEvent's Unit events.
         */
        override fun apply(tick: Long) = Unit
    }

    /** The page loaded (or the timeout passed): the content is shown. */
    private class ContentLoadedMapper : Function<Unit, BrowserPhase> {
        override fun apply(event: Unit) = BrowserPhase.CONTENT
    }

    /** While the link loads: the app bar over the placeholder. */
    private class SwitchModelStreamMapper(
        private val interactor: BrowserInteractor
    ) : Function<AppBarViewModel, BrowserViewModel> {
        override fun apply(appBarModel: AppBarViewModel): BrowserViewModel =
            BrowserViewModel.DeeplinkLoading(appBarModel, interactor.placeHolderViewModel)
    }

    /** While the page loads: the app bar, the placeholder and the web view behind it. */
    private class ContentLoadingCombiner(
        private val interactor: BrowserInteractor
    ) : BiFunction<AppBarViewModel, WebViewModel, BrowserViewModel> {
        override fun apply(appBarModel: AppBarViewModel, webViewModel: WebViewModel): BrowserViewModel =
            BrowserViewModel.ContentLoading(appBarModel, interactor.placeHolderViewModel, webViewModel)
    }

    /** The loaded page under the app bar. */
    private class ContentCombiner : BiFunction<AppBarViewModel, WebViewModel, BrowserViewModel> {
        override fun apply(appBarModel: AppBarViewModel, webViewModel: WebViewModel): BrowserViewModel =
            BrowserViewModel.Content(appBarModel, webViewModel)
    }
}
