/*
 * Shows a calendar for picking a check-in date, a check-out date or a full stay range, according
 * to DatesPickerType. A Snapshot kept through nonConfigurationInstance, with retainInstance set,
 * holds the DI component, the type and the last selected dates. The presenter is built from that
 * component and calls bindTo with a DatesModel to set up the calendar. The calendar listeners push
 * chosen dates into datesRelay, which the presenter reads through selectedDatesObservable. The
 * snapshot initializer reads both lateinit fields, so they must be set before retainedSnapshot is
 * first read.
 */
package com.calbelor.ui.screen.searchform.nested.calendar

import android.graphics.Point
import android.os.Bundle
import android.view.Display
import android.view.View
import cyvatix.common.date.DateUtils
import cyvatix.common.mvp.MvpPresenter
import cyvatix.common.ui.util.nonConfigurationInstance
import com.calbelor.ui.fragment.BaseMvpFragment
import com.calbelor.ui.view.calendar.HLCalendarPickerView
import com.calbelor.utils.AndroidUtils
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import kotlinx.android.synthetic.main.hl_fragment_date_picker.*
import org.threeten.bp.LocalDate
import ru.cyvatix.core.R

class DatesPickerFragment : BaseMvpFragment(), DatesPickerView {

    internal lateinit var datesPickerComponentBuilder: DatesPickerComponent.Builder
    internal lateinit var initialType: DatesPickerType

    override fun getLayoutId(): Int = R.layout.hl_fragment_date_picker

    /**
     * Starts with an empty selectedDates list; the listeners overwrite it, and bindTo prefers it
     * over the model for FULL.
     */
    val retainedSnapshot: Snapshot by nonConfigurationInstance {
        Snapshot(
            component = datesPickerComponentBuilder
                .datesPickerModule(DatesPickerComponent.DatesPickerModule(initialType))
                .build(),
            type = initialType,
            selectedDates = mutableListOf()
        )
    }

    val type: DatesPickerType
        get() = retainedSnapshot.type

    val datesRelay: PublishRelay<DatesPickerView.DatesModel> = PublishRelay.create()

    /**
     * Each presenter dependency comes from the retained component, so a recreated presenter gets
     * the same component.
     */
    override fun createPresenter(): MvpPresenter<DatesPickerView> {
        val component = retainedSnapshot.component
        return DatesPickerPresenter(
            type = component.getType(),
            dataInteractor = component.getSearchFormDataInteractor(),
            router = component.getSearchFormRouter(),
            appAnalytics = component.getAnalytics(),
            rxSchedulers = component.getRxSchedulers()
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        retainInstance = true
    }

    /**
     * Clears the listeners before the view goes away, so the discarded calendar no longer calls
     * into this fragment; the listener passed to setOnDateSelectedListener is left in place.
     */
    override fun onDestroyView() {
        calendarView.inactiveSelectedListener = null
        calendarView.onRangeSelectedListener = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        appBarTitle.text = context?.getString(
            when (type) {
                DatesPickerType.CHECK_IN -> R.string.hl_title_check_in
                DatesPickerType.CHECK_OUT -> R.string.hl_title_check_out
                DatesPickerType.FULL -> R.string.hl_title_dates
            }
        )

        // Centers the calendar on screens wider than the content width
        val calendarContext = calendarView.context
        val contentWidth = calendarContext.resources.getDimensionPixelSize(R.dimen.hl_wide_screen_content_width)
        val display: Display = AndroidUtils.activityFrom(calendarContext).windowManager.defaultDisplay
        val screenSize = Point()
        display.getSize(screenSize)
        // Display.getSize and getDimensionPixelSize both give pixels, so for a 1440 px screen and
        // a 1000 px content width, deltaX is 220 and each side gets 220 px more padding.
        val deltaX = if (screenSize.x > contentWidth) (screenSize.x - contentWidth) / 2 else 0
        calendarView.setPadding(
            calendarView.paddingLeft + deltaX,
            calendarView.paddingTop,
            calendarView.paddingRight + deltaX,
            calendarView.paddingBottom
        )

        // CHECK_IN gets only the date listener; CHECK_OUT also handles taps on inactive days.
        when (type) {
            DatesPickerType.CHECK_IN, DatesPickerType.CHECK_OUT -> {
                if (type == DatesPickerType.CHECK_OUT) {
                    calendarView.inactiveSelectedListener = SingleDatePickerInactiveDaySelectedListener(this)
                }
                calendarView.setOnDateSelectedListener(SingleDatePickerDateSelectedListener(this))
            }
            DatesPickerType.FULL -> {
                calendarView.inactiveSelectedListener = FullDatesPickerInactiveDaySelectedListener(this)
                calendarView.onRangeSelectedListener = FullDatesPickerRangeSelectedListener(this)
            }
        }
    }

    override fun selectedDatesObservable(): Observable<DatesPickerView.DatesModel> {
        return datesRelay
    }

    override fun bindTo(model: DatesPickerView.DatesModel) {
        // By default any day from today through one year ahead can be picked.
        val today = DateUtils.actualToday()
        var minDate = today
        var maxDate = today.plusYears(1)

        // Inactive-first-day range mode is chosen only for FULL, when
        // DateUtils.isPreviousDayActualAnywhereOnThePlanet returns true; the inactive-day
        // listeners then show their notice dialog.
        val selectionMode = if (model is DatesPickerView.DatesModel.CheckIn || model is DatesPickerView.DatesModel.CheckOut) {
            HLCalendarPickerView.SelectionMode.SINGLE
        } else if (model is DatesPickerView.DatesModel.Full) {
            if (DateUtils.isPreviousDayActualAnywhereOnThePlanet()) {
                HLCalendarPickerView.SelectionMode.RANGE_WITH_INACTIVE_FIRST_DAY
            } else {
                HLCalendarPickerView.SelectionMode.RANGE
            }
        } else {
            throw NoWhenBranchMatchedException()
        }

        if (model is DatesPickerView.DatesModel.CheckOut) {
            // With a minDate of 10 March, the range is 11 March to 10 April; with no minDate it
            // starts tomorrow.
            minDate = model.minDate?.plusDays(1) ?: (today.plusDays(1))
            maxDate = minDate.plusDays(30)
        }

        val calendar = calendarView
            .init(
                minDate,
                maxDate,
                selectionMode
            )

        when (model) {
            is DatesPickerView.DatesModel.CheckIn -> calendar
                .withSelectedDates(listOf(model.checkIn))
            is DatesPickerView.DatesModel.CheckOut -> calendar
                .withSelectedDates(listOf(model.checkOut))
            is DatesPickerView.DatesModel.Full -> {

                // A range held in the snapshot wins over the model, so a selection made in the
                // calendar comes back when bindTo runs again for the retained fragment.
                val selectedDates = if (retainedSnapshot.selectedDates.isNotEmpty()) {
                    ArrayList(retainedSnapshot.selectedDates)
                } else {
                    listOf(model.checkIn, model.checkOut)
                }

                calendar
                    .withSelectedDates(selectedDates)
            }
        }
    }

    /**
     * selectedDates is mutable because the calendar listeners write it directly.
     */
    data class Snapshot(
        val component: DatesPickerComponent,
        val type: DatesPickerType,
        var selectedDates: List<LocalDate>
    )
}
