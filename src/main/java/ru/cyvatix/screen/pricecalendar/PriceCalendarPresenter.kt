/*
 * Presents a price calendar where the user picks a departure date, or a departure and return
 * range, and then starts a search through the onDatesSelected callback. attachView must run first
 * because it creates the lateinit date selector, bounds the calendar and subscribes to actions.
 * View actions and selector actions are merged into handleAction, which updates departDate and
 * returnDate. While depart mode holds, handleAction loads depart prices per shown month; otherwise
 * it loads return prices for the chosen departure. After price updates the presenter redraws the
 * calendar and refreshes the search button text.
 */
package ru.cyvatix.screen.pricecalendar

import cyvatix.common.date.legacy.DateUtils

import com.jakewharton.rxrelay2.PublishRelay
import com.ixdelia.ui.calendar.CalendarViewAction
import com.ixdelia.ui.calendar.selector.CalendarDateSelector
import com.ixdelia.ui.calendar.selector.DepartDateSelector
import com.ixdelia.ui.calendar.selector.RangeDateSelector

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth

import ru.cyvatix.core.R
import ru.cyvatix.mvp.util.BasePresenter
import ru.cyvatix.screen.pricecalendar.calendar.day.PriceCalendarDayItemFactory
import ru.cyvatix.screen.pricecalendar.calendar.day.ScheduleCalendarDayItemFactory
import ru.cyvatix.screen.pricecalendar.model.PriceInfo
import ru.cyvatix.source.DeviceDataProvider

import timber.log.Timber

class PriceCalendarPresenter(
    private val params: PriceCalendarParams,
    private val repository: PriceCalendarRepository,
    private val deviceInfo: DeviceDataProvider,
    private val onDatesSelected: (departDate: LocalDate, returnDate: LocalDate?) -> Unit
) : BasePresenter<PriceCalendarView>() {

    private lateinit var dateSelector: CalendarDateSelector

    /**
     * Null or blank parameter strings leave the date unset, so the selector starts with no
     * selection.
     */
    private var departDate: LocalDate? = parseLocalDate(params.departDate)
    private var returnDate: LocalDate? = parseLocalDate(params.returnDate)

     /**
      * Public relay that the view pushes actions into, such as OnSearchClicked; attachView merges
      * it with calendarActions so one subscriber handles both.
      */
     val viewActions = PublishRelay.create<Any>()
    private val calendarActions = PublishRelay.create<CalendarViewAction>()

    override fun attachView(view: PriceCalendarView) {
        super.attachView(view)

        dateSelector = if (params.isSelectReturnDateEnabled) {
            RangeDateSelector(departDate, returnDate, calendarActions)
        } else {
            DepartDateSelector(departDate, calendarActions)
        }

        val departPrices = params.departPrices
        // External prices are used only if depart prices exist and, when return selection is on,
        // return prices exist too. For example, if return selection is enabled, departPrices is
        // given and returnPrices is null, the open one-year calendar with dynamic loading is used.
        if (departPrices == null || (params.returnPrices == null && params.isSelectReturnDateEnabled)) {
            // prices are not provided externally, should be loaded and updated dynamically
            view.initCalendar(LocalDate.now(), LocalDate.now().plusYears(1), dateSelector, PriceCalendarDayItemFactory(::getPrice))
        } else {
            // The bounds span the union of both date sets: depart {Mar 3, Mar 10} and return {Mar
            // 5, Apr 1} give Mar 3 to Apr 1.
            val allAvailableDates = (departPrices ?: emptySet()) + (params.returnPrices ?: emptySet())
            val minDate = allAvailableDates.minOrNull() ?: LocalDate.now()
            val maxDate = allAvailableDates.maxOrNull() ?: LocalDate.now().plusYears(1)

            // prices are provided externally, so the calendar is limited to the available dates
            view.initCalendar(minDate, maxDate, dateSelector, ScheduleCalendarDayItemFactory(::getPrice, ::isDateAvailable))
        }

        val viewActionsDisposable = (viewActions
            .mergeWith(calendarActions))
            .subscribeBy(
                onNext = { action -> handleAction(action) },
                onError = { Timber.w(it) }
            )

        disposables.add(viewActionsDisposable)

        view.setSearchEnabled(true)
        updateSearchText()

        // A restored range with a return date puts pricesDepartMode into depart mode, so return
        // prices for the return month are requested here explicitly.
        if (dateSelector.let { it is RangeDateSelector && returnDate != null }) {
            loadReturnPrices(YearMonth.from(returnDate))
        }
    }

    /**
     * In depart mode the price comes from the repository's cached depart stream; otherwise only
     * dates strictly after departDate get a return price for that pair, and earlier or equal dates
     * get null.
     */
    private fun getPrice(date: LocalDate): PriceInfo? = when {
        pricesDepartMode() -> repository.departPricesStream.value?.get(date)
        date > departDate -> departDate?.let { repository.getReturnPrice(it, date) }
        else -> null
    }

    /**
     * If the matching external set was not supplied, every date counts as available.
     */
    private fun isDateAvailable(date: LocalDate): Boolean = when {
        pricesDepartMode() -> params.departPrices?.contains(date) ?: true
        else -> params.returnPrices?.contains(date) ?: true
    }

    private fun handleAction(action: Any) {
        when (action) {
            is CalendarViewAction.OnMonthShown -> {
                // Fetches depart prices for the newly shown month and redraws only when the
                // repository reports that something changed.
                if (pricesDepartMode()) {
                    val disposable = repository.departPrices(month = action.yearMonth, origin = params.origin, destination = params.destination)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeBy(
                            onSuccess = { updated ->
                                if (updated) {
                                    view.updateCalendar()
                                    updateSearchText()
                                }
                            },
                            onError = { Timber.w(it) }
                        )
                    disposable.addTo(disposables)
                } else {
                    loadReturnPrices(action.yearMonth)
                }
            }
            is CalendarViewAction.OnDateSelected -> {
                // A single-date selection only stores the date; the button state and text are left
                // as they were.
                departDate = action.date
            }
            is CalendarViewAction.OnRangeSelected -> {
                departDate = action.start
                returnDate = action.end

                // In range mode a search needs both ends, so the button stays disabled until a
                // return date is chosen.
                view.setSearchEnabled(returnDate != null)
                updateSearchText()
            }
            is PriceCalendarView.Action.OnSearchClicked -> {
                // A click without a departure date is ignored.
                if (departDate != null) {
                    onDatesSelected(departDate!!, returnDate)
                }
            }
        }
    }

    private fun loadReturnPrices(yearMonth: YearMonth) {
        departDate?.let { departDate ->
            val returnPricesDisposable = repository.returnPrices(departDate = departDate, returnMonth = yearMonth, origin = params.origin, destination = params.destination)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onSuccess = { updated ->
                        if (updated) {
                            // Unlike the depart branch, the button text is refreshed even when
                            // nothing changed.
                            view.updateCalendar()
                        }
                        updateSearchText()
                    },
                    onError = { Timber.w(it) }
                )

            disposables.add(returnPricesDisposable)
        }
    }

    /**
     * Dates are parsed with the server formatter from DateUtils.
     */
    private fun parseLocalDate(dateStr: String?): LocalDate? = dateStr
        ?.takeIf { it.isNotBlank() }
        ?.let { LocalDate.parse(dateStr, DateUtils.serverLocalDateTimeFormatter) }

    private fun pricesDepartMode(): Boolean {
        // Return-price mode exists only for a range selector with a departure but no return date.
        // For example, range selector, departDate Mar 3 and returnDate null gives false. This
        // reads dateSelector, so it needs attachView to have run.
        return departDate == null || returnDate != null || dateSelector !is RangeDateSelector
    }

    private fun updateSearchText() {
        // A price appears only when both dates are set and the repository already holds a return
        // price for that pair.
        val price = if (departDate != null && returnDate != null) {
            repository.getReturnPrice(departDate!!, returnDate!!)?.priceWithCurrency
        } else null

        // The plain search label is the fallback when either the return date or its price is
        // missing.
        val buttonText = if (returnDate == null || price == null) {
            deviceInfo.resources.getString(R.string.anywhere_start_search)
        } else {
            deviceInfo.resources.getString(R.string.anywhere_start_search_from, price)
        }

        view.setSearchButtonText(buttonText)
    }
}
