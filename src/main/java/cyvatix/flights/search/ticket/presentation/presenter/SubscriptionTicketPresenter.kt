/*
 * Drives the subscription ticket screen by turning ticket, subscription and upsell data into an
 * item list and a buy-button state for SubscriptionTicketView. Each refreshView call pushes a tick
 * into a relay. attachView subscribes to that relay, rebuilds the whole state on the io scheduler
 * and binds it on the main thread. Subscription update events reload ticket data and then refresh.
 * The repository's searching flag and isTicketDisappearedFromResults are read both when building
 * the state and when deciding whether price or buy clicks may proceed.
 */
package cyvatix.flights.search.ticket.presentation.presenter

import cyvatix.common.performance.PerformanceMetric
import cyvatix.common.performance.PerformanceTracker
import cyvatix.common.util.addNotNull
import cyvatix.flights.search.ticket.domain.SubscriptionTicketInteractor
import cyvatix.flights.search.ticket.domain.exception.OutdatedSearchException
import cyvatix.flights.search.ticket.domain.model.TicketDirectsSchedule
import cyvatix.flights.search.ticket.domain.model.TicketOffer
import cyvatix.flights.search.ticket.features.baggage.domain.TicketBaggageUpsellInteractor
import cyvatix.flights.search.ticket.features.flightinfo.FlightInfoLauncher
import cyvatix.flights.search.ticket.features.purchase.TicketBookingLauncher
import cyvatix.flights.search.ticket.features.restrictions.presentation.delegate.RestrictionClickDelegate
import cyvatix.flights.search.ticket.features.subscribe.SubscriptionTicketUpdateInteractor
import cyvatix.flights.search.ticket.params.TicketInitialParams
import cyvatix.flights.search.ticket.presentation.SubscriptionTicketView
import cyvatix.flights.search.ticket.presentation.TicketViewState
import cyvatix.flights.search.ticket.presentation.adapter.TicketListener
import cyvatix.flights.search.ticket.presentation.adapter.adapteritem.TicketBuyItem
import cyvatix.flights.search.ticket.presentation.adapter.adapteritem.TicketItem
import cyvatix.flights.search.ticket.presentation.adapter.adapteritem.TicketSegmentLayoverItem
import cyvatix.flights.search.ticket.router.TicketRouter
import cyvatix.shared.travelrestrictions.informerview.RestrictionViewState
import com.google.android.gms.internal.ads.zzael
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import ru.cyvatix.mvp.util.BasePresenter
import ru.cyvatix.screen.ticket.TicketMailRouter
import ru.cyvatix.screen.ticket.feature.sharing.TicketSharingInteractor
import ru.cyvatix.screen.ticket.statistics.TicketStatisticsInteractor
import ru.cyvatix.source.DeviceDataProvider
import timber.log.Timber

class SubscriptionTicketPresenter(
    private val initialParams: TicketInitialParams,
    private val baggageUpsellInteractor: TicketBaggageUpsellInteractor,
    private val deviceDataProvider: DeviceDataProvider,
    private val flightInfoLauncher: FlightInfoLauncher,
    val getTicket: zzael,
    val interactor: SubscriptionTicketInteractor,
    val ticketSharingInteractor: TicketSharingInteractor,
    private val ticketBookingLauncher: TicketBookingLauncher,
    private val ticketItemsBuilder: TicketItemsBuilder,
    private val restrictionClickDelegate: RestrictionClickDelegate,
    private val router: TicketRouter,
    val emailRouter: TicketMailRouter,
    private val performanceTracker: PerformanceTracker,
    private val statsInteractor: TicketStatisticsInteractor,
    private val subscriptionUpdateInteractor: SubscriptionTicketUpdateInteractor
) : BasePresenter<SubscriptionTicketView>(), TicketListener {

    /**
     * Carries refresh requests only. As a PublishRelay it keeps no value, so ticks accepted before
     * attachView subscribes are dropped.
     */
    private val updateViewModelRelay = PublishRelay.create<Unit>()

    /**
     * Starts a subscription update as soon as the presenter is constructed, before any view is
     * attached.
     */
    init {
        subscriptionUpdateInteractor.updateSubscription()
    }

    override fun attachView(view: SubscriptionTicketView) {
        super.attachView(view)

        // switchMapSingle drops a rebuild still in progress when a newer tick arrives, so only the
        // latest state reaches the view. onErrorReturn sits on the inner Single, so a build
        // failure becomes a TicketError state instead of ending the relay chain and stopping later
        // refreshes.
        updateViewModelRelay
            .switchMapSingle {
                Single
                    .fromCallable<TicketViewState> {
                        // The downgraded gate item is kept only while the ticket is still in the
                        // results and no subscription search is running. Otherwise it is null, and
                        // the screen counts as having no forbidden segments.
                        val forbiddenSegmentsItem = ticketItemsBuilder.downgradedGateItem().takeIf {
                            !interactor.isTicketDisappearedFromResults()
                                && !subscriptionUpdateInteractor.subscriptionsUpdateRepository.searching
                        }
                        val isForbiddenSegmentsExist = forbiddenSegmentsItem != null

                        val restrictionsItem = ticketItemsBuilder.restrictionsItem()

                        // Item order: price first, then either the buy item (gate present) or the
                        // baggage upsell (no gate), then gate, charter, visa warning,
                        // restrictions, itinerary and ticket upsell. Example with a gate and
                        // forbidden restrictions: price, buy, gate, charter, visa, restriction,
                        // itinerary items, upsell, with null builder results skipped.
                        val items = mutableListOf<TicketItem>().apply {
                            add(
                                ticketItemsBuilder.priceItem(
                                    interactor.ticketSubscription.isActual,
                                    interactor.isTicketDisappearedFromResults()
                                )
                            )

                            when {
                                isForbiddenSegmentsExist -> {
                                    add(TicketBuyItem)
                                }
                            }
                            if (!isForbiddenSegmentsExist) {
                                addNotNull(ticketItemsBuilder.baggageUpsellItem())
                            }
                            addNotNull(forbiddenSegmentsItem)
                            addNotNull(ticketItemsBuilder.charterItem())
                            addNotNull(ticketItemsBuilder.visaWarningItem())
                            // The same restrictions item goes before the itinerary when
                            // hasForbidden is true and after it when false, never both.
                            addNotNull(restrictionsItem?.let { if (it.hasForbidden()) it else null })
                            addAll(ticketItemsBuilder.itineraryItems())
                            addNotNull(restrictionsItem?.let { if (!it.hasForbidden()) it else null })
                            addNotNull(ticketItemsBuilder.ticketUpsellItem())
                        }

                        // Checks run in priority order. A disappeared ticket during an active
                        // search gives DISAPPEARED, and STICKY applies only when neither holds and
                        // a gate item exists.
                        val buyButtonState = when {
                            interactor.isTicketDisappearedFromResults() -> TicketViewState.TicketContent.BuyButtonState.DISAPPEARED
                            subscriptionUpdateInteractor.subscriptionsUpdateRepository.searching -> TicketViewState.TicketContent.BuyButtonState.UPDATING
                            isForbiddenSegmentsExist -> TicketViewState.TicketContent.BuyButtonState.STICKY
                            else -> TicketViewState.TicketContent.BuyButtonState.DEFAULT
                        }

                        TicketViewState.TicketContent(
                            items,
                            ticketItemsBuilder.formattedTotalPrice,
                            TicketViewState.TicketContent.SubscriptionState.NOT_AVAILABLE,
                            buyButtonState,
                            ticketSharingInteractor.appBuildInfo.sharingTicketsEnabled
                        )
                    }
                    .onErrorReturn {
                        TicketViewState.TicketError
                    }
                    .subscribeOn(Schedulers.io())
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { state ->
                view.bind(state)
                // Runs after every bind, including TicketError states and later refreshes.
                performanceTracker.stopTracing(PerformanceMetric.SUBSCRIPTION_TICKET_OPEN)
            }
            .addTo(disposables)

        // Each update event reloads ticket data, and a newer event cancels a reload still running.
        // doOnEach calls refreshView for every notification, including errors, so the view is
        // rebuilt even when reloading fails. An error ends this chain and is shown through
        // SubscriptionTicketErrorHandler.
        subscriptionUpdateInteractor.subscriptionsUpdateRepository.updateEventsObservable
            .map { Unit }
            .switchMapSingle {
                interactor
                    .updateTicketData()
                    .toSingleDefault(Unit)
            }
            .doOnEach { refreshView() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = SubscriptionTicketErrorHandler(view))
            .addTo(disposables)

        // The initial load is fired without an error handler. refreshView below is requested right
        // after subscribing, without waiting for the load to complete.
        interactor
            .updateTicketData()
            .subscribe()
            .addTo(disposables)
        refreshView()
    }

    override fun onBaggageUpsellInfoClicked() {
        router.openNoBaggageInfoDialog()
    }

    override fun onBaggageUpsellSwitcherClicked() {
        // Toggling only changes interactor state. The explicit refresh rebuilds the items so they
        // reflect it.
        baggageUpsellInteractor.switchBaggageUpsellState()
        refreshView()
    }

    override fun onBuyClicked() {
        // Uses the ticket's selected offer; openBuyScreen decides whether booking may actually
        // start.
        val ticket = getTicket()
        openBuyScreen(ticket.selectedOffer)
    }

    override fun onCharterClicked() {
        router.showCharterBottomSheet()
    }

    override fun onDirectScheduleFlightClick(
        sign: String,
        type: TicketDirectsSchedule.ScheduleItem.ScheduleItemType,
        index: Int
    ) {}

    override fun onDirectScheduleScroll(type: TicketDirectsSchedule.ScheduleItem.ScheduleItemType) {}

    override fun onDowngradedOfferBuyButtonClicked(offerCode: String) {
        // Looks up the offer by code among all offers of the current ticket. error throws
        // IllegalStateException when none matches, so the code must come from this ticket.
        val offer = getTicket().allOffers.find { offer -> offer.offerCode == offerCode }
            ?: error("Can't find offer with code $offerCode")
        openBuyScreen(offer)
    }

    override fun onFlightInfoClicked(segmentIndex: Int, flightIndex: Int) {
        flightInfoLauncher.showFlightInfo(segmentIndex, flightIndex)
    }

    override fun onMediaBannerClick() {}

    override fun onMediaBannerImpression() {}

    override fun onPriceClicked() {
        when {
            // Same gating as openBuyScreen, without the internet check. An active search wins over
            // a disappeared ticket, and only when neither applies does the agencies screen open
            // for this search sign and ticket id.
            subscriptionUpdateInteractor.subscriptionsUpdateRepository.searching -> {
                view.showTicketUpdatingToast()
            }
            interactor.isTicketDisappearedFromResults() -> {
                view.showTicketDisappearedFromResultsToast()
            }
            else -> {
                router.showAgenciesScreen(
                    initialParams.searchSign,
                    interactor.ticketSubscription.ticketId,
                    true,
                    false
                )
            }
        }
    }

    override fun onRestrictionClicked(state: RestrictionViewState) {
        val ticket = getTicket()
        restrictionClickDelegate(ticket, state.id.origin)
    }

    override fun onTransferHintClick(action: TicketSegmentLayoverItem.HintViewItem.ClickAction) {
        TODO("In next episode")
    }

    override fun onUpsaleItemClicked(ticketSign: String) {}

    override fun onVisaLayoverShowMoreClicked() {
        router.openBrowser("https://www.flights.example/blog/transitniye-visy-2019", "")
    }

    fun openBuyScreen(offer: TicketOffer) {
        when {
            // Checks run in order, so missing internet is reported before an ongoing search or a
            // disappeared ticket, and each click shows at most one message.
            !deviceDataProvider.isInternetAvailable() -> {
                view.showNoInternetErrorMessage()
            }
            subscriptionUpdateInteractor.subscriptionsUpdateRepository.searching -> {
                view.showTicketUpdatingToast()
            }
            interactor.isTicketDisappearedFromResults() -> {
                view.showTicketDisappearedFromResultsToast()
            }
            else -> {
                // The chosen offer may differ from the selected one when it comes from a
                // downgraded offer button. Results are observed on the main thread because the
                // error handler touches the view and router, and every error is logged after
                // handling.
                ticketBookingLauncher
                    .startBooking(getTicket(), offer)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                        onError = { throwable ->
                            when (throwable) {
                                is OutdatedSearchException -> {
                                    statsInteractor.browserStatisticsInteractor.trackTicketOutdated()
                                    // The dialog callback reads the searching flag again when it
                                    // is invoked, so an update already running shows a toast
                                    // instead of starting another.
                                    router.createOutdatedTicketDialog {
                                        when {
                                            subscriptionUpdateInteractor.subscriptionsUpdateRepository.searching -> view.showTicketUpdatingToast()
                                            else -> subscriptionUpdateInteractor.updateSubscription()
                                        }
                                    }
                                }
                                else -> view.showDefaultError()
                            }
                            Timber.e(throwable)
                        }
                    )
                    .addTo(disposables)
            }
        }
    }

    /**
     * Only emits a tick. The rebuild and bind happen in the relay chain set up in attachView, so
     * calls made before then have no effect.
     */
    private fun refreshView() {
        updateViewModelRelay.accept(Unit)
    }
}
