/*
 * Runs the simple flight search form: it loads a stored form view model on an IO thread, shows it
 * on the main thread, and keeps it in step with the airport, calendar, passenger and trip-class
 * events that arrive on the event bus. Every change goes through SimpleSearchFormInteractor, which
 * returns the updated view model for the view, and most changes also refresh the cached monthly
 * minimum prices for the chosen route. The bus is registered in attachView and unregistered in
 * detachView, so handlers only run while a view is attached. Pressing search saves the form,
 * validates it and then starts the search and opens the searching screen, or shows an error toast.
 */
package ru.cyvatix.screen.searchform.simple.presenter

import android.annotation.SuppressLint

import cyvatix.common.date.legacy.DateUtils
import cyvatix.common.performance.PerformanceMetric
import cyvatix.common.performance.PerformanceTracker

import com.google.android.gms.internal.ads.zzael
import com.squareup.otto.Subscribe

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.operators.single.SingleDelayWithCompletable
import io.reactivex.schedulers.Schedulers

import java.util.Calendar

import ru.cyvatix.BusProvider
import ru.cyvatix.constants.SearchSource
import ru.cyvatix.mvp.util.BasePresenter
import ru.cyvatix.ottoevents.search.CalendarPickerOneWayClickedEvent
import ru.cyvatix.ottoevents.search.PassengersChangedEvent
import ru.cyvatix.ottoevents.search.SearchParamsChangedEvent
import ru.cyvatix.ottoevents.search.SearchStartedSuccessfullyEvent
import ru.cyvatix.ottoevents.search.TripClassSelectedEvent
import ru.cyvatix.repositories.minprices.MinPricesRepository
import ru.cyvatix.repositories.searching.models.simple.SimpleSearchFormViewModel
import ru.cyvatix.repositories.statistics.StatsPrefsRepository
import ru.cyvatix.screen.airportselector.events.AirportSelectedEvent
import ru.cyvatix.screen.calendar.events.CalendarPickerDateSelectedEvent
import ru.cyvatix.screen.calendar.view.CalendarPickerFragment
import ru.cyvatix.screen.searchform.rootsearchform.interactor.CommonSearchViewInteractor
import ru.cyvatix.screen.searchform.rootsearchform.router.SearchFormRouter
import ru.cyvatix.screen.searchform.simple.interactor.SimpleSearchFormInteractor
import ru.cyvatix.screen.searchform.simple.validator.ValidationResult
import ru.cyvatix.screen.searchform.simple.view.SimpleSearchMvpView
import ru.cyvatix.screen.searchform.simple.view.SimpleSearchView
import ru.cyvatix.statistics.AsAppStatistics
import ru.cyvatix.statistics.event.AsStatisticsEvent

import timber.log.Timber

class SimpleSearchFormPresenter : BasePresenter<SimpleSearchMvpView>, SimpleSearchView.SimpleSearchViewListener {
    val appStatistics: AsAppStatistics
    val eventBus: BusProvider
    /**
     * Used only in preloadMinPricesData, where its zza member is cast to MinPricesRepository.
     */
    val minPricesInteractor: zzael
    val performanceTracker: PerformanceTracker
    val simpleSearchInteractor: SimpleSearchFormInteractor
    val commonSearchViewInteractor: CommonSearchViewInteractor
    val statsPrefsRepository: StatsPrefsRepository
    val searchFormRouter: SearchFormRouter

    /**
     * Clears both cached price maps and reloads them for the current route, so prices from an
     * earlier route or date never stay in the cache. Results are not read here and only errors are
     * logged.
     */
    private fun preloadMinPricesData(viewModel: SimpleSearchFormViewModel) {
        val minPricesRepo = minPricesInteractor.zza as MinPricesRepository
        minPricesRepo.departPrices.clear()
        minPricesRepo.returnPrices.clear()

        // A missing or unparsable depart date falls back to the current moment, so the month that
        // gets loaded is the current one.
        val departDate = DateUtils.getDateFromServerFormat(viewModel.departDate) ?: Calendar.getInstance().time

        // The depart request passes true and a null second date, while the return request below
        // passes false and both dates.
        val departPrices = minPricesRepo.getDepartPricesForMonth(viewModel.departurePlace.cityCode, viewModel.arrivalPlace.cityCode, true, departDate, null)
                .subscribeOn(Schedulers.io())

        val compositeDisposable = this.disposables
        // Added straight to disposables, so disposing them also cancels an in-flight preload.
        val disposable = departPrices.subscribe({ }, { Timber.e(it) })
        compositeDisposable.add(disposable)

        // Return prices are only fetched for round trips; for one-way forms the return cache stays
        // cleared.
        if (viewModel.returnEnabled) {
            val returnDate = DateUtils.getDateFromServerFormat(viewModel.returnDate) ?: Calendar.getInstance().time

            val compositeDisposable2 = this.disposables
            val disposable2 = minPricesRepo.getReturnPricesForMonth(viewModel.departurePlace.cityCode, viewModel.arrivalPlace.cityCode, false, departDate, returnDate)
                    .subscribeOn(Schedulers.io())
                    .subscribe({ }, { Timber.e(it) })
            compositeDisposable2.add(disposable2)
        }
    }

    constructor(searchFormRouter: SearchFormRouter,
            simpleSearchInteractor: SimpleSearchFormInteractor,
            commonSearchViewInteractor: CommonSearchViewInteractor,
            appStatistics: AsAppStatistics,
            minPricesInteractor: zzael,
            performanceTracker: PerformanceTracker,
            statsPrefsRepository: StatsPrefsRepository,
            eventBus: BusProvider) : super() {
        this.searchFormRouter = searchFormRouter
        this.simpleSearchInteractor = simpleSearchInteractor
        this.commonSearchViewInteractor = commonSearchViewInteractor
        this.appStatistics = appStatistics
        this.minPricesInteractor = minPricesInteractor
        this.performanceTracker = performanceTracker
        this.statsPrefsRepository = statsPrefsRepository
        this.eventBus = eventBus
    }

    /**
     * Registers on the bus before loading, so events posted while the first load is running still
     * reach this presenter.
     */
    override fun attachView(view: SimpleSearchMvpView) {
        super.attachView(view)
        this.eventBus.register(this)
        view.setSimpleSearchViewListener(this)
        // Loads the form as soon as a view is attached, so the view is filled without waiting for
        // user input.
        loadSimpleSearchViewModel()
    }

    override fun detachView(retainInstance: Boolean) {
        // Unregisters before the base detach, so bus handlers stop before the view is released.
        this.eventBus.unregister(this)
        super.detachView(retainInstance)
    }

    /**
     * Reads the stored view model, reloads prices for it and redraws the whole form; also called
     * when search params change elsewhere.
     */
    fun loadSimpleSearchViewModel() {
        val simpleSearchFormInteractor = this.simpleSearchInteractor

        val viewModelSingle = simpleSearchFormInteractor.loadViewModel()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        val disposable = viewModelSingle.subscribe({ vm ->
            preloadMinPricesData(vm)
            view.updateView(vm)
        }, { Timber.e(it) })
        manageSubscription(disposable)
    }

    @Subscribe
    fun onAirportSelectedEvent(event: AirportSelectedEvent) {
        // Only events carrying this screen's request code are handled; selections made for other
        // screens on the same bus are ignored.
        if (event.requestCode == "simple_search_request_code") {
            val simpleSearchFormInteractor = this.simpleSearchInteractor
            val placeData = event.placeData
            val airportPickerType = event.airportPickerType

            // Saves the chosen place for the picker type in the event, then redraws with the
            // updated model and refreshes prices for the new route.
            val saveSingle = simpleSearchFormInteractor.saveSelectedAirport(placeData, airportPickerType)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())

            val disposable = saveSingle.subscribe({ vm ->
                preloadMinPricesData(vm)
                view.updateView(vm)
            }, { Timber.e(it) })
            manageSubscription(disposable)
        }
    }

    override fun onArrivalClicked() {
        // Saves the current form before leaving, so the picker result is applied on top of the
        // latest values.
        this.simpleSearchInteractor.saveSimpleSearch()
        val searchFormRouter = this.searchFormRouter
        // 301 here and 302 in onDepartureClicked tell the picker which end of the route it is
        // choosing; the result comes back as an AirportSelectedEvent.
        searchFormRouter.showAirportPicker(301, "simple_search_request_code")
    }

    @Subscribe
    @SuppressLint("SwitchIntDef")
    fun onCalendarPickerDateSelectedEvent(event: CalendarPickerDateSelectedEvent) {
        if (event.requestCode == "simple_search_request_code") {
            val simpleSearchFormInteractor = this.simpleSearchInteractor
            val date = event.date
            val calendarType = event.calendarType

            // Stores the picked date for the calendar type in the event, then refreshes prices and
            // the view from the saved model.
            val saveSingle = simpleSearchFormInteractor.saveCalendarDate(date, calendarType)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())

            val disposable = saveSingle.subscribe({ vm ->
                preloadMinPricesData(vm)
                view.updateView(vm)
            }, { Timber.e(it) })
            manageSubscription(disposable)
        }
    }

    @Subscribe
    fun onCalendarPickerReturnRemovedEvent(event: CalendarPickerOneWayClickedEvent) {
        // Choosing one-way inside the calendar removes the return date in the same way as the
        // form's remove-return action.
        onRemoveReturnClicked()
    }

    override fun onDepartureClicked() {
        this.simpleSearchInteractor.saveSimpleSearch()
        val searchFormRouter = this.searchFormRouter
        searchFormRouter.showAirportPicker(302, "simple_search_request_code")
    }

    override fun onDirectDateClicked() {
        // Saves the form first, so the calendar opens with the dates and return flag as they are
        // now stored.
        val viewModelSingle = this.simpleSearchInteractor.getAndSaveViewModel()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        val disposable = viewModelSingle.subscribe({ vm ->
            val searchFormRouter = this.searchFormRouter
            val returnDate = vm.returnDate
            val departDate = vm.departDate

            val availDates = this.simpleSearchInteractor.getSelectedDates(vm)
            val returnEnabled = vm.returnEnabled
            val showPrices = this.simpleSearchInteractor.showMinPricesInCalendar(vm)

            val companion = CalendarPickerFragment.Companion
            // The first argument is 0 here and 1 in onReturnDateClicked, and this call passes null
            // where the return handler passes departDate. The selected date comes back as a
            // CalendarPickerDateSelectedEvent with this request code.
            val fragment = companion.newInstance(0, null, departDate, returnEnabled, showPrices, returnDate, availDates, "simple_search_request_code")

            searchFormRouter.appRouter.openOverlay(fragment)
        }, { Timber.e(it) })
        manageSubscription(disposable)
    }

    @Subscribe
    fun onPassengersChangedEvent(event: PassengersChangedEvent) {
        // The passenger change runs first; SingleDelayWithCompletable only subscribes to the view
        // model load after that completable finishes, so the reloaded model already contains the
        // new passengers.
        val completableFromAction = this.commonSearchViewInteractor.passengersChangeAction(event.passengers)
        val loadAndSaveViewModel = this.simpleSearchInteractor.loadAndSaveViewModel()

        val delayWithCompletable = SingleDelayWithCompletable(loadAndSaveViewModel, completableFromAction)
        // No schedulers are set, so both steps run on the thread that posted the event. The view
        // is read once here, so the callback uses the view that was attached when the event
        // arrived.
        val view = view
        val disposable = delayWithCompletable.subscribe({ vm ->
            view.updateView(vm)
        }, { throwable ->
            Timber.e(throwable)
        })

        this.disposables.add(disposable)
    }

    override fun onRemoveReturnClicked() {
        val simpleSearchFormInteractor = this.simpleSearchInteractor

        val disableReturnCompletable = simpleSearchFormInteractor.disableReturnDate()

        // andThen waits for the return date to be disabled before reading and saving the view
        // model, so the redraw never shows the old return date.
        val removeReturnDateSingle = disableReturnCompletable
                .andThen(this.simpleSearchInteractor.getAndSaveViewModel())

        val view = view
        manageSubscription(removeReturnDateSingle.subscribe({ vm ->
            view.updateView(vm)
        }, { throwable ->
            Timber.e(throwable)
        }))
    }

    override fun onReturnDateClicked() {
        val viewModelSingle = this.simpleSearchInteractor.getAndSaveViewModel()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        val disposable = viewModelSingle.subscribe({ vm ->
            val searchFormRouter = this.searchFormRouter
            val departDate = vm.departDate
            val returnDate = vm.returnDate

            val availDates = this.simpleSearchInteractor.getSelectedDates(vm)
            val returnEnabled = vm.returnEnabled
            val showPrices = this.simpleSearchInteractor.showMinPricesInCalendar(vm)

            val companion = CalendarPickerFragment.Companion
            // Passes departDate as the second argument, unlike the depart picker, which passes
            // null there.
            val fragment = companion.newInstance(1, departDate, returnDate, returnEnabled, showPrices, returnDate, availDates, "simple_search_request_code")

            searchFormRouter.appRouter.openOverlay(fragment)
        }, { Timber.e(it) })

        manageSubscription(disposable)
    }

    override fun onSearchButtonClicked() {
        // Without internet, only the statistics event and the toast happen; no tracing starts and
        // nothing is saved.
        if (!this.commonSearchViewInteractor.deviceDataProvider.isInternetAvailable()) {
            this.appStatistics.sendEvent(AsStatisticsEvent.NoConnection)
            view.showNoInternetToast()
            return
        }

        // These two traces start here but are not stopped in this class; only
        // SIMPLE_SEARCH_STARTUP is closed within this handler.
        this.performanceTracker.startTracing(PerformanceMetric.SEARCH_STARTUP)
        this.performanceTracker.startTracing(PerformanceMetric.SEARCH_TIME)

        // The form is saved before validation, so even invalid input is kept for the next time the
        // form opens.
        val saveSimpleSearchSingle = this.simpleSearchInteractor.getAndSaveViewModel()
                .doOnSuccess { this.simpleSearchInteractor.saveSimpleSearch() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        val disposable = saveSimpleSearchSingle.subscribe({ vm ->
            this.performanceTracker.startTracing(PerformanceMetric.SIMPLE_SEARCH_STARTUP)
            val validator = this.simpleSearchInteractor.validator

            // The first failed check gives the error shown to the user
            val validationResult: ValidationResult = when {
                // The checks run in order and the first match decides the message. For example, an
                // empty arrival place reports missing destinations even if the dates are also
                // wrong.
                vm.arrivalPlace.isEmpty() || vm.departurePlace.isEmpty() ->
                    validator.createValidationError(ru.cyvatix.core.R.string.search_toast_destinations)
                // Places count as equal when their codes match, or when both have the same
                // non-null city code, so two airports of one city are rejected. If the departure
                // city code is null, only the codes are compared.
                vm.departurePlace.code == vm.arrivalPlace.code
                        || (vm.departurePlace.cityCode != null && vm.departurePlace.cityCode == vm.arrivalPlace.cityCode) ->
                    validator.createValidationError(ru.cyvatix.abtests.R.string.search_toast_destinations_equality)
                vm.departDate == null ->
                    validator.createValidationError(ru.cyvatix.core.R.string.search_toast_depart_date)
                // The return date is only checked when return is enabled, so a stale return date
                // on a one-way form does not block the search.
                DateUtils.isDateBeforeDateShiftLine(vm.departDate) ->
                    validator.createValidationError(ru.cyvatix.core.R.string.search_toast_wrong_depart_date)
                vm.returnEnabled && DateUtils.isDateBeforeDateShiftLine(vm.returnDate) ->
                    validator.createValidationError(ru.cyvatix.core.R.string.search_toast_wrong_return_date)
                vm.returnEnabled && DateUtils.isFirstDateBeforeSecondDateWithDayAccuracy(vm.returnDate, vm.departDate) ->
                    validator.createValidationError(ru.cyvatix.core.R.string.search_toast_return_date_less_than_depart)
                // This one-year limit is only applied when return is enabled; it rejects the
                // search if either date is more than a year after today.
                vm.returnEnabled && (DateUtils.isDateMoreThanOneYearAfterToday(vm.departDate)
                        || DateUtils.isDateMoreThanOneYearAfterToday(vm.returnDate)) ->
                    validator.createValidationError(ru.cyvatix.core.R.string.search_toast_dates_more_than_1year)
                else -> ValidationResult(true, "")
            }

            // A valid result sets the success flag with an empty message, so the error toast is
            // only shown when one of the checks above matched.
            if (validationResult.isValid) {
                this.eventBus.post(SearchStartedSuccessfullyEvent())
                val source = SearchSource.SearchForm
                // The search runs with the params read back from storage under ".search", not with
                // the view model checked above, so the save in doOnSuccess must finish before this
                // point.
                val simpleSearchParams = this.simpleSearchInteractor.searchParamsStorage.getSimpleSearchParams(".search")
                val searchData = this.simpleSearchInteractor.searchDashboard.startSearch(simpleSearchParams, source)
                this.searchFormRouter.showSearchingScreen(searchData)
            } else {
                view.showErrorToast(validationResult.errorMessage)
            }

            // Stopped on both the valid and the invalid path, so this trace only covers validation
            // and the start of the search.
            this.performanceTracker.stopTracing(PerformanceMetric.SIMPLE_SEARCH_STARTUP)
        }, { Timber.e(it) })

        this.disposables.add(disposable)
    }

    override fun onSwitchDirectionsClicked() {
        // Both origin and destination sources are reset to "usual", since a swap replaces both
        // places at once; each edit is applied on its own.
        this.statsPrefsRepository.prefs.edit().putString("origin_source", "usual").apply()
        this.statsPrefsRepository.prefs.edit().putString("destination_source", "usual").apply()

        val simpleSearchFormInteractor = this.simpleSearchInteractor
        // Swaps the stored places, then reloads prices for the reversed route before the view
        // swaps its two fields.
        val switchDirectionsSingle = simpleSearchFormInteractor.switchDirections()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        val disposable = switchDirectionsSingle.subscribe({ vm ->
            preloadMinPricesData(vm)

            val simpleSearchMvpView = view
            // Only the two place fields are updated here, not the whole form as updateView would
            // do.
            simpleSearchMvpView.switchSimpleSearchDirections(
                    vm.departurePlace,
                    vm.arrivalPlace)
        }, { Timber.e(it) })

        this.disposables.add(disposable)
    }

    @Subscribe
    fun onTripClassSelectedEvent(event: TripClassSelectedEvent) {
        val completableFromAction = this.commonSearchViewInteractor.tripClassChangeAction(event.tripClass)
        val loadAndSaveViewModel = this.simpleSearchInteractor.loadAndSaveViewModel()

        // Same flow as the passenger change: the trip class is saved first, then the view model is
        // loaded and saved, on the posting thread.
        val delayWithCompletable = SingleDelayWithCompletable(loadAndSaveViewModel, completableFromAction)
        val view = view
        val disposable = delayWithCompletable.subscribe({ vm ->
            view.updateView(vm)
        }, { throwable ->
            Timber.e(throwable)
        })

        this.disposables.add(disposable)
    }

    @Subscribe
    fun onUpdateSearchParamsEvent(event: SearchParamsChangedEvent) {
        // A full reload, so prices are refreshed as well as the view, whatever changed the params.
        loadSimpleSearchViewModel()
    }
}
