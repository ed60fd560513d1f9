/*
 * Drives the flight ticket details screen: it reacts to the user's taps on that screen and keeps
 * the displayed state current. Every source that can change the screen leads to refreshView, which
 * pushes a signal into a relay; that relay rebuilds the view state and binds it. The sources are
 * the current-ticket stream, search completion, subscription changes and the baggage switch. All
 * these streams are wired in attachView and added to the inherited disposables. The ticket
 * subscription flow can be interrupted by the login screen, so a pending flag lets it resume after
 * login. Booking, sharing and subscribing run as Rx chains whose failures become toasts or
 * dialogs.
 */
package cyvatix.flights.search.ticket.presentation.presenter

import android.content.Intent
import android.net.Uri
import cyvatix.common.performance.PerformanceTracker
import cyvatix.common.statistics.api.StatisticsEvent
import cyvatix.flights.ads.core.FlightsAdvertisementPlacement
import cyvatix.flights.ads.mediabanner.MediaBannerRepository
import cyvatix.flights.search.engine.model.tags.TransferTag
import cyvatix.flights.search.ticket.data.repository.TicketDataRepository
import cyvatix.flights.search.ticket.domain.TicketInteractor
import cyvatix.flights.search.ticket.domain.exception.OutdatedSearchException
import cyvatix.flights.search.ticket.domain.exception.SubscribeUnavailableException
import cyvatix.flights.search.ticket.domain.exception.UserNotLoggedInException
import cyvatix.flights.search.ticket.domain.model.ItinerarySegment
import cyvatix.flights.search.ticket.domain.model.TicketDirectsSchedule.ScheduleItem.ScheduleItemType
import cyvatix.flights.search.ticket.domain.model.TicketOffer
import cyvatix.flights.search.ticket.domain.usecase.IsTicketHasOffersUseCase
import cyvatix.flights.search.ticket.features.baggage.domain.TicketBaggageUpsellInteractor
import cyvatix.flights.search.ticket.features.flightinfo.FlightInfoLauncher
import cyvatix.flights.search.ticket.features.purchase.TicketBookingLauncher
import cyvatix.flights.search.ticket.features.purchase.TicketBuyParamsComposer
import cyvatix.flights.search.ticket.features.restrictions.presentation.delegate.RestrictionClickDelegate
import cyvatix.flights.search.ticket.features.schedule.usecase.GetScheduleItemByTicketSignUseCase
import cyvatix.flights.search.ticket.features.subscribe.TicketSubscribeInteractor
import cyvatix.flights.search.ticket.params.TicketInitialParams
import cyvatix.flights.search.ticket.params.TicketOpenSource
import cyvatix.flights.search.ticket.presentation.TicketView
import cyvatix.flights.search.ticket.presentation.adapter.TicketListener
import cyvatix.flights.search.ticket.presentation.adapter.adapteritem.TicketSegmentLayoverItem
import cyvatix.flights.search.ticket.router.TicketRouter
import cyvatix.flights.search.travelrestrictions.transferinformer.TransferInformerInitialParams
import cyvatix.flights.search.travelrestrictions.transferinformer.presentation.TransferInformerFragment
import cyvatix.profile.auth.api.AuthPrimaryFeature
import cyvatix.shared.travelrestrictions.informerview.RestrictionViewState
import com.google.android.gms.internal.ads.zzael
import com.google.android.gms.internal.ads.IsTicketLoadedUseCase
import com.google.android.gms.internal.ads.HasTicketUseCase
import com.google.android.gms.internal.ads.zznh
import com.google.android.play.core.tasks.i
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Completable
import cyvatix.flights.search.ticket.domain.model.TicketOfferType
import cyvatix.search.shared.modelids.TicketSign
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import org.threeten.bp.ZoneOffset
import ru.cyvatix.base.R
import ru.cyvatix.mvp.util.BasePresenter
import ru.cyvatix.screen.ticket.TicketMailRouter
import ru.cyvatix.screen.ticket.feature.sharing.TicketSharingInteractor
import ru.cyvatix.screen.ticket.statistics.TicketScheduleStatistics
import ru.cyvatix.screen.ticket.statistics.TicketStatisticsInteractor
import ru.cyvatix.search.SearchDashboard
import ru.cyvatix.source.DeviceDataProvider
import ru.cyvatix.ui.dialogs.tickets.UnavailableScheduleCombinationDialog
import ru.cyvatix.ui.launch.SubscriptionsLaunchRouter
import timber.log.Timber

class TicketPresenter(
    private val initialParams: TicketInitialParams,
    val changeTicket: SubscriptionsLaunchRouter,
    private val observeTicket: zznh,
    val getTicket: zzael,
    private val hasTicket: HasTicketUseCase,
    private val baggageUpsellInteractor: TicketBaggageUpsellInteractor,
    private val flightInfoLauncher: FlightInfoLauncher,
    val ticketInteractor: TicketInteractor,
    val ticketSharingInteractor: TicketSharingInteractor,
    private val ticketBookingLauncher: TicketBookingLauncher,
    val ticketBuyParamsComposer: TicketBuyParamsComposer,
    val ticketStatistics: TicketStatisticsInteractor,
    val ticketItemsBuilder: TicketItemsBuilder,
    val scheduleStatistics: TicketScheduleStatistics,
    val router: TicketRouter,
    private val restrictionClickDelegate: RestrictionClickDelegate,
    val emailRouter: TicketMailRouter,
    private val deviceDataProvider: DeviceDataProvider,
    private val mediaBannerRepository: MediaBannerRepository,
    val performanceTracker: PerformanceTracker,
    val subscribeInteractor: TicketSubscribeInteractor,
    private val searchDashboard: SearchDashboard,
    val isTicketLoaded: IsTicketLoadedUseCase,
    val isTicketHasOffers: IsTicketHasOffersUseCase,
    val isSearchFinished: i<SearchDashboard>,
    private val getScheduleItemByTicketSign: GetScheduleItemByTicketSignUseCase
) : BasePresenter<TicketView>(), TicketListener {

    /**
     * Carries refresh signals only. A PublishRelay keeps nothing, so signals accepted before
     * attachView wires the switchMapSingle pipeline are lost.
     */
    private val updateViewModelRelay = PublishRelay.create<Unit>()

    /**
     * Set only when subscribing failed because the user was not logged in. The login observer
     * consumes it to retry. Any new emission of the current ticket clears it, so a late login does
     * not subscribe to a different ticket.
     */
    var ticketSubscriptionPending = false

    var screenTimerDisposable: Disposable = R.font.empty()

    /**
     * Starts as the source the screen was opened with. A tap on a direct-schedule item replaces it
     * with that item's position.
     */
    var openSource = initialParams.source

    override fun attachView(view: TicketView) {
        super.attachView(view)
        // When no ticket is held yet, the initial sign is passed to changeTicket, the same call
        // used later to switch to a schedule item.
        if (!hasTicket()) changeTicket(initialParams.ticketSign)

        // switchMapSingle drops a build still running when a newer refresh arrives, so the view
        // only ever gets the latest state. Building runs on the io scheduler (TicketViewStateLoader)
        // and only bind runs on the main thread.
        updateViewModelRelay
            .switchMapSingle(TicketViewStateLoader(this))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(BindViewStateFunction(this))
            .addTo(disposables)

        // Any emission from the subscriptions repository rebuilds the screen, so the subscribe
        // button follows changes made here or elsewhere.
        subscribeInteractor.ticketSubscriptionsRepository.relay
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { refreshView() }
            .addTo(disposables)

        // Runs on every login event but acts only when the flag was set by
        // handleSubscriptionError.
        ticketInteractor.observeAuthLogin()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Repeat the subscription that was interrupted by the login screen
                if (ticketSubscriptionPending) {
                    // Cleared before the retry, so a second failure sets it afresh instead of
                    // looping on the old value.
                    ticketSubscriptionPending = false
                    onSubscribeClicked()
                }
            }
            .addTo(disposables)

        (observeTicket.zza as TicketDataRepository).localDataSource.currentTicket
            .hide()
            .doOnNext { ticketSubscriptionPending = false }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { refreshView() }
            .addTo(disposables)

        // observeOn comes before the filter, so each status is switched to the main thread and
        // only those accepted by FinishedSearchPredicate trigger a rebuild.
        searchDashboard.observeSearchStatus()
            .observeOn(AndroidSchedulers.mainThread())
            .filter(FinishedSearchPredicate)
            .subscribe { refreshView() }
            .addTo(disposables)

        // Each attach counts as one view: a stored count of 4 becomes 5 in memory and is written
        // with apply, which does not wait for the disk write.
        val statsPrefsRepository = ticketInteractor.statsPrefsRepository
        statsPrefsRepository.ticketViewsCount += 1L
        statsPrefsRepository.prefs.edit()
            .putLong("ticket_views_count", statsPrefsRepository.ticketViewsCount)
            .apply()
    }

    override fun onBaggageUpsellInfoClicked() = router.openNoBaggageInfoDialog()

    /**
     * The state is switched first and the screen rebuilt afterwards, so the rebuilt items reflect
     * the new baggage choice.
     */
    override fun onBaggageUpsellSwitcherClicked() {
        baggageUpsellInteractor.switchBaggageUpsellState()
        updateViewModelRelay.accept(Unit)
    }

    /**
     * Books whichever offer the current ticket marks as selected.
     */
    override fun onBuyClicked() = openBuyScreen(getTicket().selectedOffer)

    override fun onCharterClicked() = router.showCharterBottomSheet()

    override fun onDirectScheduleFlightClick(
        ticketSign: String,
        type: ScheduleItemType,
        position: Int
    ) {
        // A tap here presumes the ticket has a directs schedule. Without one an
        // IllegalStateException is thrown.
        val schedule = getTicket().directsSchedule ?: error("Required value was null.")
        // Outbound taps are looked up among the departure items and all other types among the
        // return items. The first item whose sign matches is used.
        val directsItem = (schedule.departureItems.takeIf { type == ScheduleItemType.OUTBOUND } ?: schedule.returnItems)
            ?.firstOrNull { it.ticketSign == ticketSign }

        checkNotNull(directsItem) { "There is no schedule item $type for ticket $ticketSign" }

        // Assumes the first step of the first itinerary segment is a flight. Its destination code
        // is shown in the dialog for return items.
        val destination =
            (getTicket().itinerary.first().steps.first() as ItinerarySegment.SegmentStep.Flight).destination

        // Switching is wrapped in a lambda so it can run either at once or be handed to the
        // dialog.
        val actionOfSwitching: () -> Unit = { changeTicket(TicketSign(ticketSign)) }

        // Combinable items switch immediately. Otherwise the dialog names the opposite direction:
        // an outbound item gives Inbound, and a return item gives Outbound with the destination
        // code.
        if (directsItem.isCombinedWithCurrentTicket) {
            actionOfSwitching.invoke()
        } else if (directsItem.type == ScheduleItemType.OUTBOUND) {
            // With no activity available, no dialog appears and the ticket is not switched.
            router.activity()?.dialogDelegate?.createDialog(
                UnavailableScheduleCombinationDialog.create(
                    UnavailableScheduleCombinationDialog.DirectionType.Inbound,
                    actionOfSwitching,
                )
            )
        } else {
            router.activity()?.dialogDelegate?.createDialog(
                UnavailableScheduleCombinationDialog.create(
                    UnavailableScheduleCombinationDialog.DirectionType.Outbound(destination.code.code),
                    actionOfSwitching,
                )
            )
        }
        // Set in every branch, including when only a dialog was shown.
        openSource = TicketOpenSource.TicketDirectSchedule(position)
    }

    override fun onDirectScheduleScroll(type: ScheduleItemType) = Unit

    override fun onDowngradedOfferBuyButtonClicked(offerCode: String) {
        // Picks the first offer whose code matches, searching all offers rather than only the
        // selected one.
        val offer = getTicket().allOffers.find { it.offerCode == offerCode }

        checkNotNull(offer) { "Can't find offer with code $offerCode" }

        openBuyScreen(offer)
    }

    override fun onFlightInfoClicked(
        segmentIndex: Int,
        stepIndex: Int
    ) = flightInfoLauncher.showFlightInfo(segmentIndex, stepIndex)

    /**
     * The click is reported on the cached banner and counted in statistics before navigation. Both
     * happen even when no click parameters are found.
     */
    override fun onMediaBannerClick() {
        mediaBannerRepository.advertisementCache.get(FlightsAdvertisementPlacement.TicketDetailsPlacement)
            ?.baseAdvertisement
            ?.trackClick()

        ticketStatistics.statisticsTracker.trackEvent(StatisticsEvent.AdClick)
        val params =
            mediaBannerRepository.getAdvertisement(FlightsAdvertisementPlacement.TicketDetailsPlacement)
                ?.params

        // With no parameters, or with an ordinal other than 0 to 2, nothing is opened.
        if (params != null) {
            // Ordinals 0 and 1 open the in-app browser, 2 hands the link to an external app
            when (params.openIn.ordinal) {
                0, 1 -> router.openBrowser(params.clickUrl, null)
                2 -> router.activity()?.startActivity(
                    Intent(Intent.ACTION_VIEW).setData(Uri.parse(params.clickUrl))
                )
            }
        }
    }

    override fun onMediaBannerImpression() {
        mediaBannerRepository.trackImpression(FlightsAdvertisementPlacement.TicketDetailsPlacement)
        ticketStatistics.statisticsTracker.trackEvent(StatisticsEvent.AdView)
    }

    /**
     * Opens the agencies list for this search and ticket and passes along whether baggage upsell
     * is on.
     */
    override fun onPriceClicked() = router.showAgenciesScreen(
        initialParams.searchSign,
        ticketInteractor.getTicket().sign,
        false,
        baggageUpsellInteractor.isUpsellEnabled
    )

    override fun onRestrictionClicked(state: RestrictionViewState) =
        restrictionClickDelegate(getTicket(), state.id.origin)

    /**
     * The connectivity check comes first, so an offline tap starts no request and gives no
     * refresh.
     */
    fun onSubscribeClicked() {
        if (!deviceDataProvider.isInternetAvailable()) {
            view.showNoInternetErrorMessage()
            return
        }

        // Toggles the current state. Removing asks for confirmation first (SubscribeClickedAction),
        // wrapped in fromAction so it runs only when this chain is subscribed, not when it is built.
        subscribeInteractor.isSubscribed()
            .flatMapCompletable { isTicketSubscribed ->
                if (isTicketSubscribed) {
                    // Confirmation is needed only for removal; when the ticket is not yet
                    // subscribed, subscribing starts directly.
                    Completable.fromAction(SubscribeClickedAction(OnSubscribeClickedHandler(this)))
                } else {
                    subscribeInteractor.subscribe()
                }
            }
            .doOnSubscribe { refreshView() }
            .subscribeBy(onError = { error -> handleSubscriptionError(error) })
            .addTo(disposables)
    }

    /**
     * Maps subscription failures to UI. A not-logged-in failure opens auth and sets the pending
     * flag, which the login observer in attachView uses to call onSubscribeClicked again.
     * Throwables that are not Exceptions are dropped without any message.
     */
    fun handleSubscriptionError(error: Throwable) {
        when (error) {
            is UserNotLoggedInException -> {
                router.authRouter.openAuthScreen("ticket", AuthPrimaryFeature.SUBSCRIPTION)
                ticketSubscriptionPending = true
            }
            is SubscribeUnavailableException -> {
                view.showSubscriptionNotAvailableForBusinessClassToast()
            }
            is Exception -> {
                view.showDefaultError()
            }
        }
    }

    fun refreshView() {
        updateViewModelRelay.accept(Unit)
    }

    /**
     * Shares the ticket: builds its short link, then hands it to the e-mail/share chooser as from
     * "ticket". A failed load is logged and shown as a could-not-share toast.
     */
    fun loadShortUrl() {
        // The search finish time is read as UTC and converted to epoch milliseconds. For example,
        // 1970-01-01T00:00:01 gives 1000. A missing finish time gives 0.
        val ticketDataProvider = ticketInteractor.ticketDataProvider
        val sharingInfo = TicketSharingInteractor.TicketSharingInfo(
            ticketDataProvider.getTicket(),
            ticketDataProvider.searchParams(),
            ticketInteractor.getSearchInfo().finishTimestamp
                ?.let { it.atZone(ZoneOffset.UTC).toInstant().toEpochMilli() } ?: 0L,
            ticketDataProvider.airlines(),
            "ticket"
        )
        // The link is loaded on the io scheduler and the result is handled on the main thread,
        // where the share action and the error toast touch the view.
        ticketSharingInteractor.loadShortUrlLink(sharingInfo)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = { LoadShortUrlErrorLogger(it); view.showShareError() }, onSuccess = SendEmailShareAction(this))
            .addTo(disposables)
    }

    /**
     * Only travel-restriction hints are handled; every other hint action does nothing.
     */
    override fun onTransferHintClick(transferHintAction: TicketSegmentLayoverItem.HintViewItem.ClickAction) {
        if (transferHintAction is TicketSegmentLayoverItem.HintViewItem.ClickAction.TravelRestrictionsHintClicked) {
            // Uses the origin city of the first flight step in the first segment. With no such
            // step, first() throws NoSuchElementException.
            val originCityCode = getTicket().itinerary.first().steps
                .filterIsInstance<ItinerarySegment.SegmentStep.Flight>()
                .first().origin.city.code
            val fragment = TransferInformerFragment().also {
                it.initialParams = TransferInformerInitialParams(originCityCode, transferHintAction.transferCity)
            }
            // The bottom sheet opens whether or not statistics can be sent.
            router.appRouter.openModalBottomSheet(fragment)

            val ticket = getTicket()
            val layoverTag = TransferTag.RESTRICTIONS_CONDITIONS
            val searchData = ticketStatistics.searchDataRepository.searchData
            // The layover event is sent only when search data exists, since its search_id comes
            // from there.
            if (searchData != null) {
                val statistics = ticketStatistics.ticketStatistics
                val params = mapOf(
                    "search_id" to searchData.searchId,
                    "source" to "ticket_info",
                    "ticket_signature" to ticket.sign,
                    "layover_tag" to layoverTag.origin
                )
                statistics.statisticsTracker.trackEvent(
                    StatisticsEvent.LayoverInfoShowed,
                    with(statistics) { params.asStatisticParams() }
                )
            }
        }
    }

    /**
     * Opens another ticket from the same search as an overlay. It keeps the current offer type,
     * falling back to MAIN, and records the current ticket's sign as the upsale source.
     */
    override fun onUpsaleItemClicked(ticketSign: String) {
        val selectedOfferType = getTicket().selectedOfferType
        val upsale = TicketOpenSource.TicketUpsale(ticketInteractor.getTicket().sign)
        val params = TicketInitialParams(TicketSign(ticketSign), initialParams.searchSign, selectedOfferType ?: TicketOfferType.MAIN, upsale)
        val fragment = router.ticketFragmentFactory.create(params)
        router.appRouter.openOverlay(fragment, true, true)
    }

    /**
     * Opens a fixed article in the browser.
     */
    override fun onVisaLayoverShowMoreClicked() {
        router.openBrowser(
            "https://www.travel-blog.example/blog/transitniye-visy-2019",
            ""
        )
    }

    /**
     * Books the given offer for the current ticket; offline taps only show a message.
     */
    fun openBuyScreen(offer: TicketOffer) {
        if (!deviceDataProvider.isInternetAvailable()) {
            view.showNoInternetErrorMessage()
            return
        }

        // Errors are handled on the main thread. An outdated search is tracked and offers a dialog
        // whose callback rebuilds the screen; other errors show the default message. Every error
        // is logged.
        ticketBookingLauncher.startBooking(getTicket(), offer)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { error ->
                    if (error is OutdatedSearchException) {
                        ticketStatistics.browserStatisticsInteractor.trackTicketOutdated()
                        router.createOutdatedTicketDialog { refreshView() }
                    } else {
                        view.showDefaultError()
                    }
                    Timber.e(error)
                },
            )
            .addTo(disposables)
    }
}
