/*
 * Drives the agencies screen. On attach, it joins the event bus and loads agencies grouped by gate
 * on the io scheduler, then hands the result to the view on the ui scheduler. A click on an agency
 * first records buy statistics. It then checks connectivity and whether the proposal is still
 * actual. Only after both checks pass does it open either the assisted-booking overlay or the
 * purchase browser. The baggage toggle reloads the data, and the outdated dialog's update action
 * either restarts the search or sends the user back to the search form.
 */
package ru.cyvatix.screen.agencies.presenter

import cyvatix.common.statistics.api.StatisticsEvent
import cyvatix.common.statistics.api.StatisticsTracker
import cyvatix.flights.booking.assisted.domain.model.AssistedBookingInitParams
import cyvatix.flights.booking.assisted.domain.model.PassengersCount
import cyvatix.flights.booking.assisted.domain.model.Price
import cyvatix.flights.booking.model.BuyInfo

import androidx.fragment.app.Fragment
import com.google.android.gms.internal.ads.AgenciesStatistics
import com.google.android.gms.internal.ads.SearchUtils
import com.google.android.gms.internal.ads.zzelz
import com.ixdelia.utils.BuildInfo
import cyvatix.flights.search.engine.isSearchV2Enabled
import com.ixdelia.utils.rx.RxSchedulers
import com.squareup.otto.Subscribe

import ru.cyvatix.BusProvider
import ru.cyvatix.core.identification.UserIdentificationPrefs
import ru.cyvatix.core.search.`object`.Proposal
import ru.cyvatix.core.search.params.SearchParams
import ru.cyvatix.di.AppComponent
import ru.cyvatix.mvp.util.BasePresenter
import ru.cyvatix.navigation.searchTab
import ru.cyvatix.ottoevents.ticket.AgencyItemClickedEvent
import ru.cyvatix.ottoevents.ticket.AgencyOnlyWithBaggageCheckedEvent
import ru.cyvatix.screen.agencies.interactor.AgenciesInteractor
import ru.cyvatix.screen.agencies.provider.AgenciesDataProvider
import ru.cyvatix.screen.agencies.router.AgenciesRouter
import ru.cyvatix.screen.agencies.view.AgenciesView
import ru.cyvatix.screen.assisted.AssistedBookingLaunchFragment
import ru.cyvatix.screen.browser.BrowserActivity
import ru.cyvatix.screen.searchform.SearchFormFragment
import ru.cyvatix.screen.searching.SearchingFragment
import ru.cyvatix.screen.searching.SimpleSearchingFragment
import ru.cyvatix.screen.purchasebrowser.statistics.BrowserStatisticsInteractor
import ru.cyvatix.source.DeviceDataProvider
import ru.cyvatix.ui.activity.BaseActivity

import timber.log.Timber

class AgenciesPresenter(
    val agenciesInteractor: AgenciesInteractor,
    val agenciesRouter: AgenciesRouter,
    val deviceDataProvider: DeviceDataProvider,
    val rxSchedulers: RxSchedulers,
    val statistics: AgenciesStatistics,
    val eventBus: BusProvider,
    val userIdentificationPrefs: UserIdentificationPrefs,
    val dataProvider: AgenciesDataProvider
) : BasePresenter<AgenciesView>() {

    /**
     * Tracked once per presenter instance, at construction, so re-attaching a view does not send
     * it again.
     */
    init {
        (statistics.zzb as StatisticsTracker).trackEvent(StatisticsEvent.TicketDealsOpen)
    }

    override fun attachView(view: AgenciesView) {
        super.attachView(view)
        // The @Subscribe handlers call the view, so they are registered only while a view is
        // attached; detachView unregisters them before the view goes away.
        eventBus.register(this)
        // Every attach starts a fresh load, so a view that attaches again refetches instead of
        // reusing earlier data.
        loadGroupedByGateData()
    }

    override fun detachView(retainInstance: Boolean) {
        eventBus.unregister(this)
        super.detachView(retainInstance)
    }

    fun loadGroupedByGateData() {
        // Each load, including the reloads from the baggage filter, goes through
        // manageSubscription from BasePresenter.
        manageSubscription(
            agenciesInteractor
                .loadAgencies()
                .subscribeOn(rxSchedulers.io())
                .observeOn(rxSchedulers.ui())
                .subscribe(
                    { model ->
                        view.setUpGroupedByGateData(model)
                    },
                    {
                        // Any load failure is shown as an unknown buy error and logged; nothing
                        // here retries.
                        view.showUnknownBuyError(it)
                        Timber.e(it)
                    }
                )
        )
    }

    @Subscribe
    fun onAgencyClickedEvent(event: AgencyItemClickedEvent) {
        // Buy statistics are filled before the checks below, so they are recorded even when the
        // click ends in the no-internet toast or the outdated dialog.
        with(event) {
            (statistics.zza as BrowserStatisticsInteractor).fillBuyStatisticsPersistentData(
                agenciesInteractor.generateBoughtTicketStatsParams(gateKey, offerKey, indexInAgencies, itemInAgencyRow)
            )

            // The checks run in order: connectivity first, then proposal freshness, and the gate
            // is looked up only when both pass.
            when {
                !deviceDataProvider.isInternetAvailable() -> view.showNoInternetToast()
                !agenciesInteractor.isProposalActual() -> {
                    statistics.zza.trackTicketOutdated()
                    view.showTicketOutdatedDialog()
                }
                else -> {
                    val gate = agenciesInteractor.gate(gateKey)

                    if (gate.isAssisted) {
                        // mapValues keeps the airport keys and turns each localized airport into a
                        // name, city and "pr" case; a null cases map gives a null third value.
                        val airports = dataProvider.airports.mapValues { (_, localizedAirport) ->
                            AssistedBookingInitParams.Airport(
                                localizedAirport.name,
                                localizedAirport.city,
                                localizedAirport.cases?.getValue("pr")
                            )
                        }
                        val buyInfo = agenciesInteractor.createBuyInfo(gateKey, offerKey)
                        val searchId = agenciesInteractor.searchId()
                        val proposalId = agenciesInteractor.proposalId(gateKey, offerKey)

                        val initParams = AssistedBookingInitParams(
                            searchId,
                            proposalId,
                            userIdentificationPrefs.marker,
                            buyInfo,
                            createTicketForParams(
                                agenciesInteractor.proposal(),
                                agenciesInteractor.getSearchParams(),
                                buyInfo
                            ),
                            airports
                        )
                        agenciesRouter.appRouter.openOverlay(AssistedBookingLaunchFragment.create(initParams))
                    } else {
                        val buyInfo = agenciesInteractor.createBuyInfo(gate.id, offerKey)
                        agenciesInteractor.saveBuyInfo(buyInfo)
                        val label = gate.label
                        val activity: BaseActivity? = agenciesRouter.activity()
                        // With no activity available the click does nothing further, and no
                        // message is shown.
                        activity?.let { BrowserActivity.createPurchaseBrowser(it, label ?: "") }
                    }
                }
            }
        }
    }

    /**
     * Builds the ticket summary for assisted booking from the first and last proposal segments.
     * The proposal must have at least one segment with at least one flight, because first() throws
     * on an empty list.
     */
    private fun createTicketForParams(
        proposal: Proposal,
        searchParams: SearchParams,
        buyInfo: BuyInfo
    ): AssistedBookingInitParams.Ticket {
        val firstSegmentFlights = proposal.segments.first().flights
        // A single-segment proposal yields null here, so the ticket has no return date. With two
        // or more segments, the last one is treated as the return.
        val lastSegmentFlights = proposal.segments.takeIf { it.size > 1 }?.last()?.flights

        // With a return segment, the flight endpoints are used only if the trip comes back where it started
        val origin = firstSegmentFlights.first().departure
            .takeIf { lastSegmentFlights == null || it == lastSegmentFlights.last().arrival }
            ?: searchParams.segments.first().origin
        // Example: outbound MOW→LED and return LED→MOW keeps LED; if the return departed from some
        // other airport, the search's first-segment destination would be used instead.
        val destination = firstSegmentFlights.last().arrival
            .takeIf { lastSegmentFlights == null || it == lastSegmentFlights.first().departure }
            ?: searchParams.segments.first().destination
        val passengersCount = searchParams.passengers.run {
            PassengersCount(adults, children, infants)
        }
        // The outbound date is the first outbound flight's departure, and the return date is the
        // last segment's first departure; the price pairs buyInfo's currency with its amount.
        return AssistedBookingInitParams.Ticket(
            origin,
            destination,
            firstSegmentFlights.first().departureDate,
            lastSegmentFlights?.first()?.departureDate,
            passengersCount,
            Price(buyInfo.currency, buyInfo.price)
        )
    }

    /**
     * "Update" in the outdated-ticket dialog. With the search's dates already passed, the search
     * form opens (on the page of the search) to pick new ones; otherwise the same search starts
     * again and its searching screen replaces the search tab's screens.
     */
    fun onUpdateSearchClicked() {
        val appRouter = agenciesRouter.appRouter
        if (agenciesInteractor.isCurrentSearchDatePassed()) {
            view.showTicketDatePassedToast()
            // Navigation runs in this order: switch to the search tab, unwind it to root, close
            // the overlays, and only then open the form.
            appRouter.switchTab(searchTab)
            appRouter.backToRoot()
            appRouter.closeAllOverlays()
            // The toast and the tab reset happen either way, but the form opens only while the
            // router still has an activity.
            if (agenciesRouter.activity() != null) {
                appRouter.openSearchForm(SearchFormFragment.newInstance(true, agenciesInteractor.getSearchFormPageType()))
            }
        } else {
            // The new search starts before the overlays close and the search tab's back stack is
            // cleared, and only then does the searching screen open.
            agenciesInteractor.startSearch()
            appRouter.closeAllOverlays()
            appRouter.clearTabBackStack(searchTab)
            // The branches are checked top to bottom, so an SDK build always gets
            // SimpleSearchingFragment whatever the search flags say; otherwise realtime search
            // picks zzelz's results fragment.
            val searchingFragment: Fragment = when {
                AppComponent.appComponent.appBuildInfo().appType == BuildInfo.AppType.SDK -> SimpleSearchingFragment()
                isSearchV2Enabled() -> throw IllegalStateException("Implement this screen for new search engine")
                SearchUtils.isRealtimeSearchEnabled() -> zzelz.createResultsFragment()
                else -> SearchingFragment()
            }
            appRouter.openScreen(searchingFragment, false)
        }
    }

    @Subscribe
    fun onAgencyOnlyWithBaggageCheckedEvent(event: AgencyOnlyWithBaggageCheckedEvent) {
        // The choice is stored in the interactor, and each toggle then triggers a full reload so
        // the grouped data reflects the filter.
        agenciesInteractor.setFilterOnlyWithBaggage(event.isChecked)
        loadGroupedByGateData()
    }
}
