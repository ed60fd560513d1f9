/*
 * Shows a price calendar screen and passes its taps to a presenter. The presenter comes from the
 * Dagger component in onCreate, and it drives the screen through the view methods. initCalendar
 * builds the calendar from scratch each time it is called. It sizes the day cells from the display
 * width, labels the weekdays, builds one month item per month up to twelve months ahead, and sets
 * the first scroll position. It then subscribes the calendar to update streams and stores those
 * subscriptions in the calendar's disposables. Those disposables are cleared at the start of every
 * call.
 */
package ru.cyvatix.screen.pricecalendar

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import cyvatix.common.ui.util.MonkeySafeClickListener
import cyvatix.common.ui.widget.toolbar.AppBar

import com.ixdelia.ui.calendar.CalendarAdapter
import com.ixdelia.ui.calendar.CalendarSettings
import com.ixdelia.ui.calendar.CalendarView
import com.ixdelia.ui.calendar.CalendarViewAction
import com.ixdelia.ui.calendar.DAY_OFFSETS
import com.ixdelia.ui.calendar.factory.CalendarDayItemFactory
import com.ixdelia.ui.calendar.factory.DefaultCalendarDayItemFactory
import com.ixdelia.ui.calendar.factory.DefaultMonthHeaderItemFactory
import com.ixdelia.ui.calendar.model.MonthHeaderItem
import com.ixdelia.ui.calendar.model.MonthItem
import com.ixdelia.ui.calendar.model.WeekItem
import com.ixdelia.ui.calendar.selector.CalendarDateSelector

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import java.util.Locale
import java.util.concurrent.TimeUnit

import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth
import org.threeten.bp.format.TextStyle
import org.threeten.bp.temporal.WeekFields

import ru.cyvatix.core.R as CoreR
import ru.cyvatix.screen.pricecalendar.di.DaggerPriceCalendarComponent
import ru.cyvatix.screen.pricecalendar.di.PriceCalendarComponent
import ru.cyvatix.ui.fragment.BaseMvpFragment
import ru.bruimafia.officialtickets.R

import timber.log.Timber

class PriceCalendarFragment : BaseMvpFragment<PriceCalendarView, PriceCalendarPresenter>(), PriceCalendarView {

    /**
     * Returns the presenter assigned in onCreate rather than building a new one.
     */
    override fun createPresenter(): PriceCalendarPresenter = presenter

    /**
     * Must be assigned before onCreate runs, because onCreate reads it and casts it to the
     * generated Dagger class.
     */
    lateinit var component: PriceCalendarComponent

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Keeps this instance, and so its presenter, across configuration changes.
        retainInstance = true

        presenter =
            (component as DaggerPriceCalendarComponent).providePresenterProvider.get()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_anywhere_direction_calendar, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<FrameLayout>(R.id.startSearchButton).setOnClickListener(object: MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                presenter.viewActions.accept(PriceCalendarView.Action.OnSearchClicked)
            }
        })
        // The calendar reports a boolean. When it is true the app bar lies flat, and otherwise the
        // app bar gets the default elevation.
        requireView().findViewById<CalendarView>(CoreR.id.calendarView).setCanCalendarScrollListener {
            val appBar = requireView().findViewById<AppBar>(CoreR.id.appBar)
            appBar.elevation = if (it) {
                0F
            } else {
                resources.getDimensionPixelSize(R.dimen.default_appbar_elevation).toFloat()
            }
        }
    }

    /**
     * Rebuilds settings, adapter and subscriptions. currentMonth falls back to today, and
     * calendarDayItemFactory falls back to the default factory.
     */
    override fun initCalendar(
        currentMonth: LocalDate?,
        selectedDate: LocalDate?,
        dateSelector: CalendarDateSelector,
        calendarDayItemFactory: CalendarDayItemFactory<*, *>?
    ) {
        val calendar = requireView().findViewById<CalendarView>(CoreR.id.calendarView)

        val currentDate = LocalDate.now()
        // The last visible date is twelve months after today. The month loop includes both end
        // months, so it yields 13 items when it starts in the current month.
        val endDate = currentDate.plusMonths(12)
        val firstDayOfWeek = WeekFields.of(Locale.getDefault()).firstDayOfWeek
        val headerItemFactory = DefaultMonthHeaderItemFactory()

        // Drops subscriptions from any earlier call so the streams below are not subscribed twice.
        calendar.disposables.clear()

        val calendarPadding = calendar.calendarPaddingStart + calendar.calendarPaddingEnd
        val containerWidth = with(calendar.context) {
            val metrics = DisplayMetrics()
            // If no display is returned, metrics stay unfilled and widthPixels keeps its default.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                display
            } else {
                @Suppress("DEPRECATION")
                (getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
            }?.getRealMetrics(metrics)
            metrics.widthPixels
        } - calendarPadding -
                ((calendar.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0) -
                ((calendar.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0) -
                calendar.paddingStart -
                calendar.paddingEnd
        // Uses integer division, so the remainder is dropped. For example, a 1080 px display with
        // 32 px removed in total gives 1048 / 7 = 149 px per cell.
        val dateWidth = containerWidth / DAY_OF_WEEK_COUNT

        val calendarSettings = CalendarSettings(
            calendarDateSelector = dateSelector,
            startDayOfWeek = firstDayOfWeek,
            startDate = currentMonth ?: currentDate,
            lastDate = selectedDate,
            lastVisibleDate = endDate,
            dateWidth = dateWidth,
            dateHeightOverride = calendar.dayCellHeight.takeIf { it != 0 } ?: dateWidth,
            isRTL = calendar.context.resources.getBoolean(CoreR.bool.is_rtl)
        )
        calendar.calendarSettings = calendarSettings
        // Labels the seven header cells starting from the configured first day of week. Under RTL
        // the child index is mirrored, so label 0 goes into the last child.
        repeat(DAY_OF_WEEK_COUNT) { dayOfWeekIndex ->
            (
                calendar.findViewById<LinearLayout>(CoreR.id.daysOfWeekContainer)
                    .getChildAt(
                        if (calendar.context.resources.getBoolean(CoreR.bool.is_rtl)) {
                            6 - dayOfWeekIndex
                        } else {
                            dayOfWeekIndex
                        }
                    ) as TextView
                ).text = calendar.calendarSettings.startDayOfWeek
                .plus(dayOfWeekIndex.toLong())
                .getDisplayName(TextStyle.SHORT, Locale.getDefault())
        }

        val monthsAdapter = CalendarAdapter(
            calendar.calendarSettings,
            calendarDayItemFactory ?: DefaultCalendarDayItemFactory(),
            headerItemFactory
        )

        val monthItems = mutableListOf<MonthItem>()
        var month = YearMonth.from(calendar.calendarSettings.startDate)
        val endMonth = YearMonth.from(calendar.calendarSettings.lastVisibleDate)
        // Only the first selected date is used, and only to choose the initial scroll position.
        val selectedDates = calendar.calendarSettings.calendarDateSelector.selectedDates.takeIf { it.isNotEmpty()}
        val selectedDate = selectedDates?.first()
        while (month <= endMonth) {
            val firstDayOfMonth = month.atDay(1)
            val weekItems = mutableListOf<WeekItem>()
            // The offset is looked up by the start day's ISO value minus one.
            val dayOffset = DAY_OFFSETS[calendar.calendarSettings.startDayOfWeek.value - 1]
            // Steps back from the 1st of the month to the date where its first week row begins.
            // With an offset of 0 and a 1st falling on a Wednesday (value 3), the row starts two
            // days earlier, on Monday.
            var date = firstDayOfMonth.minusDays((dayOffset + firstDayOfMonth.dayOfWeek.value - 1).toLong())
            // Adds week rows until the next month begins. With a zero offset, a 31-day month
            // starting on Monday gives five rows.
            while (date < firstDayOfMonth.plusMonths(1)) {
                weekItems.add(WeekItem(date, firstDayOfMonth.month))
                date = date.plusDays(7)
            }

            monthItems.add(
                MonthItem(
                    header = MonthHeaderItem(month),
                    weeks = weekItems
                )
            )

            month = month.plusMonths(1)
        }

        // Treats a missing adapter the same as an empty item list, so the first call takes the
        // scroll branch.
        val needInitializeRecyclerView = calendar.monthsAdapter?.items?.isNullOrEmpty() ?: true
        if (needInitializeRecyclerView) {
            val dateMonth = YearMonth.from(calendar.calendarSettings.startDate)
            val sameYear = selectedDate?.year == dateMonth.year
            // A selected month in the next year lies twelve positions further
            val currentMonthOffset = if (sameYear) {
                0
            } else {
                12
            }
            // For example, take a start date in March 2024. A selection in February 2025 gives 2 +
            // 12 = 14, and 14 − 3 = 11, which is the position of February 2025. A selection in May
            // 2024 gives 5 − 3 = 2.
            val selectedDateMonth = selectedDate?.month?.value?.plus(currentMonthOffset)
            calendar.findViewById<RecyclerView>(CoreR.id.calendarRecyclerView).scrollToPosition(
                (selectedDateMonth ?: dateMonth.month.value) - dateMonth.month.value
            )
        } else {
            calendar.findViewById<RecyclerView>(CoreR.id.calendarRecyclerView).layoutManager?.onRestoreInstanceState(
                calendar.findViewById<RecyclerView>(CoreR.id.calendarRecyclerView).layoutManager?.onSaveInstanceState()
            )
        }

        // The new month list replaces the adapter's items, and the RecyclerView is then given this
        // adapter.
        calendar.monthsAdapter = monthsAdapter.apply {
            items = monthItems
        }

        calendar.findViewById<RecyclerView>(CoreR.id.calendarRecyclerView).adapter =
            calendar.monthsAdapter

        // Bursts of update events collapse into one refresh, sent on the main thread after 300 ms
        // of quiet. Errors are logged and end the subscription.
        calendar.disposables += calendar.updateEventStream
            .debounce(300, TimeUnit.MILLISECONDS, Schedulers.computation())
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = {
                    calendar.updateSelectedDates()
                    calendar.updateSelectedInRangeDates()
                    calendar.monthsAdapter?.updatePayloads()
                },
                onError = { Timber.e(it, "Unable to update calendar dates") }
            )

        // Only Update actions pass the filter. Each one refreshes the selected and in-range dates
        // and the payloads first, and then calls update(false).
        calendar.disposables += dateSelector.externalActions
            .filter { it is CalendarViewAction.Update }
            .doOnNext {
                calendar.updateSelectedDates()
                calendar.updateSelectedInRangeDates()
                calendar.monthsAdapter?.updatePayloads()
            }
            .subscribeBy(
                onNext = {
                    calendar.update(false)
                },
                onError = { Timber.e(it, "Unable to update calendar") }
            )
    }

    override fun setSearchButtonText(text: String?) {
        requireView().findViewById<TextView>(R.id.buttonTextView).text = text
    }

    /**
     * A disabled button keeps its label but shows it in the dimmed core color, and the clickable
     * frame is disabled with it.
     */
    override fun setSearchEnabled(enabled: Boolean) {
        if (enabled) {
            requireView().findViewById<TextView>(R.id.buttonTextView)
                .setTextColor(Color.WHITE)
        } else {
            requireView().findViewById<TextView>(R.id.buttonTextView)
                .setTextColor(ContextCompat.getColor(requireContext(), CoreR.color.white_pct_40))
        }
        requireView().findViewById<FrameLayout>(R.id.startSearchButton).isEnabled =
            enabled
    }

    /**
     * Forwards the presenter's request straight to the calendar view.
     */
    override fun updateCalendar() {
        requireView().findViewById<CalendarView>(CoreR.id.calendarView).update(false)
    }

    companion object {
        /**
         * The number of weekday columns. It divides the width into cells and sets how many header
         * labels are filled.
         */
        private const val DAY_OF_WEEK_COUNT = 7
    }
}
