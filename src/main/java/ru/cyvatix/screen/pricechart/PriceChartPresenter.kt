/*
 * Drives a price chart screen: the user's departure date, return date and direct-only flag live in
 * one relay, and every change produces a selection summary with a total price and, when the state
 * really changed, a fresh price load mapped into chart columns. The pipeline is built in init, at
 * construction time, before any view exists, and its results go into two BehaviorRelays so that a
 * view attaching later gets the latest values replayed. attachView binds fixed screen data,
 * subscribes the view to both relays on the main thread and sends view actions to handleAction,
 * which edits the selection or starts a search. Statistics events mark opening, closing without a
 * search on final detach, and closing by starting a search.
 */
package ru.cyvatix.screen.pricechart

import cyvatix.common.priceutils.PassengerPriceCalculator
import cyvatix.common.statistics.api.StatisticsEvent
import cyvatix.common.statistics.api.StatisticsParam
import cyvatix.common.util.isNotNullNorEmpty
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import ru.cyvatix.core.search.params.SearchParams
import ru.cyvatix.mvp.util.BasePresenter
import ru.cyvatix.screen.pricechart.chart.PriceChartColumnMapper
import ru.cyvatix.screen.pricechart.model.PriceChartParams
import ru.cyvatix.screen.pricechart.model.toRequestParams
import ru.cyvatix.screen.pricechart.statistic.PriceChartStatistics
import ru.cyvatix.screen.pricechart.statistic.SendPriceLoadStatisticsEventUseCase
import ru.cyvatix.screen.pricechart.viewmodel.PricesViewModel
import ru.cyvatix.screen.pricechart.viewmodel.PriceChartViewAction
import ru.cyvatix.screen.pricechart.viewmodel.ScreenViewModel
import ru.cyvatix.screen.pricechart.viewmodel.SelectionState
import ru.cyvatix.screen.pricechart.viewmodel.SelectionViewModel
import ru.cyvatix.utils.PassengerPriceHintFormatter
import ru.cyvatix.utils.PriceUtil
import timber.log.Timber
import java.net.ConnectException

class PriceChartPresenter(
    private val params: PriceChartParams,
    private val interactor: PriceChartInteractor,
    private val router: PriceChartRouter,
    private val statistics: PriceChartStatistics,
    private val priceCalculator: PassengerPriceCalculator,
    private val priceHintFormatter: PassengerPriceHintFormatter,
    private val priceChartColumnMapper: PriceChartColumnMapper,
    private val searchParams: SearchParams,
    private val sendPriceLoadStatisticsEvent: SendPriceLoadStatisticsEventUseCase,
) : BasePresenter<PriceChartMvpView>() {

    /**
     * Holds the latest selection summary; it is filled by the init pipeline even while no view is
     * attached.
     */
    private val selectionViewModel: BehaviorRelay<SelectionViewModel> = BehaviorRelay.create()
    /**
     * Holds the latest price state (loading, data or error) for the chart.
     */
    private val pricesViewModel: BehaviorRelay<PricesViewModel> = BehaviorRelay.create<PricesViewModel>()
    /**
     * Seeded with a value so the init pipeline emits at once and currentState never finds the
     * relay empty.
     */
    private val selectionState = BehaviorRelay.createDefault(
        SelectionState(
            departureDate = params.departureDate,
            // A round trip without a return date gets one three days after departure
            returnDate = if (params.isRoundtrip) params.returnDate ?: params.departureDate.plusDays(3) else null,
            isDirect = params.isDirectFilterApplied,
        )
    )

    /**
     * Set once search permission is granted, so that detachView does not send a second close event
     * after StartSearch has already sent one.
     */
    private var isSearchStarted = false

    @Suppress("EXPERIMENTAL_API_USAGE")
    override fun attachView(view: PriceChartMvpView) {
        super.attachView(view)

        view.bindScreenView(
            ScreenViewModel(
                originCityName = interactor::getCityName.invoke(params.origin),
                destinationCityName = interactor::getCityName.invoke(params.destination),
                isRoundtrip = params.isRoundtrip,
                passengersCountHint = priceHintFormatter.getPriceHint()
            )
        )

        // distinctUntilChanged skips rebinding an equal model, and observeOn makes the binding run
        // on the main thread whatever thread accepted the value.
        selectionViewModel
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = view::bindSelectionView)
            .addTo(disposables)

        pricesViewModel
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = view::bindPricesView)
            .addTo(disposables)

        // Actions are handled on the thread the view emits them on, since no scheduler is applied
        // here.
        view.observeViewActions()
            .subscribeBy(onNext = ::handleAction)
            .addTo(disposables)
    }

    override fun detachView(retainInstance: Boolean) {
        // The close event is sent only when the view is going away for good, not on a
        // configuration-style detach with retainInstance, and only if no search was started.
        if (!retainInstance && !isSearchStarted) {
            statistics.statisticsTracker.trackEvent(
                StatisticsEvent.FlightsChartClose,
                mapOf(
                    "Referring Screen" to statistics.source.screenName,
                    "Start search" to false,
                    "Type" to statistics.type
                ).mapKeys { StatisticsParam.CustomParam(it.key) }
            )
        }
        super.detachView(retainInstance)
    }

    init {

        // Sent from the constructor, so one open event is tracked per presenter instance, not per
        // attached view.
        statistics.statisticsTracker.trackEvent(
            StatisticsEvent.FlightsChartOpen,
            mapOf("Referring Screen" to statistics.source.screenName)
                .mapKeys { StatisticsParam.CustomParam(it.key) }
        )

        // doOnNext sits before distinctUntilChanged, so the summary and its price are recomputed
        // on every emission, including a repeat of the same state, while prices are reloaded only
        // for a changed state. The price is read through currentState, which is the relay's latest
        // value.
        selectionState
            .doOnNext { selectionState ->
                val price = interactor.getTotalPrice(
                    currentState.departureDate,
                    currentState.returnDate,
                    currentState.isDirect,
                )
                // The price comes from the interactor for the current dates and flag. A zero or
                // negative result means no price is shown.
                selectionViewModel.accept(
                    SelectionViewModel(
                        departureDate = selectionState.departureDate,
                        returnDate = selectionState.returnDate,
                        isDirectChecked = selectionState.isDirect,
                        // Only a positive price is shown, as the total for all paid passengers
                        formattedPrice = if (price > 0) PriceUtil.formatPriceWithCurrency(
                            priceCalculator.perPassengerToTotal(
                                price,
                                searchParams.passengers.paidPassengersCount
                            )
                        ) else null,
                    )
                )
            }
            .distinctUntilChanged()
            .switchMap { selectionState ->
                interactor.getPrices(selectionState.isDirect)
                    .doOnSuccess {
                        // Fire-and-forget: the statistics call is deferred until subscription,
                        // runs on the io scheduler, only logs failures and is disposed together
                        // with the presenter.
                        Completable.defer { sendPriceLoadStatisticsEvent() }
                            .subscribeOn(Schedulers.io())
                            .subscribeBy(
                                onError = { Timber.e(it) }
                            )
                            .addTo(disposables)
                    }
                    .toObservable()
                    .map { prices ->
                        val departureDate = selectionState.departureDate
                        // switchMap drops the previous load when the selection changes, so an
                        // older response can never overwrite the chart for a newer selection.
                        val returnDate = selectionState.returnDate
                        // Departure prices are converted from date strings to LocalDate keys and
                        // to totals for all paid passengers.
                        val departurePrices = prices.departPriceMap.mapToUi()
                        // Return prices are nested under the departure date as an ISO date string.
                        // When there is no entry for that date, the return chart gets an empty map
                        // instead of an error.
                        val returnPrices = (prices.returnPriceMap[departureDate.format(DateTimeFormatter.ISO_DATE)] ?: emptyMap()).mapToUi()
                        // The first date of the chart's range is parsed as an ISO local date and
                        // anchors both column lists.
                        val startDate = LocalDate.parse(prices.startDate)
                        // This is true only when the repository cache holds a non-empty entry for
                        // the request params built with true, and it is passed on as
                        // hasDirectPrices.
                        val isApproximate = interactor.repository.cache.get(interactor.params.toRequestParams(true)).isNotNullNorEmpty()

                        PricesViewModel.Data(
                            selectedDepartureDate = departureDate,
                            selectedReturnDate = returnDate,
                            pricesDeparture = departurePrices,
                            pricesReturn = returnPrices,
                            departureColumnItems = priceChartColumnMapper.map(startDate, departureDate, departurePrices),
                            returnColumnItems = priceChartColumnMapper.map(startDate, returnDate, returnPrices),
                            hasDirectPrices = isApproximate
                        ) as PricesViewModel
                    }
                    .onErrorReturn { error ->
                        when (error) {
                            is ConnectException -> PricesViewModel.Error.NoConnection
                            is IllegalArgumentException -> PricesViewModel.Error.WrongIatas
                            else -> PricesViewModel.Error.Unknown(error)
                        }
                    }
                    .startWith(PricesViewModel.Loading)
            }
            .subscribeBy(onNext = pricesViewModel::accept)
            .addTo(disposables)
    }

    /**
     * Throws only if the relay were empty, which its default value prevents.
     */
    private val currentState: SelectionState get() = selectionState.value ?: throw IllegalStateException()

    /**
     * Each argument defaults to the current value, so a caller passes only the fields it changes
     * and the others carry over.
     */
    private fun updateSelection(
        departureDate: LocalDate = currentState.departureDate,
        returnDate: LocalDate? = currentState.returnDate,
        isDirect: Boolean = currentState.isDirect,
    ) = selectionState.accept(
        SelectionState(departureDate, returnDate, isDirect)
    )

    private fun handleAction(action: PriceChartViewAction) {
        when (action) {
            is PriceChartViewAction.DepartureDateSelected -> {
                val newDepartureDate = action.date
                // The return date is kept only if it is on or after the new departure date;
                // otherwise it moves to that date. For example, with a return on the 10th, picking
                // a departure on the 12th makes the return the 12th. A one-way trip keeps null.
                val newReturnDate = currentState.returnDate?.let { if (!it.isBefore(newDepartureDate)) it else newDepartureDate }
                updateSelection(departureDate = newDepartureDate, returnDate = newReturnDate)
            }
            is PriceChartViewAction.ReturnDateSelected -> {
                val newReturnDate = action.date
                // Return taps are ignored for a one-way trip, so its return date stays null.
                if (params.isRoundtrip) {
                    // The mirror of the departure rule: a departure after the newly chosen return
                    // date is pulled back to that date.
                    val newDepartureDate = currentState.departureDate.let { if (!it.isAfter(newReturnDate)) it else newReturnDate }
                    updateSelection(departureDate = newDepartureDate, returnDate = newReturnDate)
                }
            }
            is PriceChartViewAction.OnlyDirectClicked -> {
                // Toggles the flag. The new state differs from the old one, so it also triggers a
                // price reload.
                updateSelection(isDirect = !currentState.isDirect)
            }
            is PriceChartViewAction.StartSearch -> {
                // A snapshot is taken so that the statistics and the search use the selection as
                // it was at the tap, even if the state changes while the permission check runs.
                val selectionState = currentState
                // The permission check gates everything after it. If it fails, no flag is set, no
                // event is sent and the error goes to the view. Note that startNewSearch is called
                // while the chain is being built; only the Completable it returns waits for the
                // check.
                interactor.canStartNewSearch()
                    .doOnComplete {
                        // This runs before the search itself, so the flag is set even if
                        // startNewSearch then fails.
                        isSearchStarted = true
                        statistics.statisticsTracker.trackEvent(
                            StatisticsEvent.FlightsChartClose,
                            mapOf(
                                "Referring Screen" to statistics.source.screenName,
                                "Start search" to true,
                                "Type" to statistics.type,
                                "Direct flights" to selectionState.isDirect,
                                "Minimal Price" to false,
                                "Fixed Interval Search" to true
                            ).mapKeys { StatisticsParam.CustomParam(it.key) }
                        )
                    }
                    .andThen(
                        interactor.startNewSearch(
                            selectionState.departureDate,
                            selectionState.returnDate,
                            selectionState.isDirect,
                        )
                    )
                    .subscribeBy(
                        onComplete = router::openSearchingScreen,
                        onError = view::bindSearchError
                    )
                    .addTo(disposables)
            }
        }
    }

    /**
     * Turns a map of per-passenger prices keyed by ISO date strings into totals for the paid
     * passengers, keyed by LocalDate. A string that is not a valid date makes the parse throw, and
     * that error ends up in the pipeline's onErrorReturn.
     */
    @Suppress("EXPERIMENTAL_API_USAGE")
    private fun Map<String, Long>.mapToUi(): Map<LocalDate, Long> = mapValues { (_, price) ->
        priceCalculator.perPassengerToTotal(
            price,
            searchParams.passengers.paidPassengersCount
        )
    }.mapKeys { (date, _) ->
        LocalDate.parse(date)
    }
}
