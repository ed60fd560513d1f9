/*
 * Runs a search form made of several flight segments. It loads the segment view model through the
 * interactor, sends taps on places, dates and passengers to pickers, and writes picker results
 * back into one segment. Pickers answer over the global Otto bus, so the presenter registers on
 * attach, ignores events that lack its own request code, and uses selectedSegmentNumber, set when
 * the user taps, to find the segment a result belongs to. Most interactor calls run on the io
 * scheduler and hand the refreshed view model to the view on the main thread. The search button
 * checks every segment before it starts a search.
 */
package ru.cyvatix.screen.searchform.openjaw.presenter

import android.annotation.SuppressLint

import cyvatix.common.date.legacy.DateUtils
import cyvatix.common.performance.PerformanceMetric
import cyvatix.common.performance.PerformanceTracker

import com.squareup.otto.Subscribe

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import ru.cyvatix.BusProvider
import ru.cyvatix.constants.SearchSource
import ru.cyvatix.core.R
import ru.cyvatix.mvp.util.BasePresenter
import ru.cyvatix.ottoevents.search.PassengersChangedEvent
import ru.cyvatix.ottoevents.search.SearchParamsChangedEvent
import ru.cyvatix.ottoevents.search.SearchStartedSuccessfullyEvent
import ru.cyvatix.ottoevents.search.TripClassSelectedEvent
import ru.cyvatix.screen.airportselector.events.AirportSelectedEvent
import ru.cyvatix.screen.calendar.events.CalendarPickerDateSelectedEvent
import ru.cyvatix.screen.calendar.view.CalendarPickerFragment
import ru.cyvatix.screen.searchform.openjaw.interactor.OpenJawSearchFormInteractor
import ru.cyvatix.screen.searchform.openjaw.view.OpenJawMvpView
import ru.cyvatix.screen.searchform.openjaw.view.OpenJawView
import ru.cyvatix.screen.searchform.rootsearchform.interactor.CommonSearchViewInteractor
import ru.cyvatix.screen.searchform.rootsearchform.router.SearchFormRouter
import ru.cyvatix.screen.searchform.simple.validator.ValidationResult
import ru.cyvatix.statistics.AsAppStatistics
import ru.cyvatix.statistics.event.AsStatisticsEvent

import timber.log.Timber

class OpenJawSearchFormPresenter(
    private val openJawSearchInteractor: OpenJawSearchFormInteractor,
    private val commonSearchViewInteractor: CommonSearchViewInteractor,
    private val searchFormRouter: SearchFormRouter,
    private val appStatistics: AsAppStatistics,
    private val performanceTracker: PerformanceTracker,
    private val searchSource: SearchSource
) : BasePresenter<OpenJawMvpView>(), OpenJawView.OpenJawSearchViewListener {
     /**
      * Index of the segment the last picker was opened for. Each click handler sets it before the
      * picker opens, and the airport and calendar bus handlers read it later, so a result always
      * goes to the segment tapped most recently.
      */
     var selectedSegmentNumber = 0

    /**
     * Registers on the bus before the first load, so picker results posted from now on reach this
     * presenter.
     */
    override fun attachView(mvpView: OpenJawMvpView) {
        super.attachView(mvpView)
        BusProvider.BUS.register(this)
        view.setOpenJawSearchViewListener(this)
        loadOpenJawSearchViewModel()
    }

    /**
     * Unregisters before the base detach, so no bus event reaches a handler that calls view once
     * detaching has begun.
     */
    override fun detachView(retainInstance: Boolean) {
        BusProvider.BUS.unregister(this)
        super.detachView(retainInstance)
    }

    private fun loadOpenJawSearchViewModel() {
        // Each emitted view model replaces the whole form. Errors are only logged, and the form
        // keeps its previous state.
        openJawSearchInteractor.loadViewModel()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(view::updateView) { throwable -> Timber.e(throwable) }
            .let { manageSubscription(it) }
    }

    /**
     * The interactor creates the segment and returns the updated model, which is redrawn like any
     * other change.
     */
    override fun onAddOpenJawSegmentClicked() {
        openJawSearchInteractor.addNewSegment()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(view::updateView) { throwable -> Timber.e(throwable) }
            .let { manageSubscription(it) }
    }

    @Subscribe
    fun onAirportSelectedEvent(event: AirportSelectedEvent) {
        // Other screens post the same event type on the shared bus, so only events carrying this
        // screen's request code are applied.
        if (OPEN_JAW_REQUEST_CODE == event.requestCode) {
            openJawSearchInteractor.saveSelectedAirport(
                event.placeData,
                event.airportPickerType,
                selectedSegmentNumber
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::updateView) { throwable -> Timber.e(throwable) }
                .let { manageSubscription(it) }
        }
    }

    @Subscribe
    @SuppressLint("SwitchIntDef")
    fun onCalendarPickerDateSelectedEvent(event: CalendarPickerDateSelectedEvent) {
        // The chosen date is stored on the segment recorded when the calendar was opened.
        if (OPEN_JAW_REQUEST_CODE == event.requestCode) {
            openJawSearchInteractor.saveCalendarDate(
                event.date,
                selectedSegmentNumber
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::updateView) { throwable -> Timber.e(throwable) }
                .let { manageSubscription(it) }
        }
    }

    override fun onOpenJawDateClicked(selectedSegmentNumber: Int) {
        // selectedSegmentNumber is set only once the current model arrives, just before the
        // calendar opens, so a failed load leaves the earlier index in place.
        openJawSearchInteractor.viewModel
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ viewModel ->
                this.selectedSegmentNumber = selectedSegmentNumber
                // the nearest date set on one of the previous segments
                var startDate: String? = null
                if (selectedSegmentNumber != 0) {
                    // Walks backwards from the segment before the tapped one. With dates [A, null,
                    // null] and segment 2 tapped, index 1 is null and index 0 gives A. For segment
                    // 0 the loop is skipped and startDate stays null.
                    for (i in selectedSegmentNumber - 1 downTo 0) {
                        startDate = viewModel.segments[i].date
                        if (startDate != null) {
                            break
                        }
                    }
                }
                // Collects every non-null date, including the tapped segment's own, so the
                // calendar can show all dates already chosen.
                val updatedDates = ArrayList<String>()
                for (openJawViewSegment in viewModel.segments) {
                    openJawViewSegment.date?.let { date ->
                        updatedDates.add(date)
                    }
                }
                // Passes the earlier date found above and the tapped segment's current date,
                // tagged with this screen's request code so the result comes back to
                // onCalendarPickerDateSelectedEvent.
                val calendarPickerFragment = CalendarPickerFragment.newInstance(
                    3,
                    startDate, viewModel.segments[selectedSegmentNumber].date, false, false,
                    selectedDates = updatedDates, requestCode = OPEN_JAW_REQUEST_CODE
                )
                searchFormRouter.appRouter.openOverlay(calendarPickerFragment)
            }) { throwable -> Timber.e(throwable) }
            .let { manageSubscription(it) }
    }

    override fun onPassengerButtonClicked() {
        commonSearchViewInteractor.getPassengersAndTripClass()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { searchFormRouter.showPassengersAndTripClassView(it) },
                { throwable -> Timber.e(throwable) })
            .let { manageSubscription(it) }
    }

    @Subscribe
    fun onTripClassSelectedEvent(event: TripClassSelectedEvent) {
        // Stores the trip class first, then reloads the model, so the redraw already reflects the
        // new class. No schedulers are set here, so the chain runs on whatever threads the
        // interactor's sources use.
        disposables.add(
            commonSearchViewInteractor.tripClassAction(event.tripClass)
                .andThen(openJawSearchInteractor.loadViewModel())
                .subscribe(view::updateView) { throwable -> Timber.e(throwable) }
        )
    }

    @Subscribe
    fun onPassengersChangedEvent(event: PassengersChangedEvent) {
        // Same pattern as the trip class: save the passengers, then reload and redraw.
        disposables.add(
            commonSearchViewInteractor.passengersAction(event.passengers)
                .andThen(openJawSearchInteractor.loadViewModel())
                .subscribe(view::updateView) { throwable -> Timber.e(throwable) }
        )
    }

    @Subscribe
    fun onUpdateSearchParamsEvent(event: SearchParamsChangedEvent) {
        // Any outside change to the search parameters leads to a full reload of the form.
        loadOpenJawSearchViewModel()
    }

    override fun onOpenJawArrivalPlaceClicked(selectedSegmentNumber: Int, isArrival: Boolean) {
        // The segment is recorded before the picker opens, because the result comes back later as
        // an AirportSelectedEvent.
        this.selectedSegmentNumber = selectedSegmentNumber

        // airport picker type
        val type = if (isArrival) {
            301
        } else {
            305
        }
        // The picker type code travels back in event.airportPickerType, which tells the interactor
        // which place of the segment to fill.
        searchFormRouter.showAirportPicker(type, OPEN_JAW_REQUEST_CODE)
    }

    override fun onOpenJawDepartPlaceClicked(selectedSegmentNumber: Int) {
        // Departure taps always use a single picker type, unlike arrival taps, which choose
        // between two.
        this.selectedSegmentNumber = selectedSegmentNumber
        searchFormRouter.showAirportPicker(
            302,
            OPEN_JAW_REQUEST_CODE
        )
    }

    override fun onRemoveOpenJawSegmentClicked() {
        // Only the last segment can be removed, so segment indices that are already stored stay
        // valid.
        openJawSearchInteractor.removeLastSegment()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(view::updateView) { throwable -> Timber.e(throwable) }
            .let { manageSubscription(it) }
    }

    override fun onSearchButtonClicked() {
        // Without a connection, no tracing starts and the form is not validated.
        if (!commonSearchViewInteractor.deviceDataProvider.isInternetAvailable()) {
            view.showNoInternetToast()
            appStatistics.sendEvent(AsStatisticsEvent.NoConnection)
        } else {
            performanceTracker.startTracing(PerformanceMetric.SEARCH_STARTUP)
            performanceTracker.startTracing(PerformanceMetric.SEARCH_TIME)
            // The model is reloaded so validation sees the current segments, not the copy the view
            // holds.
            disposables.add(
                openJawSearchInteractor
                    .loadViewModel()
                    .doOnSuccess {
                        // Runs on the io thread before the subscriber, so storage already holds
                        // the cached model when the search parameters are read below. Nothing is
                        // saved when the cache is null.
                        openJawSearchInteractor.viewModelCache?.let { builder ->
                            openJawSearchInteractor.searchParamsStorage.saveOpenJawViewModel(builder.build())
                        }
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ viewModel ->
                        performanceTracker.startTracing(PerformanceMetric.OPEN_JAW_SEARCH_STARTUP)
                        val validator = openJawSearchInteractor.validator
                        // Checks run in order and the first match wins. A segment with an empty
                        // arrival and no date reports only the destinations error.
                        val validationResult = when {
                            viewModel.segments.any { segment ->
                                segment.departurePlace.isEmpty() || segment.arrivalPlace.isEmpty()
                            } -> validator.createValidationError(R.string.search_toast_destinations)
                            viewModel.segments.any { segment ->
                                val departurePlace = segment.departurePlace
                                val arrivalPlace = segment.arrivalPlace
                                // same place, or two airports of the same city
                                (departurePlace.code != null && departurePlace.code == arrivalPlace.code) ||
                                    (departurePlace.type == "airport" && arrivalPlace.type == "airport" &&
                                        departurePlace.cityName != null &&
                                        departurePlace.cityName == arrivalPlace.cityName)
                            } -> validator.createValidationError(R.string.search_toast_destinations_equality_oj)
                            viewModel.segments.any { segment -> segment.date == null } ->
                                validator.createValidationError(R.string.search_toast_depart_date)
                            // Reached only when every date is non-null, because the check above
                            // catches missing dates first.
                            viewModel.segments.any { segment -> DateUtils.isDateBeforeDateShiftLine(segment.date) } ->
                                validator.createValidationError(R.string.search_toast_wrong_depart_date)
                            else -> ValidationResult(true, "")
                        }
                        if (validationResult.isValid) {
                            BusProvider.BUS.post(SearchStartedSuccessfullyEvent())
                            // Reads the parameters from storage, which the doOnSuccess step above
                            // has just written.
                            val searchParams = openJawSearchInteractor.searchParamsStorage.getOpenJawSearchParams(".search")
                            // The search id returned here is what the searching screen is opened
                            // with.
                            val searchId = openJawSearchInteractor.searchDashboard.startSearch(searchParams, searchSource)
                            searchFormRouter.showSearchingScreen(searchId)
                        } else {
                            view.showErrorToast(validationResult.errorMessage)
                        }
                        // Stopped whether validation passed or failed, so the trace covers only
                        // the validation and start-up step.
                        performanceTracker.stopTracing(PerformanceMetric.OPEN_JAW_SEARCH_STARTUP)
                    }) { throwable -> Timber.e(throwable) }
            )
        }
    }

    companion object {
        /**
         * Compared by string equality with each event's requestCode to pick out results meant for
         * this form.
         */
        private const val OPEN_JAW_REQUEST_CODE = "open_jaw_request_code"
    }
}
