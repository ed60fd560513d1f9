/*
 * Shows a ticket opened from a subscription by building its presenter by hand, rendering the
 * presenter's view states into a list, a buy button and toasts, and starting ticket sharing.
 * onCreate finds SubscriptionTicketDependencies in the dependencies holder and creates a Dagger
 * ticket component from it, ticketDependencies, initialParams and subscriptionId. It then wires
 * every collaborator of SubscriptionTicketPresenter from that component and the app dependencies.
 * onViewCreated reads the presenter when it creates the adapter and the share handler, so it needs
 * onCreate to have run first. bind either fills the list and sets the buy button from a
 * TicketContent state, or fades in the error view for a TicketError state.
 */
package cyvatix.flights.search.ticket.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isVisible
import cyvatix.common.di.android.getDependenciesProviderHolder
import cyvatix.common.ui.util.MonkeySafeClickListener
import cyvatix.common.ui.util.animation.fadeIn
import cyvatix.common.ui.util.animation.fadeOut
import cyvatix.common.ui.widget.stickybutton.HideBottomViewOnScrollBehavior
import cyvatix.common.ui.widget.stickybutton.StickyButton
import cyvatix.common.ui.widget.toolbar.AppBarRecyclerViewListener
import cyvatix.flights.search.gatesdowngrade.usecase.GetGatesDowngradeOptionsUseCase
import cyvatix.flights.search.ticket.TicketInitialDependencies
import cyvatix.flights.search.ticket.di.DaggerSubscriptionTicketComponent
import cyvatix.flights.search.ticket.di.SubscriptionTicketDependencies
import cyvatix.flights.search.ticket.domain.SubscriptionTicketInteractor
import cyvatix.flights.search.ticket.features.downgrade.GetCheapestDowngradedOfferUseCase
import cyvatix.flights.search.ticket.features.flightinfo.FlightInfoLauncher
import cyvatix.flights.search.ticket.features.itinerary.domain.usecase.ExtractTransferHintsUseCase
import cyvatix.flights.search.ticket.features.itinerary.presentation.mapper.TicketItineraryMapper
import cyvatix.flights.search.ticket.features.itinerary.presentation.mapper.TicketSegmentFlightMapper
import cyvatix.flights.search.ticket.features.itinerary.presentation.mapper.TicketSegmentLayoverMapper
import cyvatix.flights.search.ticket.features.itinerary.presentation.mapper.TicketSegmentTitleMapper
import cyvatix.flights.search.ticket.features.purchase.TicketBookingLauncher
import cyvatix.flights.search.ticket.features.purchase.TicketBuyParamsComposer
import cyvatix.flights.search.ticket.features.restrictions.presentation.delegate.RestrictionClickDelegate
import cyvatix.flights.search.ticket.features.restrictions.presentation.usecase.CreateUncertainTransferDetailsViewStateUseCase
import cyvatix.flights.search.ticket.features.schedule.mapper.TicketScheduleMapper
import cyvatix.flights.search.ticket.features.subscribe.SubscriptionTicketUpdateInteractor
import cyvatix.flights.search.ticket.features.subscribe.TicketSubscribeInteractor
import cyvatix.flights.search.ticket.params.TicketInitialParams
import cyvatix.flights.search.ticket.presentation.TicketViewState.TicketContent.BuyButtonState
import cyvatix.flights.search.ticket.presentation.adapter.adapteritem.provider.DowngradedGateItemProvider
import cyvatix.flights.search.ticket.presentation.adapter.adapteritem.provider.TicketRestrictionsItemProvider
import cyvatix.flights.search.ticket.presentation.mapper.TicketUpsaleItemMapper
import cyvatix.flights.search.ticket.presentation.mapper.TransferHintMapper
import cyvatix.flights.search.ticket.presentation.presenter.SubscriptionTicketPresenter
import cyvatix.flights.search.ticket.presentation.presenter.TicketItemsBuilder
import cyvatix.flights.search.travelrestrictions.CreateRestrictionDetailsParamsUseCase
import com.google.android.gms.internal.ads.zzbsv
import com.google.android.gms.internal.ads.FragmentArguments
import com.google.android.gms.internal.ads.zzef
import com.google.android.gms.internal.ads.HasTicketUseCase
import com.google.android.gms.internal.ads.GetOverriddenDowngradedOfferUseCase
import com.ixdelia.ui.calendar.CalendarAdapter
import com.tencent.wxop.stat.common.ScheduleTimeFormatter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.fragment_ticket_details.*
import org.threeten.bp.ZoneOffset
import ru.cyvatix.di.FragmentModule
import ru.cyvatix.di.FragmentModule_ProvideMainActivityProviderFactory
import ru.cyvatix.repositories.subscriptions.SubscriptionAvailabilityInteractor
import ru.cyvatix.repositories.subscriptions.SubscriptionsStatistics
import ru.cyvatix.screen.common.repository.BlockingPlacesRepository
import ru.cyvatix.screen.ticket.TicketMailRouter
import ru.cyvatix.screen.ticket.feature.sharing.TicketSharingInteractor
import ru.cyvatix.ui.fragment.BaseMvpFragment
import ru.cyvatix.ui.launch.SubscriptionsLaunchRouter
import ru.cyvatix.utils.extentions.disable
import ru.cyvatix.utils.extentions.enable
import ru.cyvatix.utils.urlgenerator.TicketUrlGenerator
import ru.bruimafia.officialtickets.R

/**
 * Implements SubscriptionTicketView on top of BaseMvpFragment, acting both as the MVP view that
 * the presenter drives through bind and the toast methods and as the place where the presenter is
 * assembled.
 */
class SubscriptionTicketFragment : BaseMvpFragment<SubscriptionTicketView, SubscriptionTicketPresenter>(),
    SubscriptionTicketView {

    /**
     * Backed by the FragmentArguments.argument delegate, not a plain field. onCreate reads it and
     * passes it to the component, the presenter, SubscriptionsLaunchRouter and
     * RestrictionClickDelegate, so it has to be set before the fragment is created.
     */
    var initialParams: TicketInitialParams by FragmentArguments.argument(this)

    /**
     * Also stored through the arguments delegate. It goes into the ticket component and into
     * TicketBuyParamsComposer, so a purchase started here carries the subscription it came from.
     */
    var subscriptionId: String by FragmentArguments.argument(this)

    /**
     * Must be assigned from outside before onCreate, because the component factory and several
     * collaborators read it there. Left unset, the first access throws
     * UninitializedPropertyAccessException. It supplies the ticket data provider and the ticket
     * data source.
     */
    lateinit var ticketDependencies: TicketInitialDependencies

    /**
     * Returns whatever the presenter field holds. That field is only assigned in onCreate.
     */
    override fun createPresenter(): SubscriptionTicketPresenter = presenter

    /**
     * Assigned in onViewCreated. bind calls setItems on it, so a view state delivered before the
     * view exists would fail on this lateinit.
     */
    lateinit var ticketAdapter: CalendarAdapter

    companion object {}

    /**
     * Builds the whole presenter graph by hand. Each collaborator gets its dependencies either
     * from the app-level SubscriptionTicketDependencies or from the per-screen ticket component.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The holder can contain several dependency objects. Only the first one that is a
        // SubscriptionTicketDependencies is used.
        val dependenciesProviderHolder = getDependenciesProviderHolder()
        // When no entry matches, the safe cast yields null and onCreate throws
        // IllegalStateException. The message names both the missing class and the holder it
        // searched.
        val appComponent = dependenciesProviderHolder.dependencies
            .firstOrNull { it is SubscriptionTicketDependencies } as? SubscriptionTicketDependencies
            ?: throw IllegalStateException(
                "Dependencies ${SubscriptionTicketDependencies::class.java.name} not found in $dependenciesProviderHolder"
            )
        // The same module instance feeds the component factory and, further down, the
        // main-activity provider for TicketMailRouter, so both see this fragment.
        val fragmentModule = FragmentModule(this)
        // The factory receives the fragment module, the ticket dependencies, the app dependencies,
        // the initial params and the subscription id in that order. Its accessors then supply the
        // router, the statistics, the current-ticket use case and the search-info use case used
        // below.
        val ticketComponent = DaggerSubscriptionTicketComponent.factory()
            .create(fragmentModule, ticketDependencies, appComponent, initialParams, subscriptionId)
        // Component accessors such as getCurrentTicketUseCase and ticketRouter are called many
        // times. Whether these calls return one shared instance depends on the component's
        // scoping, so do not assume state is shared between collaborators. The objects built with
        // constructors here are new instances that belong to this presenter.
        presenter = SubscriptionTicketPresenter(
            initialParams = initialParams,
            baggageUpsellInteractor = ticketComponent.ticketBaggageUpsellInteractor(),
            deviceDataProvider = appComponent.deviceDataProvider(),
            flightInfoLauncher = FlightInfoLauncher(
                zzef(appComponent.baggageInfoRepository()),
                ticketComponent.ticketBaggageUpsellInteractor(),
                ticketComponent.ticketRouter(),
                ticketDependencies.getTicketDataProvider(),
                ticketComponent.ticketStatisticsInteractor()
            ),
            getTicket = ticketComponent.getCurrentTicketUseCase(),
            interactor = SubscriptionTicketInteractor(
                ticketDataProvider = ticketDependencies.getTicketDataProvider(),
                changeTicket = SubscriptionsLaunchRouter(
                    ticketComponent.ticketDataRepositoryProvider.get(),
                    ticketComponent.getCurrentTicketUseCase(),
                    HasTicketUseCase(ticketComponent.ticketDataRepositoryProvider.get()),
                    ticketDependencies.getTicketDataSource(),
                    initialParams
                ),
                getSearchInfo = ticketComponent.getSearchInfoUseCase()
            ),
            ticketSharingInteractor = TicketSharingInteractor(
                appBuildInfo = appComponent.appBuildInfo(),
                ticketUrlGenerator = TicketUrlGenerator(
                    localeRepository = appComponent.localeRepository(),
                    userIdentificationPrefs = appComponent.userIdentificationPrefs()
                ),
                urlShortener = appComponent.urlShortener()
            ),
            ticketBookingLauncher = TicketBookingLauncher(
                router = ticketComponent.ticketRouter(),
                ticketBuyParamsComposer = TicketBuyParamsComposer(
                    buyRepository = appComponent.buyRepository(),
                    getSearchInfo = ticketComponent.getSearchInfoUseCase(),
                    subscriptionId = subscriptionId
                ),
                ticketStatistics = ticketComponent.ticketStatisticsInteractor(),
                userIdentificationPrefs = appComponent.userIdentificationPrefs(),
                getSearchInfo = ticketComponent.getSearchInfoUseCase()
            ),
            ticketItemsBuilder = TicketItemsBuilder(
                baggageFormatter = zzbsv(appComponent.stringProvider()),
                baggageInteractor = zzef(appComponent.baggageInfoRepository()),
                baggageUpsellInteractor = ticketComponent.ticketBaggageUpsellInteractor(),
                itineraryMapper = TicketItineraryMapper(
                    flightMapper = TicketSegmentFlightMapper(appBuildInfo = appComponent.appBuildInfo()),
                    layoverMapper = TicketSegmentLayoverMapper(
                        transferHintMapper = TransferHintMapper(abTestRepository = appComponent.abTestRepository())
                    ),
                    titleMapper = TicketSegmentTitleMapper()
                ),
                ticketUpsaleMapper = TicketUpsaleItemMapper(
                    stringProvider = appComponent.stringProvider()
                ),
                subscribeInteractor = TicketSubscribeInteractor(
                    commonSubscriptionsRepository = appComponent.commonSubscriptionsRepository(),
                    ticketDataProvider = ticketDependencies.getTicketDataProvider(),
                    ticketSubscriptionsRepository = appComponent.ticketSubscriptionsRepository(),
                    searchDataRepository = appComponent.searchDataRepository(),
                    subscriptionAvailabilityInteractor = SubscriptionAvailabilityInteractor(
                        buildInfo = appComponent.appBuildInfo()
                    ),
                    subscriptionTasksRepository = appComponent.subscriptionTasksRepository(),
                    getTicket = ticketComponent.getCurrentTicketUseCase(),
                    getSearchInfo = ticketComponent.getSearchInfoUseCase()
                ),
                mediaBannerRepository = appComponent.mediaBannerRepository(),
                ticketDataProvider = ticketDependencies.getTicketDataProvider(),
                scheduleMapper = TicketScheduleMapper(
                    currencyPriceConverter = appComponent.currencyPriceConverter(),
                    priceFormatter = appComponent.priceFormatter(),
                    scheduleTimeFormatter = ScheduleTimeFormatter(appComponent.application())
                ),
                priceFormatter = ticketComponent.ticketPriceFormatter(),
                downgradedGateItemProvider = DowngradedGateItemProvider(
                    ticketComponent.getCurrentTicketUseCase(),
                    GetOverriddenDowngradedOfferUseCase(
                        GetCheapestDowngradedOfferUseCase(
                            getGatesDowngradeOptions = GetGatesDowngradeOptionsUseCase(
                                gatesDowngradeRepository = appComponent.gatesDowngradeRepositoryV1()
                            ),
                            getTicket = ticketComponent.getCurrentTicketUseCase()
                        ),
                        ticketComponent.isSelectedOfferFromDowngradedGateUseCase()
                    ),
                    ticketComponent.isSelectedOfferFromDowngradedGateUseCase(),
                    ticketComponent.ticketPriceFormatter()
                ),
                restrictionsItemProvider = TicketRestrictionsItemProvider(
                    stringProvider = appComponent.stringProvider(),
                    extractRestrictionsTransfers = ticketComponent.extractRestrictionsTransfersUseCase()
                ),
                devSettings = appComponent.devSettings(),
                getTicket = ticketComponent.getCurrentTicketUseCase(),
                extractTransferHints = ExtractTransferHintsUseCase()
            ),
            restrictionClickDelegate = RestrictionClickDelegate(
                ticketRouter = ticketComponent.ticketRouter(),
                initialParams = initialParams,
                getSearchInfo = ticketComponent.getSearchInfoUseCase(),
                createRestrictionDetailsParams = CreateRestrictionDetailsParamsUseCase(
                    localeRepository = appComponent.localeRepository()
                ),
                createUncertainTransferDetailsViewState = CreateUncertainTransferDetailsViewStateUseCase(
                    stringProvider = appComponent.stringProvider(),
                    placesRepository = appComponent.placesRepository(),
                    extractRestrictionsTransfersUseCase = ticketComponent.extractRestrictionsTransfersUseCase(),
                    getTravelRestrictionsFilterUseCase = appComponent.getTravelRestrictionsFilterUseCase()
                ),
                enableTravelRestrictionsFilter = appComponent.enableTravelRestrictionsFilterUseCase(),
                ticketStatisticsInteractor = ticketComponent.ticketStatisticsInteractor()
            ),
            router = ticketComponent.ticketRouter(),
            emailRouter = TicketMailRouter(
                application = appComponent.application(),
                activityProvider = FragmentModule_ProvideMainActivityProviderFactory.provideMainActivityProvider(
                    fragmentModule
                ),
                statisticsTracker = appComponent.statisticsTracker()
            ),
            performanceTracker = appComponent.performanceTracker(),
            statsInteractor = ticketComponent.ticketStatisticsInteractor(),
            subscriptionUpdateInteractor = SubscriptionTicketUpdateInteractor(
                subscriptionsStatistics = SubscriptionsStatistics(
                    eventBus = appComponent.busProvider(),
                    blockingPlacesRepository = BlockingPlacesRepository(appComponent.placesRepository()),
                    statisticsTracker = appComponent.statisticsTracker()
                ),
                subscriptionsUpdateRepository = appComponent.subscriptionsUpdateRepository(),
                ticketDataProvider = ticketDependencies.getTicketDataProvider()
            )
        )
    }

    /**
     * Inflates with attachToRoot false, because the fragment framework attaches the returned view
     * to the container itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_ticket_details, container, false)

    /**
     * Sets up the list, scroll handling and share click. This runs after onCreate, so presenter is
     * already assigned.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter is passed straight to the adapter. appComponent() here is a call on the
        // base fragment, not the local value from onCreate.
        ticketAdapter = CalendarAdapter(
            presenter, appComponent().mediaBannerWebPageLoader()
        )
        rvTicketDetails.adapter = ticketAdapter
        addPaddingForStatusBar(rvTicketDetails)
        // Links the app bar and toolbar to the list's scrolling with logging off. checkNotNull
        // throws IllegalStateException if the layout has no toolbar.
        rvTicketDetails.addOnScrollListener(
            AppBarRecyclerViewListener(
                appBar = appBar,
                toolbar = checkNotNull(toolbar),
                logEnabled = false
            )
        )
        // The share button is optional in the layout, so the safe call skips wiring when it is
        // absent.
        shareButton?.setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                val interactor = presenter.interactor
                // The finish timestamp is read as a UTC date-time and turned into epoch
                // milliseconds. For example, 1970-01-01T00:00:01 becomes 1000, and a missing
                // timestamp becomes 0L. Ticket, search params and airlines are read at click time,
                // so they reflect the provider's current data.
                val sharingInfo = TicketSharingInteractor.TicketSharingInfo(
                    interactor.ticketDataProvider.getTicket(),
                    interactor.ticketDataProvider.searchParams(),
                    interactor.getSearchInfo().finishTimestamp
                        ?.let { it.atZone(ZoneOffset.UTC).toInstant().toEpochMilli() } ?: 0L,
                    interactor.ticketDataProvider.airlines(),
                    "subscription"
                )
                // The short link is loaded on the IO scheduler and delivered on the main thread. A
                // failed load shows a could-not-share toast, and the share sheet opens only on success. The
                // disposable is held by the presenter, so a pending load is tied to the
                // presenter's lifetime rather than to this click.
                presenter.ticketSharingInteractor.loadShortUrlLink(sharingInfo)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                        onError = {
                            context?.applicationContext?.let {
                                // The context is checked when the error arrives. If the fragment
                                // has been detached by then, context is null and the failure is
                                // dropped without a toast.
                                Toast.makeText(it, it.getString(R.string.hl_error_toast_while_sharing), Toast.LENGTH_SHORT).show()
                            }
                        },
                        onSuccess = { shortUrl -> presenter.emailRouter.sendEmail(shortUrl, "subscription") }
                    )
                    .addTo(presenter.disposables)
            }
        })
        // This screen always hides the subscribe button, whatever the view state says later.
        subscribeButton?.isVisible = false
    }

    /**
     * Uses the application context, so the toast does not depend on the activity. When the
     * fragment is detached, nothing is shown.
     */
    override fun showTicketUpdatingToast() {
        context?.applicationContext?.let {
            Toast.makeText(it, it.getString(R.string.favorites_toast_prices_updating), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Shown when the presenter finds that the ticket has gone from the results. Like the other
     * toasts, it is skipped when there is no context.
     */
    override fun showTicketDisappearedFromResultsToast() {
        context?.applicationContext?.let {
            Toast.makeText(it, it.getString(R.string.favorites_toast_ticket_missed), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Shows the no-internet message for a short duration and is a no-op if the fragment has no
     * context.
     */
    override fun showNoInternetErrorMessage() {
        context?.applicationContext?.let {
            Toast.makeText(it, it.getString(R.string.search_toast_no_internet_connection), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Fallback message for failures the presenter does not classify more precisely. It uses the
     * same detached-fragment guard as the other toasts.
     */
    override fun showDefaultError() {
        context?.applicationContext?.let {
            Toast.makeText(it, it.getString(R.string.toast_subscription_error), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The when expression covers TicketContent and TicketError. The content branch updates only
     * the list, title, buy button and share visibility; it does not undo an earlier error fade.
     */
    override fun bind(viewState: TicketViewState) {
        when (viewState) {
            is TicketViewState.TicketContent -> {
                // Replaces the adapter's items with the list from this state, so each bind shows
                // only the latest list.
                ticketAdapter.setItems(viewState.ticketItemList)
                // The title shows the same formatted price that the buy button label uses.
                setTitle(viewState.formattedPrice)
                // A new listener is set on every bind and replaces the previous one. The click
                // reads presenter.getTicket() when it fires, so it buys the selected offer current
                // at that moment, not the one from this view state.
                btnBuy.setOnClickListener(object : MonkeySafeClickListener() {
                    override fun onSafeClick(v: View) {
                        presenter.openBuyScreen(presenter.getTicket().selectedOffer)
                    }
                })
                // Each branch sets text, progress visibility, enabled state and translation
                // together, so moving between states does not leave part of the previous look
                // behind.
                when (viewState.buyButtonState) {
                    // The normal state shows an enabled button labelled with the price and hides
                    // the progress indicator.
                    BuyButtonState.DEFAULT -> {
                        btnBuy.text = getString(
                            R.string.buy_button_text, viewState.formattedPrice
                        )
                        buyBtnProgress.visibility = View.GONE
                        btnBuy.visibility = View.VISIBLE

                        btnBuy.enable()
                        // Resets any offset left from an earlier STICKY state, so the button sits
                        // in its laid-out position.
                        btnBuy.translationY = 0F
                    }
                    // The ticket is no longer available. The button stays visible with an
                    // explanatory label but is disabled, so the click listener set above cannot be
                    // triggered.
                    BuyButtonState.DISAPPEARED -> {
                        btnBuy.text = getString(R.string.favorites_label_ticket_disappear)

                        btnBuy.visibility = View.VISIBLE
                        buyBtnProgress.visibility = View.GONE

                        btnBuy.disable()
                        btnBuy.translationY = 0F
                    }
                    // The text is cleared and the progress indicator is shown over the disabled
                    // button while prices are updated.
                    BuyButtonState.UPDATING -> {
                        btnBuy.text = null

                        buyBtnProgress.visibility = View.VISIBLE
                        btnBuy.visibility = View.VISIBLE

                        btnBuy.disable()
                        btnBuy.translationY = 0F
                    }
                    // Enabled and labelled like DEFAULT, but drawn as a sticky bar whose
                    // visibility follows scrolling.
                    BuyButtonState.STICKY -> {
                        btnBuy.text = getString(R.string.buy_button_text, viewState.formattedPrice)
                        buyBtnProgress.visibility = View.GONE
                        btnBuy.enable()
                        // Only the STICKY state offsets the button by its yTranslation and
                        // attaches the scroll behavior keyed to the buy button and toolbar ids.
                        // The other states pin it at translation 0.
                        btnBuy.translationY = btnBuy.yTranslation
                        (btnBuy.layoutParams as CoordinatorLayout.LayoutParams).behavior =
                            HideBottomViewOnScrollBehavior<StickyButton>(
                                R.id.buyTicketButton,
                                R.id.toolbar,
                                btnBuy.yTranslation
                            )
                    }
                    // No buy button state leaves the button as it was.
                    null -> Unit
                }
                // Sharing visibility comes from the view state on every content bind, so the
                // presenter can hide the share button even though onViewCreated wired it.
                shareButton?.isVisible = viewState.isSharingEnabled
            }
            is TicketViewState.TicketError -> {
                // On error, the error text fades in and the list fades out. The buy button and
                // title keep whatever the last content state set.
                tvError.fadeIn()
                rvTicketDetails.fadeOut()
            }
        }
    }
}
