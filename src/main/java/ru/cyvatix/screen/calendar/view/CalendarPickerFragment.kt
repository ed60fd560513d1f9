/*
 * Shows a date-picker screen whose dependencies are built by hand in onCreate: a router, an
 * interactor and a presenter, which then receive the type, dates and flags read from the fragment
 * arguments. onViewCreated wires the listeners and calls loadCalendar through the presenter's
 * view. loadCalendar sets button visibility, selection mode, selected dates, prices and scroll
 * position on calendarPickerView. A tapped date goes to the presenter's onDateSelected, except
 * that yesterday first goes through a confirmation dialog. The one-way button and the price chart
 * menu item also go through the presenter or its router. calendarType drives most branches: 3
 * allows several dates, 1 and 4 show the one-way button, and 0 and 1 show the phone legend.
 */
package ru.cyvatix.screen.calendar.view

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import cyvatix.common.ui.util.MonkeySafeClickListener
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import cyvatix.common.date.legacy.DateUtils
import cyvatix.library.connectivity.ObserveConnectivityStatusUseCase
import com.hannesdorfmann.mosby.mvp.MvpPresenter
import com.ixdelia.utils.BuildInfo
import kotlinx.android.synthetic.main.calendar_picker_fragment.*
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import java.util.Date
import ru.cyvatix.screen.calendar.interactor.CalendarPickerInteractor
import ru.cyvatix.screen.calendar.objects.CalendarPricesModel
import ru.cyvatix.screen.calendar.presenter.CalendarPickerPresenter
import ru.cyvatix.screen.calendar.router.CalendarPickerRouter
import ru.cyvatix.screen.common.activityprovider.FragmentBaseActivityProvider
import ru.cyvatix.screen.pricechart.PriceChartFragment
import ru.cyvatix.screen.pricechart.model.PriceChartParams
import ru.cyvatix.screen.pricechart.model.PriceChartSource
import ru.cyvatix.ui.fragment.BaseMvpFragment
import ru.bruimafia.officialtickets.R
import ru.cyvatix.core.R as CoreR

class CalendarPickerFragment() : BaseMvpFragment<CalendarPickerMvpView, CalendarPickerPresenter>(), CalendarPickerMvpView {
    /**
     * Copied from the arguments in onCreate and pushed to the presenter as well; it stays 0 when
     * no arguments are given. Branches in loadCalendar and onViewCreated read either this field or
     * the presenter's copy, which hold the same value after onCreate.
     */
    private var calendarType = 0
    /**
     * Returns the presenter field assigned in onCreate and builds nothing new, so it only has a
     * value once onCreate has run.
     */
    public override fun createPresenter(): CalendarPickerPresenter = presenter

    /**
     * A null date falls back to today, taken as new Date() at the time of the call.
     */
    fun goToSelectedDate(calendarDate: Date?) {
        if (calendarDate != null) {
            calendarPickerView.scrollToDate(calendarDate)
        } else {
            calendarPickerView.scrollToDate(Date())
        }
    }

    override fun highlightDates(pricesModel: CalendarPricesModel) {
        calendarPickerView.setPriceData(pricesModel)
    }

    /**
     * Runs its steps in a fixed order: init receives the date range first, then the selection
     * mode, selected dates and prices are applied, and only after that is the scroll position
     * chosen.
     */
    override fun loadCalendar(
        calendarType: Int, firstCalendarDate: Date, lastCalendarDate: Date, currentDate: Date?,
        selectedDates: List<Date>, showMinPricesFaq: Boolean, showFap: Boolean,
        calendarPricesModel: CalendarPricesModel, withMinPrices: Boolean, passengersCount: Int,
        isReturnEnabled: Boolean, goToCurrentDate: Boolean
    ) {
        // showFap alone is not enough, because the chart button also needs withMinPrices. As
        // called from onViewCreated, showFap itself already requires trip class "Y" and a non-SDK
        // app type.
        fapPriceChart.visibility = if (withMinPrices && showFap) View.VISIBLE else View.GONE
        calendarPickerView.init(firstCalendarDate, lastCalendarDate, false, withMinPrices, passengersCount)
        // Type 3 lets the user pick several separate dates; every other type picks a range.
        calendarPickerView.setSelectionMode(if (calendarType == 3) CalendarPickerView.SelectionMode.MULTIPLE else CalendarPickerView.SelectionMode.RANGE)
        selectDates(selectedDates)
        calendarPickerView.setPriceData(calendarPricesModel)
        // When goToCurrentDate is true, a known current date wins. Without one, the view scrolls
        // to the first date unless the min-prices FAQ is to be shown. Example: currentDate null
        // and showMinPricesFaq true give no scroll from this block.
        if (currentDate != null && goToCurrentDate) {
            goToSelectedDate(currentDate)
        } else if (!showMinPricesFaq && goToCurrentDate) {
            goToSelectedDate(firstCalendarDate)
        }
        // Types 1 and 4 animate the one-way button from its current offset back to 0 and show it.
        // Other types hide it and move it to the without_return_button_translation offset, so the
        // next time it is shown it slides in from there.
        if ((calendarType == 1) || (calendarType == 4)) {
            ObjectAnimator.ofFloat(
                btnSelectOneWay, View.TRANSLATION_Y,
                btnSelectOneWay.translationY, 0f
            ).start()
            btnSelectOneWay.visibility = View.VISIBLE
        } else {
            btnSelectOneWay.visibility = View.GONE
            btnSelectOneWay.translationY = resources.getDimension(CoreR.dimen.without_return_button_translation)
        }
        // Type 4 scrolls to the first selected date here, which replaces any scroll made above.
        if (calendarType == 4 && !selectedDates.isEmpty()) {
            goToSelectedDate(selectedDates[0])
        }
    }

    /**
     * The presenter must exist before the argument block runs, because that block writes into the
     * presenter and its interactor.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance, along with its presenter and the state set below, across activity
        // recreation, so this setup is not repeated on rotation.
        retainInstance = true
        val appComponent = appComponent()
        val activityProvider = FragmentBaseActivityProvider(this)
        val appRouter = appComponent.appRouter()
        val searchParamsStorage1 = appComponent.searchParamsStorage()
        val router = CalendarPickerRouter(activityProvider, appRouter, searchParamsStorage1)
        val sharedPreferences = appComponent.sharedPreferences()
        val minPricesRepository = appComponent.minPricesRepository()
        val searchParamsStorage2 = appComponent.searchParamsStorage()
        val blockingPlacesRepository = appComponent.blockingPlacesRepository()
        val appBuildInfo = appComponent.appBuildInfo()
        val interactor =
            CalendarPickerInteractor(sharedPreferences, minPricesRepository, searchParamsStorage2, blockingPlacesRepository, appBuildInfo)
        val eventBus = appComponent.eventBus()
        val searchFormValidatorState = appComponent.searchFormValidatorState()
        val application = appComponent.application()
        val observeConnectivityStatusUseCase = ObserveConnectivityStatusUseCase(application)
        this.presenter = CalendarPickerPresenter(
            router, interactor, eventBus,
            searchFormValidatorState, observeConnectivityStatusUseCase
        )
        val args = arguments
        if (args != null) {
            // A missing type falls back to 0, which selects calendar_fragment_title_departure as
            // the title.
            calendarType = args.getInt(CalendarPickerFragment.CALENDAR_TYPE_EXTRA, 0)
            val calendarPresenter = presenter as CalendarPickerPresenter
            calendarPresenter.calendarType = calendarType
            calendarPresenter.requestCode = args.getString(CalendarPickerFragment.REQUEST_CODE)
            val calendarInteractor = calendarPresenter.interactor

            // Dates arrive as server-format strings parsed by DateUtils; a missing key leaves the
            // interactor's own value untouched.
            val minAvailableDate = args.getString(CalendarPickerFragment.CALENDAR_MIN_DATE_EXTRA)
            if (minAvailableDate != null) {
                calendarInteractor.firstCalendarDate = DateUtils.getDateFromServerFormat(minAvailableDate)
                // Example: a minimum date later than the interactor's last date is replaced by the
                // last date, so init never gets a first date after the last.
                val lastCalendarDate = calendarInteractor.getLastCalendarDate()
                val firstCalendarDate = calendarInteractor.firstCalendarDate
                // The first available date never goes past the last one
                if (firstCalendarDate != null && firstCalendarDate.after(lastCalendarDate)) {
                    calendarInteractor.firstCalendarDate = lastCalendarDate
                }
            }

            val selectedDates = args.getStringArrayList(CalendarPickerFragment.CALENDAR_PERIODS_EXTRA)
            // Cleared before filling, so only the passed dates remain; null entries in the list
            // are skipped.
            calendarInteractor.selectedDates.clear()
            if (selectedDates != null) {
                for (selectedDate in selectedDates) {
                    if (selectedDate != null) {
                        calendarInteractor.selectedDates.add(DateUtils.getDateFromServerFormat(selectedDate))
                    }
                }
            }

            val currentDate = args.getString(CalendarPickerFragment.CALENDAR_DATE_EXTRA)
            if (currentDate != null) {
                calendarInteractor.currentDate = DateUtils.getDateFromServerFormat(currentDate)
            }

            // An absent key reads as false for both flags.
            calendarInteractor.returnEnabled = args.getBoolean(CalendarPickerFragment.CALENDAR_IS_RETURN_EXTRA)
            calendarPresenter.withMinPrices = args.getBoolean(CalendarPickerFragment.CALENDAR_SHOW_MIN_PRICES)

            val returnDateToShow = args.getString(CalendarPickerFragment.CALENDAR_RETURN_DATE_TO_SHOW)
            if (returnDateToShow != null) {
                calendarInteractor.returnDate = DateUtils.getDateFromServerFormat(returnDateToShow)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.calendar_picker_fragment, container, false) as ViewGroup
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Runs after onCreate, so the presenter and interactor already hold the values read from the
     * arguments.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        calendarPickerView.setOnDateSelectedListener(object : CalendarPickerView.OnDateSelectedListener {
            override fun onDateSelected(date: Date?) {
                val calendarPresenter = presenter as CalendarPickerPresenter
                // The view must report a non-null date here. It is turned into a calendar day in
                // the device time zone so it can be compared with LocalDate.now().
                val instant = Instant.ofEpochMilli(date!!.time)
                val selectedDay = ZonedDateTime.ofInstant(instant, ZoneId.systemDefault()).toLocalDate()
                // Yesterday's date is confirmed through a dialog before it is selected
                if (LocalDate.now().minusDays(1L).isEqual(selectedDay)) {
                    // Without an activity or a dialog delegate, the tap on yesterday selects
                    // nothing.
                    val activity = calendarPresenter.router.activity()
                    if (activity != null) {
                        val dialogDelegate = activity.dialogDelegate
                        if (dialogDelegate != null) {
                            val dialog = YesterdayAlertCalendarDialog()
                            // Only negativeClick passes the date on to the presenter;
                            // positiveClick is left null.
                            dialog.positiveClick = null
                            dialog.negativeClick = { calendarPresenter.onDateSelected(date) }
                            dialogDelegate.createDialog(dialog)
                        }
                    }
                } else {
                    calendarPresenter.onDateSelected(date)
                }
            }
        })
        // The button is visible only for types 1 and 4, and its click goes to the presenter's
        // one-way handling.
        btnSelectOneWay.setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                (presenter as CalendarPickerPresenter).onOneWayDateSelected()
            }
        })
        // Only action_price_chart is handled, and returning true consumes the click; any other
        // item returns false.
        fapPriceChart.setOnItemSelected { item ->
            return@setOnItemSelected if (item.itemId == CoreR.id.action_price_chart) {
                val calendarPresenter = presenter as CalendarPickerPresenter
                val router = calendarPresenter.router
                // The chart opens in return mode only for type 1.
                val isReturn = calendarPresenter.calendarType == 1
                // Origin and destination come from the first segment of the ".calendar" search
                // params, so at least one segment must exist.
                val segments = router.searchParamsStorage.getSimpleSearchParams(".calendar").segments
                val origin = segments.first().origin
                val destination = segments.first().destination
                // A missing depart date falls back to today. The return date stays null unless a
                // second segment has a date. LocalDate.parse expects ISO yyyy-MM-dd text.
                val departDate = segments.first().date?.let { LocalDate.parse(it) } ?: LocalDate.now()
                val returnDate = segments.getOrNull(1)?.date?.let { LocalDate.parse(it) }
                val params = PriceChartParams(
                    origin, destination, departDate, returnDate,
                    isReturn, false, PriceChartSource.DATEPICKER
                )
                router.appRouter.openModalBottomSheet(PriceChartFragment.create(params))
                true
            } else false
        }
        // On phones, types 0 and 1 show both the legend and the toolbar, type 3 shows only the
        // toolbar, and other types hide both.
        if (isPhone) {
            val needToShowLegend =
                calendarType == 0 || calendarType == 1
            legendGroup?.isVisible = needToShowLegend
            toolbar?.isVisible = needToShowLegend || calendarType == 3
        }
        val calendarPresenter = presenter as CalendarPickerPresenter
        val interactor = calendarPresenter.interactor
        // The FAQ flag and the price-chart flag both depend on withMinPrices. The chart flag also
        // needs trip class "Y" in the ".search" params and an app type other than SDK. The
        // trailing true lets loadCalendar pick a scroll position.
        val withMinPrices = calendarPresenter.withMinPrices
        (calendarPresenter.view as CalendarPickerMvpView).loadCalendar(
            calendarPresenter.calendarType,
            interactor.getFirstCalendarDate(),
            interactor.getLastCalendarDate(),
            interactor.currentDate,
            interactor.selectedDates,
            withMinPrices && interactor.showMinPricesFaq,
            withMinPrices && interactor.searchParamsStorage.getSimpleSearchParams(".search").tripClass == "Y" &&
                interactor.appBuildInfo.appType != BuildInfo.AppType.SDK,
            calendarPresenter.calendarPricesModel,
            calendarPresenter.withMinPrices,
            interactor.searchParams.passengers.passengersCount,
            interactor.returnEnabled,
            true
        )
        (calendarPresenter.view as CalendarPickerMvpView).setHeaderTitle(
            when (calendarPresenter.calendarType) {
                // Types 0 and 1 get their own titles; every other type uses
                // cal_header_default_title.
                0 -> CoreR.string.calendar_fragment_title_departure
                1 -> CoreR.string.calendar_fragment_title_return
                else -> CoreR.string.cal_header_default_title
            }
        )
    }

    /**
     * Old selections are cleared first so the calendar shows exactly this list; an empty list
     * leaves nothing selected.
     */
    override fun selectDates(selectedDates: List<Date>) {
        calendarPickerView.clearOldSelections()
        for (date: Date? in selectedDates) {
            calendarPickerView.selectDate(date)
        }
    }

    override fun setHeaderTitle(@StringRes titleId: Int) {
        // When the toolbar view is absent, no title is set.
        toolbar?.setToolbarTitle(titleId)
    }

    override fun updateCalendar() {
        calendarPickerView.update()
    }

    /**
     * The argument keys are private, so newInstance is the way to fill them, and onCreate reads
     * the same keys back.
     */
    companion object {
        private const val CALENDAR_TYPE_EXTRA = "extra_calendar_type"
        private const val CALENDAR_DATE_EXTRA = "extra_current_date"
        private const val CALENDAR_PERIODS_EXTRA = "extra_selected_dates"
        private const val CALENDAR_MIN_DATE_EXTRA = "extra_min_available_date"
        private const val CALENDAR_IS_RETURN_EXTRA = "extra_return_enabled"
        private const val CALENDAR_SHOW_MIN_PRICES = "extra_with_min_prices"
        private const val CALENDAR_RETURN_DATE_TO_SHOW = "extra_return_date_to_show"
        private const val REQUEST_CODE = "extra_request_code"
        /**
         * Null strings are stored as null and read back as absent, which leaves the interactor's
         * defaults in place. Dates must use the server format DateUtils parses. Example:
         * calendarType 1 opens the return title with the one-way button shown.
         */
        fun newInstance(
            calendarType: Int = 0, minDate: String? = null, date: String? = null,
            isReturn: Boolean = false, withMinPrices: Boolean = false, dateToShow: String? = null,
            selectedDates: List<String> = emptyList(), requestCode: String? = null
        ): CalendarPickerFragment {
            val fragment = CalendarPickerFragment()
            val args = Bundle()
            args.putInt(CALENDAR_TYPE_EXTRA, calendarType)
            args.putString(CALENDAR_MIN_DATE_EXTRA, minDate)
            args.putString(CALENDAR_DATE_EXTRA, date)
            args.putBoolean(CALENDAR_IS_RETURN_EXTRA, isReturn)
            args.putBoolean(CALENDAR_SHOW_MIN_PRICES, withMinPrices)
            args.putString(CALENDAR_RETURN_DATE_TO_SHOW, dateToShow)
            // Bundle takes only an ArrayList here. An empty list is still stored, and onCreate
            // still clears the interactor's selected dates.
            args.putStringArrayList(CALENDAR_PERIODS_EXTRA, ArrayList(selectedDates))
            args.putString(REQUEST_CODE, requestCode)
            fragment.arguments = args
            return fragment
        }
    }
}
