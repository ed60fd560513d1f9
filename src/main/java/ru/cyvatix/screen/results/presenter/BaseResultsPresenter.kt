/*
 * Drives the flight search results screen. On attach it wires the subscription delegate and the
 * event bus, asks for a results model, and renders every model from the interactor's relay. With
 * each model it also refreshes the clear-filters or clear-sort card. Clicks on cards and tips go
 * to interactors on background schedulers, and the results come back through small action and
 * error handler classes that hold this presenter. A ticket impression is reported only after a
 * one-second timer kept per list position, and only when the ticket's offers changed since its
 * last report; that state lives in a shared repository, which onNewSearch clears. Rx work goes
 * into disposables or the timer map, and detachView disposes the timer map along with the bus
 * registrations and the delegate's disposables.
 */
package ru.cyvatix.screen.results.presenter

import androidx.annotation.CallSuper
import cyvatix.flights.search.engine.model.SearchSign
import com.calbelor.analytics.Constants.SearchStartSource
import cyvatix.explore.direction.offers.view.DirectionOffersType
import cyvatix.explore.direction.offers.view.DirectionOffersArgs
import cyvatix.explore.direction.offers.view.DirectionOffersFragment
import cyvatix.flights.search.directtickets.domain.model.DirectTickets
import cyvatix.flights.search.legacymigrationutils.toV2
import io.reactivex.Single
import org.threeten.bp.DateTimeUtils
import org.threeten.bp.ZoneId
import ru.cyvatix.di.AppComponent
import ru.cyvatix.screen.pricecalendar.PriceCalendarFragment
import ru.cyvatix.screen.pricecalendar.PriceCalendarParams
import ru.cyvatix.screen.pricecalendar.di.DaggerPriceCalendarComponent
import ru.cyvatix.screen.pricecalendar.di.PriceCalendarModule
import ru.cyvatix.screen.results.ResultsOffersNavigator
import ru.cyvatix.screen.results.stats.ServiceType
import ru.cyvatix.screen.results.viewmodel.HotelsPromoViewModel
import ru.cyvatix.ui.dialogs.results.AlternativeRouteDialog
import cyvatix.common.performance.PerformanceMetric
import cyvatix.common.performance.PerformanceTracker
import cyvatix.common.statistics.api.StatisticsEvent
import cyvatix.common.statistics.api.StatisticsTracker
import cyvatix.flights.ads.mediabanner.MediaBannerRepository
import cyvatix.flights.search.engine.usecase.interaction.GetLastStartedSearchSignUseCase
import cyvatix.flights.search.informer.domain.interactor.EmergencyInformerStatisticsInteractor
import cyvatix.flights.search.ticket.domain.model.Baggage
import cyvatix.flights.search.ticket.domain.model.TicketBaggage
import cyvatix.flights.search.ticket.params.TicketOpenSource
import cyvatix.library.connectivity.ObserveConnectivityStatusUseCase
import com.ixdelia.core.featureflags.FeatureFlagsRepository
import com.ixdelia.utils.AppBuildInfo
import com.ixdelia.utils.BuildInfo
import com.squareup.otto.Subscribe
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import org.threeten.bp.LocalDate
import ru.cyvatix.BusProvider
import ru.cyvatix.ads.brandticket.BrandTicketBuyInfoFactory
import ru.cyvatix.ads.brandticket.BrandTicketRepository
import ru.cyvatix.core.R
import ru.cyvatix.core.search.`object`.BaggageInfo
import ru.cyvatix.core.search.processing.offerselectionrule.MinPriceRule
import ru.cyvatix.core.utils.*
import ru.cyvatix.hotels.GetHotelCitySearchParametersUseCase
import ru.cyvatix.mvp.util.BasePresenter
import ru.cyvatix.navigation.isExploreMergedTab
import ru.cyvatix.ottoevents.search.SearchParamsChangedEvent
import ru.cyvatix.preferences.DevSettings
import ru.cyvatix.repositories.buy.BuyRepository
import ru.cyvatix.repositories.scripts.GateScriptsRepository
import ru.cyvatix.repositories.searching.SearchDataRepository
import ru.cyvatix.repositories.searching.params.SearchParamsRepository
import ru.cyvatix.screen.filters.statistics.FiltersStatisticsInteractor
import ru.cyvatix.screen.pricechart.PriceChartFragment
import ru.cyvatix.screen.pricechart.model.PriceChartParams
import ru.cyvatix.screen.pricechart.model.PriceChartSource
import ru.cyvatix.screen.results.ResultsInteractor
import ru.cyvatix.screen.results.ResultsRouter
import ru.cyvatix.screen.results.SubscriptionManageDelegate
import ru.cyvatix.screen.results.contract.ResultsView
import ru.cyvatix.screen.results.domain.DirectFlightsDataInteractor
import ru.cyvatix.screen.results.domain.EnableDirectFlightsFilterInteractor
import ru.cyvatix.screen.results.domain.EnableSightseeingFilterInteractor
import ru.cyvatix.screen.results.domain.GetSelectedTicketInteractor
import ru.cyvatix.screen.results.domain.GetTicketInteractor
import ru.cyvatix.screen.results.domain.IsAnyFilterEnabledInteractor
import ru.cyvatix.screen.results.domain.IsDeviceOnlineInteractor
import ru.cyvatix.screen.results.domain.IsDirectFilterEnabledInteractor
import ru.cyvatix.screen.results.domain.IsPriceCalendarAvailableInteractor
import ru.cyvatix.screen.results.domain.ResetFiltersInteractor
import ru.cyvatix.screen.results.domain.ResetSortTypeInteractor
import ru.cyvatix.screen.results.domain.SearchStartInteractor
import ru.cyvatix.screen.results.domain.SwapAirportFiltersInteractor
import ru.cyvatix.screen.results.stats.ResultsDirectTicketsStatistics
import ru.cyvatix.screen.results.stats.ResultsStatisticsInteractor
import ru.cyvatix.screen.results.tips.delegates.CheaperRoutesSuggestionProvider
import ru.cyvatix.screen.results.viewmodel.ClearFiltersViewModel
import ru.cyvatix.screen.results.viewmodel.ClearSortViewModel
import ru.cyvatix.screen.results.viewmodel.TicketViewModel
import ru.cyvatix.screen.searching.SearchingStringBuilder
import ru.cyvatix.screen.ticket.statistics.State
import ru.cyvatix.screen.ticket.statistics.TicketInfoStatesInteractor
import ru.cyvatix.screen.ticket.statistics.TicketStatisticsParams
import ru.cyvatix.screen.ticket.statistics.toMap
import ru.cyvatix.statistics.StatsConverters
import ru.cyvatix.ui.activity.BaseActivity
import ru.cyvatix.ui.dialogs.results.InvalidFiltersDialog
import ru.cyvatix.utils.extentions.*
import timber.log.Timber
import kotlin.math.roundToLong

/**
 * Subclasses supply the concrete View. The constructor only stores dependencies; info, repository
 * and builder are plain parameters and are not kept as properties.
 */
abstract class BaseResultsPresenter<View : ResultsView>(
    val brandTicketBuyInfoFactory: BrandTicketBuyInfoFactory,
    val brandTicketRepository: BrandTicketRepository,
    info: AppBuildInfo,
    val cheaperRoutesProvider: CheaperRoutesSuggestionProvider,
    val eventBus: BusProvider,
    val filtersStatsInteractor: FiltersStatisticsInteractor,
    val interactor: ResultsInteractor,
    val emergencyInformerStatisticsInteractor: EmergencyInformerStatisticsInteractor,
    val mediaBannerRepository: MediaBannerRepository,
    val performanceTracker: PerformanceTracker,
    val router: ResultsRouter,
    val searchDataRepository: SearchDataRepository,
    val searchParamsRepository: SearchParamsRepository,
    val statisticsTracker: StatisticsTracker,
    val directTicketsStatistics: ResultsDirectTicketsStatistics,
    val statsInteractor: ResultsStatisticsInteractor,
    val buyRepository: BuyRepository,
    val subscriptionManageDelegate: SubscriptionManageDelegate,
    val gateScriptsRepository: GateScriptsRepository,
    val devSettings: DevSettings,
    repository: FeatureFlagsRepository,
    builder: SearchingStringBuilder,
    val isDirectFilterEnabled: IsDirectFilterEnabledInteractor,
    val resetFiltersInteractor: ResetFiltersInteractor,
    val resetSortTypeInteractor: ResetSortTypeInteractor,
    val isPriceCalendarAvailableInteractor: IsPriceCalendarAvailableInteractor,
    val swapAirportFiltersInteractor: SwapAirportFiltersInteractor,
    val searchStartInteractor: SearchStartInteractor,
    val enableDirectFlightsFilterInteractor: EnableDirectFlightsFilterInteractor,
    val enableSightseeingFilterInteractor: EnableSightseeingFilterInteractor,
    val isAnyFilterEnabledInteractor: IsAnyFilterEnabledInteractor,
    val isDeviceOnlineInteractor: IsDeviceOnlineInteractor,
    val directFlightsDataInteractor: DirectFlightsDataInteractor,
    val getTicketInteractor: GetTicketInteractor,
    val getSelectedTicketInteractor: GetSelectedTicketInteractor,
    val ticketInfoStatesInteractor: TicketInfoStatesInteractor,
    val getHotelCitySearchParameters: GetHotelCitySearchParametersUseCase,
    val getLastStartedSearchSign: GetLastStartedSearchSignUseCase,
    val observeConnectivityStatus: ObserveConnectivityStatusUseCase
) : BasePresenter<View>() {

    // Set to true once the first results model has been rendered. While it is false, attachView
    // turns off the view model builder's scroll-to-top before it requests a model.
    var hasCachedData: Boolean = false
    var metropolisDisposable: Disposable? = null
    // Pending one-second impression timers, keyed by list position. A new timer for a position
    // disposes the previous one, so a ticket is reported only if no other onTicketShown call
    // arrives for its position within that second.
    var ticketTimersDisposable: MutableMap<Int, Disposable> = mutableMapOf()
    // Positions that count as visible when a new model arrives. It starts empty, so the relay
    // callback reports no ticket until this range is assigned.
    var visibleItemsPositionsRange: IntRange = IntRange.EMPTY

    // Chooses which card, if any, sits above the results: clear filters, clear sort, or none.
    fun checkFilterState() {
        val filtersEnabled = interactor.filtersRepository.get().enabledFilters().isNotEmpty()
        val hasFilterPresets = interactor.hasFilterPresets.getFilterPresets().isNotEmpty()
        // The filters card is built when any filter is enabled or any filter preset exists. The
        // two counts are passed only when filters are enabled, so presets alone give a card with
        // both counts null.
        val clearFiltersViewModel = if (filtersEnabled || hasFilterPresets) {
            ClearFiltersViewModel(
                interactor.resultsRepository.searchDataRepository.getFilteredProposals().size.takeIf { filtersEnabled },
                interactor.filtersRepository.getTicketsCount().takeIf { filtersEnabled }
            )
        } else {
            null
        }
        val sortingTypeRepository = interactor.sortingTypeRepository
        // The sort card exists only when the current sorting type differs from the repository's
        // default.
        val clearSortViewModel = if (sortingTypeRepository.current != sortingTypeRepository.default) {
            ClearSortViewModel(interactor.getSortingType())
        } else {
            null
        }

        // The filters card wins: with enabled filters and a non-default sort at once, only the
        // filters card is shown.
        if (clearFiltersViewModel != null) {
            view.showClearFilterView(clearFiltersViewModel)
        } else if (clearSortViewModel != null) {
            view.showClearSortView(clearSortViewModel)
        } else {
            view.hideClearFilterView()
        }
    }

    // Shows the invalid filters dialog if the search info flags empty metropolitan results, and
    // consumes that flag.
    fun checkMetropolyResults() {
        with(interactor.searchInfo) {
            val currentMetropolyResultsEmpty = metropolyResultsEmpty
            // The flag is cleared before the dialog is shown, so each time it is set the dialog
            // appears once; a second call finds false and does nothing.
            metropolyResultsEmpty = false
            if (currentMetropolyResultsEmpty) {
                showInvalidFiltersDialog()
            }
        }
    }

    // Creates no dialog when the router holds no activity.
    private fun showInvalidFiltersDialog() {
        (router.appRouter.activity as BaseActivity?)
            ?.dialogDelegate
            ?.createDialog(InvalidFiltersDialog())
    }

    /** Whether the direct tickets schedule shows all its rows. */
    var isDirectTicketsExpanded: Boolean
        get() = interactor.viewModelBuilder.directTicketsViewModelProvider.isDirectTicketsExpanded
        set(value) {
            interactor.viewModelBuilder.directTicketsViewModelProvider.isDirectTicketsExpanded = value
        }

    // Overrides must call super, or the expanded schedule state and the stored ticket impression
    // states carry over into the new search.
    @CallSuper
    open fun onNewSearch() {
        isDirectTicketsExpanded = false
        // Clearing the states makes every ticket count as unreported, so onTicketShown reports it
        // again with renderCounter starting at 1.
        ticketInfoStatesInteractor.ticketInfoStatesRepository.ticketInfoStatesDataSource.ticketStates.clear()
    }

    fun onResetFiltersClicked() {
        // Both doOnSubscribe steps run when the reset is subscribed: the persisted filters-applied
        // flag is cleared and the FILTERS_RESET trace starts. The trace stops only when the reset
        // completes.
        resetFiltersInteractor.reset()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { statsInteractor.resultsStatsPersistentData.filtersApplied = false }
            .doOnSubscribe { performanceTracker.startTracing(PerformanceMetric.FILTERS_RESET) }
            .doOnComplete { performanceTracker.stopTracing(PerformanceMetric.FILTERS_RESET) }
            .subscribe()
            .addTo(disposables)
    }

    /** Puts the results back in the default order ("clear sort" card). */
    fun onResetSortTypeClicked() {
        resetSortTypeInteractor.reset()
    }

    /**
     * The metropolitan area card: switches between the searched airports and all airports of
     * their cities, then updates the subscription button for the route shown.
     */
    fun onMetropolitanAreaClicked() {
        // The swap runs on the computation scheduler. On completion, MetropolitanAreaUpdateAction
        // refreshes the subscription state on the main thread; errors are only logged.
        swapAirportFiltersInteractor.swap()
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(MetropolitanAreaUpdateAction(this), MetropolitanAreaErrorHandler)
            .addTo(disposables)
    }

    /**
     * The layover ticket under the direct tickets schedule (cheaper, with a stop): reported as the
     * widget's layover item, then opened.
     */
    fun onDirectTicketsScheduleLayoverItemClicked(ticketSign: String, index: Int) {
        // Widget statistics are sent only when direct tickets exist for the current params and
        // their exception item is a layover item. The ticket opens either way.
        val directTickets = directTicketsStatistics.getDirectTickets(searchParamsRepository.get().toV2())
        val item = directTickets?.exceptionItem as? DirectTickets.ExceptionItem.LayoverExceptionItem
        if (directTickets != null && item != null) {
            // A missing price is reported as 0, and airlinesCount is the number of schedule rows.
            directTicketsStatistics.sendWidgetAirlineClick(
                airline = directTicketsStatistics.carriers(item),
                minPrice = item.price?.value?.toLong() ?: 0L,
                minPriceTicketSignature = item.ticketSign.orEmpty(),
                position = index,
                airlinesCount = directTickets.scheduleItems.size,
                isLayoverFlight = true,
                type = ServiceType.SERP
            )
        }
        // When the use case returns no last started search sign, a fixed SearchSign is passed
        // instead.
        router.showTicket(
            ticketSign,
            getLastStartedSearchSign() ?: SearchSign("Legacy search sign"),
            TicketOpenSource.ResultsDirectScheduleException(index)
        )
        // The TICKET_OPEN trace starts after the navigation request; this method does not stop it.
        performanceTracker.startTracing(PerformanceMetric.TICKET_OPEN)
    }

    /** The "direct flights" tip: shows direct flights only. */
    fun onDirectFlightsTipClicked() {
        // The filter is enabled on the computation scheduler. DirectFlightsTipApplyAction then
        // records the tip as the source in filter statistics on the main thread; errors are only
        // logged.
        enableDirectFlightsFilterInteractor.enable()
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(DirectFlightsTipApplyAction(this), DirectFlightsTipErrorHandler)
            .addTo(disposables)
    }

    /** The sightseeing tickets tip: shows tickets with long layovers to see the city. */
    fun onSightseeingTicketsTipClicked() {
        // Same flow as the direct flights tip, but SightseeingTicketsTipApplyAction sets the
        // sightseeing layover source before filters are reported as applied.
        enableSightseeingFilterInteractor.enable()
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(SightseeingTicketsTipApplyAction(this), SightseeingTicketsTipErrorHandler)
            .addTo(disposables)
    }

    /**
     * The "nearby dates are cheaper" card: the cheaper dates of the route as offers; picking one
     * searches those dates.
     */
    fun onCheaperDatesClicked() {
        // The params must have at least one segment, because first() throws on an empty list; a
        // null origin becomes an empty string.
        val params = searchParamsRepository.get()
        val origin = params.segments.first().origin.orEmpty()
        val destination = params.destinationIata
        val cheaperDatesSearch = CheaperDatesSearchAction(this)
        // The navigator callback ignores a pick without a depart date. Otherwise
        // CheaperDatesSearchAction starts a search for the picked dates and opens the searching
        // screen.
        val navigator = ResultsOffersNavigator(router, origin, destination, params.tripClass) { departDate, returnDate ->
            departDate?.let { cheaperDatesSearch(it, returnDate) }
        }
        // The screen title is the destination's city name, looked up with a blocking call on the
        // calling thread.
        router.appRouter.openScreen(
            DirectionOffersFragment.create(
                DirectionOffersArgs(
                    router.blockingPlacesRepository.getCityNameForIataSync(destination),
                    router.stringProvider.getString(R.string.cheaper_flights_nearest_dates),
                    DirectionOffersType.ALL
                ),
                navigator
            )
        )
    }

    /**
     * The "direct flights on other dates" card: a calendar where only the dates with direct
     * flights can be picked; the picked dates are searched for direct flights.
     */
    fun onDirectFlightDatesClicked() {
        // Nothing opens when no direct flights data has been loaded.
        val directFlightsData = directFlightsDataInteractor.directFlightsRepository.directFlightsData ?: return
        val params = searchParamsRepository.get()
        // The calendar opens with no dates set, and a return date can be picked only when the
        // search has more than one segment. The depart and return date sets are converted to local
        // dates in the device's zone, and each is null when the data lacks that list.
        val calendarParams = PriceCalendarParams(
            origin = params.segments.first().origin.orEmpty(),
            destination = params.destinationIata,
            departDate = null,
            returnDate = null,
            isSelectReturnDateEnabled = params.segments.size > 1,
            departPrices = directFlightsData.departDates?.map { it.toLocalDateInDefaultZone() }?.toSet(),
            returnPrices = directFlightsData.returnDates?.map { it.toLocalDateInDefaultZone() }?.toSet()
        )
        // The component's module holds both the calendar params and a
        // DirectFlightDatesSearchAction, so picking dates starts a direct-only search.
        val fragment = PriceCalendarFragment().apply {
            component = DaggerPriceCalendarComponent.builder()
                .priceCalendarModule(PriceCalendarModule(calendarParams, DirectFlightDatesSearchAction(this@BaseResultsPresenter, directFlightsData)))
                .appComponent(AppComponent.appComponent)
                .build()
        }
        router.appRouter.openModalBottomSheet(fragment)
    }

    /** The "cheaper from a nearby airport" card: asks, then searches the suggested route. */
    fun onCheaperRouteClicked() {
        // Without a suggestion, the click does nothing.
        val suggestion = cheaperRoutesProvider.getSuggestion() ?: return
        val flight = suggestion.flight
        // Both city names are resolved with blocking lookups on the io scheduler, and the dialog
        // is created on the main thread. If a lookup fails, the error is logged and no dialog
        // appears.
        Single.fromCallable {
            router.blockingPlacesRepository.getCityNameForIataSync(flight.originIata) to
                router.blockingPlacesRepository.getCityNameForIataSync(flight.destinationIata)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ (originName, destinationName) ->
                (router.appRouter.activity as BaseActivity?)?.dialogDelegate?.createDialog(
                    AlternativeRouteDialog().apply {
                        this.originName = originName
                        this.destinationName = destinationName
                        departureDate = flight.departDate
                        returnDate = flight.returnDate
                        // Confirming the dialog runs CheaperRouteSearchAction, which searches the
                        // suggested origin and destination.
                        listener = CheaperRouteSearchAction(flight, this@BaseResultsPresenter)
                    }
                )
            }) { error -> Timber.e(error) }
            .addTo(disposables)
    }

    /** The hotels card: a hotels search in the destination for the trip's dates. */
    fun onHotelsPromoClicked(model: HotelsPromoViewModel) {
        // The hotel search parameters are read synchronously, before the loading state is shown.
        val hotelParams = getHotelCitySearchParameters()
        // Loading is turned on before the request. The success path
        // (HotelsPromoLoadingResetAction) and the error path (HotelsPromoErrorHandler) both turn
        // it off again.
        model.loadingObservable.accept(true)
        val resetLoading = HotelsPromoLoadingResetAction(this, model)
        val onError = HotelsPromoErrorHandler(this, model)
        router.hotelsSearchInteractor
            .startHotelsCitySearch(
                hotelParams.iata,
                hotelParams.checkIn,
                hotelParams.checkOut,
                hotelParams.passengers,
                SearchStartSource.WAITING
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ resetLoading() }, { onError(it) })
            .addTo(disposables)
    }

    fun onSubscribeClicked() {
        // The source label passed to the delegate is fixed for this button.
        subscriptionManageDelegate.onSubscribeClicked("searchbar")
    }

    fun onTicketShown(item: TicketViewModel, position: Int) {
        // If no proposal matches the sign, no timer starts, and any earlier timer for this
        // position keeps running.
        val proposal = getTicketInteractor.getBySign(item.ticket.sign.origin) ?: return

        // After one second the report is built on the io scheduler; disposing the timer before
        // then cancels the report.
        val timer = Completable.timer(1, TimeUnit.SECONDS)
            .observeOn(Schedulers.io())
            .subscribeBy {
                val source = TicketOpenSource.Results(position = position)
                val ticketStatesRepository = statsInteractor.ticketInfoStatesRepository
                val state = ticketStatesRepository.ticketInfoStatesDataSource.ticketStates[proposal.sign]
                val offersHash = proposal.offers.hashCode()
                // The ticket is reported again only when its offers changed since the last report
                if (state?.offersHash != offersHash) {
                    // A ticket reported for the first time gets 1; once its offers change, a
                    // stored counter of 1 becomes 2 in the next report.
                    val renderCounter = if (state != null) state.renderCounter + 1 else 1
                    val searchData = statsInteractor.searchDataRepository.searchData
                    // No event is sent when there is no search data or the proposal has no
                    // filtered gate. In that case no state is saved either, so the next impression
                    // tries again.
                    val params = if (searchData != null) {
                        val mainOffer = proposal.mainOffer
                        val price = proposal.price
                        val minPrice = MinPriceRule.applyTo(proposal.offers)?.unifiedPrice
                        val gate = proposal.filteredGates().firstOrNull()
                        if (gate != null) {
                            val badges = statsInteractor.clientBadgesRepository.allBadgesOf(proposal)
                            // True only when a baggage offer exists and its unified price differs
                            // from the proposal's price.
                            val hasBaggageOffer = proposal.baggageOffer?.let { it.unifiedPrice != price } ?: false
                            val baggage = mainOffer?.minBaggageInfo?.let { baggageInfo ->
                                when (baggageInfo.bagsType) {
                                    // For example, 2 bags of 23 kg with dimensions [55, 40, 20]
                                    // give 2, 23.0, a total of 46.0, then 55.0, 40.0, 20.0 and a
                                    // sum of 115.0. A weight of 0 gives a null total. A dimension
                                    // list whose size is not 3 gives a null sum, and a one-element
                                    // list puts the same value in first and last.
                                    BaggageInfo.Type.BAGGAGE_INCLUDED -> TicketBaggage.Included(
                                        Baggage(
                                            baggageInfo.maxBags,
                                            baggageInfo.maxBagsKg.toDouble(),
                                            baggageInfo.maxBagsKg.takeIf { it > 0 }
                                                ?.let { (baggageInfo.maxBags * it).toDouble() },
                                            baggageInfo.bagsDimensions.firstOrNull()?.toDouble(),
                                            baggageInfo.bagsDimensions.getOrNull(1)?.toDouble(),
                                            baggageInfo.bagsDimensions.lastOrNull()?.toDouble(),
                                            baggageInfo.bagsDimensions.takeIf { it.isNotEmpty() && it.size == 3 }
                                                ?.sum()?.toDouble()
                                        )
                                    )
                                    // Any other bags type, or a main offer without minimum baggage
                                    // info, gives Unavailable.
                                    BaggageInfo.Type.BAGGAGE_NOT_INCLUDED -> TicketBaggage.NotIncluded
                                    else -> TicketBaggage.Unavailable
                                }
                            } ?: TicketBaggage.Unavailable
                            // The price is converted from the default currency and rounded, so
                            // 1234.6 becomes 1235. The raw price and the minimum price across
                            // offers are sent as well, with the current currency code in upper
                            // case.
                            TicketStatisticsParams(
                                searchData.searchId,
                                null,
                                proposal.sign,
                                proposal.validatingCarrier,
                                proposal.carriers(),
                                source.position,
                                gate,
                                proposal.filteredGates(),
                                proposal.allFlights.size,
                                hasBaggageOffer,
                                baggage.toMap(),
                                statsInteractor.currencyConverter.convertFromDefault(price.toDouble()).roundToLong(),
                                price,
                                minPrice,
                                statsInteractor.currenciesRepository.currentCurrencyCode.uppercase(),
                                proposal.flightsTimeBySegments(),
                                proposal.allLayovers.size,
                                proposal.layoversLength().toMinutes(),
                                badges.map { StatsConverters.BadgeConverter.convert(it) ?: "" },
                                proposal.tags.map { it.origin },
                                proposal.rating,
                                proposal.popularity,
                                null,
                                renderCounter,
                                statsInteractor.searchResultsExpirationInteractor.isSearchResultsExpired(),
                                null
                            )
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                    if (params != null) {
                        val ticketStatistics = statsInteractor.ticketStatistics
                        ticketStatistics.statisticsTracker.trackEvent(
                            StatisticsEvent.TicketShowed,
                            ticketStatistics.prepareBaseTicketParams(params)
                        )
                        // State is saved only after the event is tracked, so a matching offersHash
                        // means this set of offers was already reported for the sign.
                        ticketStatesRepository.saveTicketState(proposal.sign, State(offersHash, params.renderCounter))
                    }
                }
            }

        // The previous timer for this position is disposed before the new one is stored.
        ticketTimersDisposable[position]?.dispose()
        ticketTimersDisposable[position] = timer
    }

    // This is delivered only while the presenter is registered on the bus, between attachView and
    // detachView.
    @Subscribe
    fun onUpdateSearchParamsEvent(event: SearchParamsChangedEvent) {
        updateData()
    }

    fun openSelectedTicket(): Boolean {
        // The config's selected ticket opens at most once. It is skipped when
        // selectedTicketOpenedOnce is already set or when no ticket matches the stored hash.
        val selectedTicket = getSelectedTicketInteractor.searchDashboard.searchConfig
            ?.takeUnless { it.selectedTicketOpenedOnce }
            ?.let { getSelectedTicketInteractor.getTicketInteractor.getBySign(it.selectedTicketHash) }
        return if (selectedTicket != null) {
            router.showTicket(
                ticketToken = selectedTicket.sign,
                searchSign = getLastStartedSearchSign() ?: SearchSign("Legacy search sign"),
                source = TicketOpenSource.Results(position = 0)
            )
            // Setting this flag is what makes later calls skip the ticket and return false.
            interactor.searchDashboard.searchConfig?.selectedTicketOpenedOnce = true
            true
        } else {
            false
        }
    }

    // Opens the price chart for the current route, or an error dialog for searches the chart does
    // not support.
    fun showPriceChart(directOnly: Boolean) {
        val params = searchParamsRepository.get()
        when {
            // search type 1 is a complex search
            params.type == 1 -> {
                router.showErrorDialog(R.string.toast_price_calendar_unavailable_complex_search)
            }
            // Any trip class other than "Y" shows an error dialog instead of the chart.
            params.tripClass != "Y" -> {
                router.showErrorDialog(R.string.toast_price_calendar_unavailable_business)
            }
            else -> {
                // The chart params are read from the router's params repository, not from the
                // presenter's.
                val routerParamsRepository = router.searchParamsRepository
                // Dates go through LocalDate.parse, so the segment dates must be ISO dates or
                // parsing throws. The return date comes from the last segment only when there is
                // more than one segment, and the boolean is true only for exactly two segments
                // with type 0.
                router.appRouter.openModalBottomSheet(
                    PriceChartFragment.create(
                        PriceChartParams(
                            routerParamsRepository.get().segments.first().origin ?: "",
                            routerParamsRepository.get().destinationIata,
                            LocalDate.parse(routerParamsRepository.get().segments.first().date),
                            routerParamsRepository.get().segments.takeIf { it.size > 1 }
                                ?.let { LocalDate.parse(it.last().date) },
                            routerParamsRepository.get().let { it.segments.size == 2 && it.type == 0 },
                            directOnly,
                            PriceChartSource.RESULTS
                        )
                    )
                )
            }
        }
    }

    // The title comes from the current params: a null origin becomes empty, a type of 1 marks the
    // search as complex, and the return date is the last segment's date only when there is more
    // than one segment.
    fun updateData() {
        isExploreMergedTab()
        view.setTitleData(
            searchParamsRepository.get().segments.first().origin ?: "",
            searchParamsRepository.get().destinationIata,
            searchParamsRepository.get().type == 1,
            searchParamsRepository.get().segments.first().date,
            searchParamsRepository.get().segments.takeIf { it.size > 1 }?.last()?.date
        )
    }

    override fun attachView(view: View) {
        super.attachView(view)

        // On each attach the delegate gets the view and a fresh CompositeDisposable, because
        // detachView disposes the previous one. Three-day subscriptions are observed only when
        // remote config allows them.
        with(subscriptionManageDelegate) {
            resultsView = view
            disposables = CompositeDisposable()
            if (remoteConfigRepository.shouldDisplay3DaysSubscriptionOption()) {
                observeDirectionSubscriptions()
            }
            updateDirectionSubscriptionState(false)
        }

        // Registering lets onUpdateSearchParamsEvent receive SearchParamsChangedEvent.
        eventBus.register(this)

        eventBus.register(subscriptionManageDelegate)

        updateData()

        // Until a model has been rendered, scroll-to-top is turned off on the builder.
        if (!hasCachedData) {
            interactor.viewModelBuilder.scrollToTop = false
        }
        // A model update is requested before the relay is subscribed.
        interactor.requestResultViewModelUpdate(false, false)
        // For each model, visible tickets restart their impression timers first. Then the items,
        // ticket count, clear-filters button state and optional scroll are applied, hasCachedData
        // is set, and the cards are rechecked. Errors are only logged.
        interactor.viewModelRelay
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { model ->
                    model.items.forEachIndexed { idx, item ->
                        if (item is TicketViewModel && visibleItemsPositionsRange.contains(idx)) {
                            // Only positions inside visibleItemsPositionsRange count, and each one
                            // restarts that position's one-second timer.
                            onTicketShown(item, idx)
                        }
                    }
                    this.view.setResultItems(model.items, model.animate)
                    this.view.setTicketsCount(model.ticketsCount)
                    this.view.setClearFiltersButtonEnabled(
                        isAnyFilterEnabledInteractor.filtersRepository.get().enabledFilters().isNotEmpty()
                    )
                    if (model.scrollToTop) {
                        this.view.scrollToTop(false)
                    }
                    hasCachedData = true
                    checkFilterState()
                },
                { th -> Timber.e(th) }
            )
            .addTo(disposables)

        // The calendar button is hidden for the SDK app type and for any search type other than 0.
        val isPriceCalendarAvailable =
            isPriceCalendarAvailableInteractor.buildInfo.appType != BuildInfo.AppType.SDK &&
                isPriceCalendarAvailableInteractor.searchParamsRepository.get().type == 0
        if (!isPriceCalendarAvailable) {
            view.hidePriceCalendarButton()
        }

        // The update-scripts button is visible exactly when the debug web view scripts setting is
        // on.
        with(devSettings) { view.setUpdateScriptsButtonVisibility(debugWebViewScripts.get()) }
        isExploreMergedTab()
        view.setToolbarVisibility(false)

        // This is subscribed only for its side effects; emissions are ignored and no error handler
        // is given.
        interactor
            .observeSearchFinishedStatisticsEvent()
            .subscribe()
            .addTo(disposables)

        // Each connectivity status goes straight to the no-internet view on the main thread.
        observeConnectivityStatus()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                this.view.showNoInternetAvailableView(it, true)
            }
            .addTo(disposables)
    }

    // Undoes attachView: removes both bus registrations, disposes the delegate's disposables,
    // clears the delegate's view, and disposes every pending impression timer, all before super.
    // The disposed timers stay in the map until a later onTicketShown replaces them.
    override fun detachView(retainInstance: Boolean) {
        eventBus.unregister(this)
        eventBus.unregister(subscriptionManageDelegate)
        subscriptionManageDelegate.disposables.dispose()
        subscriptionManageDelegate.resultsView = null
        ticketTimersDisposable.values.forEach(Disposable::dispose)
        super.detachView(retainInstance)
    }

    // Converts the Date's instant to a calendar date in the device's default zone, so the same
    // instant can land on different dates in different zones.
    private fun java.util.Date.toLocalDateInDefaultZone(): LocalDate =
        DateTimeUtils.toInstant(this).atZone(ZoneId.systemDefault()).toLocalDate()
}
