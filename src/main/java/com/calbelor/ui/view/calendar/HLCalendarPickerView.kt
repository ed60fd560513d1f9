/*
 * Shows a vertically scrolling list of months as a date picker and keeps single, multiple or range
 * date selections within a minimum and maximum date. init rebuilds the month list and a grid of
 * seven-day week rows, and it creates the adapter the first time it runs. It must run before the
 * view is measured. Taps reach the selection handler built in init, which calls doSelectDate to
 * update selectedCells, selectedCals and each cell's range state, then notifies the listeners.
 * Every change ends in validateAndUpdate, which redraws the whole adapter.
 */
package com.calbelor.ui.view.calendar

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calbelor.core.R.styleable
import com.calbelor.ui.view.calendar.MonthCellDescriptor.RangeState
import java.util.Locale
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeFormatterBuilder
import org.threeten.bp.temporal.ChronoField
import org.threeten.bp.temporal.WeekFields
import ru.cyvatix.core.R

/**
 * The view owns the cell descriptors and changes them in place, so the adapter only sees changes
 * after notifyDataSetChanged.
 */
class HLCalendarPickerView(context: Context, attrs: AttributeSet) : RecyclerView(context, attrs) {

    /**
     * The constructor reads this before init runs, so the default SINGLE is the mode used for the
     * edit-mode preview.
     */
    var selectionMode: SelectionMode = SelectionMode.SINGLE

    private val months = mutableListOf<MonthDescriptor>()
    /**
     * Dates passed to withSelectedDates are kept here, and this list is never cleared. The
     * selection handler selects them again after a range longer than 31 cells is discarded.
     */
    private val initedSelectedDates = mutableListOf<LocalDate>()
    /**
     * These are the cells drawn as selected, in date order. In range modes this holds every
     * selectable cell between the two chosen dates, not just the two ends.
     */
    private val selectedCells = mutableListOf<MonthCellDescriptor>()
    /**
     * These are the dates the user actually picked. In range modes a range is complete when this
     * holds two dates, while selectedCells can hold many more.
     */
    private val selectedCals = mutableListOf<LocalDate>()
    /**
     * Each entry is one month, as a list of week rows with seven cells each. The index matches the
     * entry in months.
     */
    private val cells = arrayListOf<MutableList<MutableList<MonthCellDescriptor>>>()

    @DrawableRes
    private var dayBackgroundResId: Int = 0
    @ColorRes
    private var dayTextColorResId: Int = 0

    @ColorInt
    private val titleTextColor: Int
    /**
     * If the XML attribute is missing, this is 0 and is passed on to the adapter unchanged.
     */
    private val rowHeight: Int

    private var locale: Locale
    var today: LocalDate
    private var minCal: LocalDateTime
    private var maxCal: LocalDateTime
    private var monthCounter: LocalDate
    private var monthNameFormat: DateTimeFormatter
    private var monthNameFormatWithYear: DateTimeFormatter

    private var calendarAdapter: CalendarAdapter? = null
    private val linearLayoutManager: LinearLayoutManager

    private var dateListener: OnDateSelectedListener? = null
    var inactiveSelectedListener: OnInactiveDaySelected? = null
    var onRangeSelectedListener: OnRangeSelectedListener? = null

    /**
     * This is captured once when the view is built. Later calls to init still count months from
     * this moment, not from the time of the call.
     */
    private val now: LocalDateTime = LocalDateTime.now()

    init {
        val mode = selectionMode

        val typedArray = context.obtainStyledAttributes(attrs, styleable.HLCalendarPickerView)
        dayBackgroundResId = typedArray.getResourceId(
                1,
                R.drawable.hl_calendar_picker_day_bkg_default
        )
        dayTextColorResId = typedArray.getResourceId(
                2,
                R.color.hl_calendar_picker_day_txt_default
        )
        titleTextColor = typedArray.getColor(
                7,
                ContextCompat.getColor(context, R.color.hl_calendar_text_active)
        )
        rowHeight = typedArray.getDimensionPixelSize(
                6, 0
        )
        typedArray.recycle()

        locale = Locale.getDefault()
        today = now.toLocalDate()
        minCal = now
        maxCal = now
        monthCounter = now.toLocalDate()
        monthNameFormat =
                DateTimeFormatter.ofPattern(context.getString(R.string.hl_calendar_month_name_without_year_format), locale)
        monthNameFormatWithYear =
                DateTimeFormatter.ofPattern(context.getString(R.string.hl_calendar_month_name_format), locale)

        // The layout preview has no caller to run init, so it gets a year of months starting today
        // with today selected.
        if (isInEditMode) {
            init(LocalDate.now(), LocalDate.now().plusYears(1), mode)

            selectDate(LocalDate.now())
        }

        linearLayoutManager = LinearLayoutManager(context)
        layoutManager = linearLayoutManager
    }

    /**
     * Throws if minDate is after maxDate. Calling it again discards every selection and rebuilds
     * the months, but it keeps the first adapter.
     */
    fun init(minDate: LocalDate, maxDate: LocalDate, selectionMode: SelectionMode): FluentInitializer {
        val locale = Locale.getDefault()
        if (minDate.isAfter(maxDate)) {
            throw IllegalArgumentException("minDate must be before maxDate.  "
                    + "minDate: " + minDate
                    + "\nmaxDate: " + maxDate)
        }

        // These overwrite the drawable and color read from the XML attributes in the constructor,
        // so the XML values never reach MonthViewOptions.
        this.dayBackgroundResId = R.drawable.hl_calendar_picker_day_bkg_default
        this.dayTextColorResId = R.color.hl_calendar_picker_day_txt_default
        this.locale = locale
        this.today = LocalDate.now()
        this.selectionMode = selectionMode
        this.minCal = now
        this.maxCal = now.plusYears(1)
        // The month list starts at the month of now and not at minDate. minDate only limits which
        // cells can be selected.
        this.monthCounter = now.toLocalDate()


        if (!isInEditMode) {

            // Keys are month numbers as Long, starting at 1 for the first array entry, because
            // appendText needs Long keys for MONTH_OF_YEAR.
            val monthsDictionary = context.resources.getStringArray(R.array.hl_months)
                .mapIndexed { index, s -> index + 1.toLong() to s }
                .toMap()

            monthNameFormat = DateTimeFormatterBuilder().appendText(ChronoField.MONTH_OF_YEAR, monthsDictionary).toFormatter()
            // Both formatters are built the same way, so outside edit mode no month title shows a
            // year.
            monthNameFormatWithYear =
                DateTimeFormatterBuilder().appendText(ChronoField.MONTH_OF_YEAR, monthsDictionary).toFormatter()
        }

        // selectedCals is cleared here, so the cells built below never start out selected or in a
        // range.
        selectedCals.clear()
        selectedCells.clear()
        cells.clear()
        months.clear()

        // Both bounds are set to midnight, and only their date parts are compared later.
        val minValue: LocalDateTime = LocalDateTime.of(minDate, LocalTime.MIDNIGHT)
        this.minCal = minValue
        val maxValue: LocalDateTime = LocalDateTime.of(maxDate, LocalTime.MIDNIGHT)
        this.maxCal = maxValue

        val lastMonth = maxCal.month
        val lastYear = maxCal.year

        // The loop runs while the counter is in an earlier year or at or before the last month,
        // and it never goes past the last year. For example, from March 2024 to a maximum in
        // February 2025 it builds March 2024 to February 2025, then stops at March 2025.
        while ((monthCounter.month <= lastMonth || monthCounter.year < lastYear)
            && monthCounter.year < lastYear + 1
        ) {
            val monthName: String = if (monthCounter.year == lastYear) {
                monthNameFormatWithYear.format(monthCounter)
            } else {
                monthNameFormat.format(monthCounter)
            }

            val month = MonthDescriptor(
                monthCounter.month,
                monthCounter.year,
                monthCounter,
                monthName
            )

            // This moves to the first day of the locale's week that contains the 1st, so the first
            // row can start in the previous month.
            var weekDayCounter = LocalDate.of(monthCounter.year, monthCounter.month, 1)
                .with(WeekFields.of(Locale.getDefault()).dayOfWeek(), 1)
            // The ISO value of a Sunday is 7, and here it becomes 1. Because the counter already
            // sits on the locale's first weekday, both a Sunday-first and a Monday-first week give
            // 1, so the shift below is zero days.
            val firstDayOfWeek = weekDayCounter.dayOfWeek.value.let {
                val weekFields = WeekFields.of(Locale.getDefault())
                if (weekFields.firstDayOfWeek == DayOfWeek.SUNDAY) it - 6 else it
            }
            weekDayCounter = weekDayCounter.minusDays(firstDayOfWeek.toLong() - 1)

            // selectedCals was cleared above, so on this path both values are null and every cell
            // gets RangeState.NONE.
            val firstSelectedDate = selectedCals.takeIf { it.isNotEmpty() }?.sorted()?.get(0)
            val lastSelectedDate =
                selectedCals.takeIf { it.isNotEmpty() }?.sortedWith(compareByDescending { it })?.get(0)

            // Whole weeks are added until the counter passes the month. December ends only when
            // the year changes, because month value 13 never occurs. Days from the neighbouring
            // months fill the first and last rows.
            val weeks = mutableListOf<MutableList<MonthCellDescriptor>>()

            // build weeks until the counter leaves the described month
            while (!(weekDayCounter.month.value >= month.month.value + 1 && (weekDayCounter.year >= month.year)
                        || weekDayCounter.year > month.year)
            ) {

                val week = mutableListOf<MonthCellDescriptor>()
                weeks.add(week)

                (0..6).forEach { _ ->

                    val isCurrentMonth = weekDayCounter.month == month.month

                    // Only the cell inside its own month can be selected. The copy of the same
                    // date in a neighbouring month's grid stays unselected.
                    val isSelected = isCurrentMonth && selectedCals.any { sameDate(weekDayCounter, it) }

                    // The lower bound counts as selectable but maxDate does not. Cells outside the
                    // month are never selectable, so each date has exactly one selectable cell.
                    val isSelectable = isCurrentMonth
                        && run {
                        val date = weekDayCounter
                        val minDate = minCal.toLocalDate()
                        val maxDate = maxCal.toLocalDate()

                        return@run (date.isAfter(minDate) || date.isEqual(minDate)) && date.isBefore(maxDate)
                    }

                    // Only the minimum date is highlighted, and only in
                    // RANGE_WITH_INACTIVE_FIRST_DAY mode.
                    val isHighlighted = selectionMode == SelectionMode.RANGE_WITH_INACTIVE_FIRST_DAY
                        && sameDate(weekDayCounter, minCal.toLocalDate())

                    val isToday = sameDate(weekDayCounter, today)
                    val value = weekDayCounter.dayOfMonth

                    var rangeState = RangeState.NONE
                    if (selectedCals.size > 1 && firstSelectedDate != null && lastSelectedDate != null) {
                        if (this.selectionMode == SelectionMode.SINGLE) {
                            rangeState = RangeState.SINGLE
                        } else if (sameDate(firstSelectedDate, weekDayCounter)) {
                            rangeState = RangeState.FIRST
                        } else if (sameDate(selectedCals.sortedWith(compareByDescending { it })[0], weekDayCounter)) {
                            rangeState = RangeState.LAST
                        } else if ((weekDayCounter.isAfter(firstSelectedDate) || weekDayCounter.isEqual(firstSelectedDate)) && weekDayCounter.isBefore(
                                lastSelectedDate
                            )
                        ) {
                            rangeState = RangeState.MIDDLE
                        }
                    }

                    // Every cell starts with the last flag set to true. The 31-day check in
                    // doSelectDate later sets it again.
                    val cellDate = MonthCellDescriptor(
                        weekDayCounter,
                        isCurrentMonth,
                        isSelectable,
                        isSelected,
                        isToday,
                        isHighlighted,
                        value,
                        rangeState,
                        true
                    )
                    week.add(cellDate)
                    weekDayCounter = weekDayCounter.plusDays(1)
                }
            }


            cells.add(weeks)
            months.add(month)

            monthCounter = monthCounter.plusMonths(1)
        }

        // Taps outside the range from minDate up to, but not including, maxDate are ignored.
        // selectedDates is read before doSelectDate, so it holds the selection as it was before
        // this tap.
        val selectionHandler: (MonthCellDescriptor) -> Unit = { monthCell ->
            val selectedDates = getSelectedDatesRange()
            val selectedDate = monthCell.date

            val minDate = minCal.toLocalDate()
            val maxDate = maxCal.toLocalDate()

            if ((selectedDate.isAfter(minDate) || selectedDate.isEqual(minDate)) && selectedDate.isBefore(maxDate)) {
                val wasSelected = doSelectDate(selectedDate, monthCell)

                if (wasSelected) {
                    // More than one picked date means a range was just completed. Its ends are the
                    // first and last cells, because doSelectDate refills selectedCells in date
                    // order.
                    if (selectedCals.size > 1) {
                        onRangeSelectedListener?.onRangeSelected(
                            selectedCells[0].date,
                            selectedCells[selectedCells.size - 1].date,
                            selectedCells.size <= 31
                        )

                        // A range longer than 31 cells is reported as invalid and then replaced by
                        // the dates from withSelectedDates, and the list scrolls back to them.
                        val isEnabledRange = selectedCells.size <= 31
                        if (!isEnabledRange) {
                            clearOldSelections()

                            for (cal in initedSelectedDates) {
                                selectDate(cal)
                            }

                            scrollToSelectedDates()
                        }
                    } else {
                        // With a single picked date, the inactive-day listener fires only when
                        // that date equals the minimum date.
                        val selectedCalsPass = if (this.selectionMode == SelectionMode.RANGE_WITH_INACTIVE_FIRST_DAY)
                            sameDate(selectedCals[0], minCal.toLocalDate())
                        else false

                        if (selectedCalsPass) {
                            inactiveSelectedListener?.onInactiveDaySelected(monthCell.date, selectedDates)
                        }
                    }
                }

                if (wasSelected) {
                    dateListener?.onDateSelected(selectedDate)
                } else {
                    dateListener?.onDateUnselected(selectedDate)
                }
            }
        }

        // This is built on every call, but it only reaches the adapter on the first call, when the
        // adapter is created.
        val monthViewOptions = MonthViewOptions(
            selectionHandler,
            today,
            rowHeight,
            dayBackgroundResId,
            dayTextColorResId,
            titleTextColor,
            locale
        )

        if (calendarAdapter == null) {
            calendarAdapter = CalendarAdapter(monthViewOptions, months, cells)
            adapter = calendarAdapter
        }

        return FluentInitializer()
    }

    inner class FluentInitializer {
        /**
         * SINGLE mode rejects more than one date. In other modes each date goes through
         * selectDate, so range rules apply: for example, two dates in RANGE mode form a range
         * between them.
         */
        fun withSelectedDates(selectedDates: Collection<LocalDate>): FluentInitializer {
            if (selectionMode == SelectionMode.SINGLE && selectedDates.size > 1) {
                throw IllegalArgumentException("SINGLE mode can't be used with multiple selectedDates")
            } else {
                initedSelectedDates.addAll(selectedDates)
                selectedDates.forEach(::selectDate)

                scrollToSelectedDates()
                validateAndUpdate()
                return this
            }
        }
    }

    fun setOnDateSelectedListener(listener: OnDateSelectedListener) {
        dateListener = listener
    }

    /**
     * Clear all the range selections and notify the listener about unselected dates
     */
    fun clearOldSelections() {
        // Each cell is reset in place, so the adapter shows the change after the next notify.
        for (selectedCell in selectedCells) {
            selectedCell.apply {
                isSelected = false
                rangeState = RangeState.NONE
            }

            val selectedDate = selectedCell.date

            if (selectionMode != SelectionMode.RANGE && selectionMode != SelectionMode.RANGE_WITH_INACTIVE_FIRST_DAY) {
                dateListener?.onDateUnselected(selectedDate)
                continue
            }

            // In range modes only the two ends are reported as unselected, not every cell between
            // them. indexOf finds the first equal cell.
            if (selectedCells.indexOf(selectedCell) == 0 || selectedCells.indexOf(selectedCell) == selectedCells.size - 1) {
                dateListener?.onDateUnselected(selectedDate)
            }
        }
        selectedCells.clear()
        selectedCals.clear()
    }

    /**
     * Clear the "range" state only from all the dates
     */
    fun clearRangeState() {
        selectedCells.forEach { it.rangeState = RangeState.NONE }

    }

    /**
     * @return all current selectedDates
     */
    private fun getSelectedDates(): List<LocalDate> = selectedCells.map { it.date }.sorted()

    /**
     * Returns an empty list, one date, or the earliest and latest selected dates in that order.
     */
    fun getSelectedDatesRange(): List<LocalDate> {
        val selected = getSelectedDates()
        val range = mutableListOf<LocalDate>()
        if (selected.isNotEmpty()) {
            range.add(selected[0])
        }
        if (selected.size > 1) {
            range.add(selected[selected.size - 1])
        }
        return range
    }

    /**
     * The list scrolls so the first month that holds a picked date is at the top. If no month
     * holds one, it scrolls to the current month. If neither is in the list, it does not scroll.
     */
    fun scrollToSelectedDates() {
        val today = LocalDate.now()
        var selectedIndex: Int? = null
        var todayIndex: Int? = null

        for (i in 0 until months.size) {
            val month = months[i]
            // After a month with a selection is found, later months are skipped. Today is only
            // looked for in months checked before that.
            if (selectedIndex == null) {
                for (selectedCal in selectedCals) {
                    if (selectedCal.month == month.month && selectedCal.year == month.year) {
                        selectedIndex = i
                        break
                    }
                }
                if (todayIndex == null && selectedIndex == null) {
                    if (today.month == month.month && today.year == month.year) {
                        todayIndex = i
                    }
                }
            }
        }
        selectedIndex?.let {
            linearLayoutManager.scrollToPositionWithOffset(it, 0)
        } ?: todayIndex?.let {
            linearLayoutManager.scrollToPositionWithOffset(it, 0)
        }
    }

    /**
     * @param date The date that we tried to select
     * @return whether or not we could successfully select the date
     */
    private fun doSelectDate(date: LocalDate, monthCell: MonthCellDescriptor): Boolean {
        // Range states are cleared first, so a range from an earlier tap does not stay drawn while
        // the new state is worked out.
        clearRangeState()
        var dateStillSelected: LocalDate? = date
        // In range modes a new range starts fresh if a range is already complete, or if the tap is
        // earlier than the single picked date. Otherwise the tap becomes the range end.
        when (selectionMode) {
            SelectionMode.RANGE, SelectionMode.RANGE_WITH_INACTIVE_FIRST_DAY -> if (selectedCals.size > 1) {
                clearOldSelections()
            } else if (selectedCals.size == 1 && date.isBefore(
                    selectedCals[0]
                )
            ) {
                clearOldSelections()
            }
            // A second tap on a date in MULTIPLE mode unselects it, and the method then returns
            // false.
            SelectionMode.MULTIPLE -> {
                for (cell in selectedCells) {
                    if (cell.date == date) {
                        cell.isSelected = false
                        selectedCells.remove(cell)
                        dateStillSelected = null
                        break
                    }
                }
                selectedCals.firstOrNull { sameDate(it, date) }?.let { selectedCals.remove(it) }
            }
            SelectionMode.SINGLE -> clearOldSelections()
        }

        if (dateStillSelected != null) {
            // Tapping the current first cell again does not add it twice. Only the first cell is
            // checked.
            if (selectedCells.size == 0 || selectedCells[0] != monthCell) {
                selectedCells.add(monthCell)
                monthCell.isSelected = true
                selectedCals.add(date)
            }

            //handling for the ranges
            if ((selectionMode == SelectionMode.RANGE || selectionMode == SelectionMode.RANGE_WITH_INACTIVE_FIRST_DAY) && selectedCells.size > 1) {
                // The two cells are marked FIRST and LAST before the list is refilled. The pass
                // below keys its rules off these marks.
                val startingDate = selectedCells[0].date
                val endingDate = selectedCells[1].date
                selectedCells[0].rangeState = RangeState.FIRST
                selectedCells[1].rangeState = RangeState.LAST

                //refill the selection with every selectable cell between startDate and endDate
                selectedCells.clear()

                // Cells are visited month by month and week by week, so selectedCells is refilled
                // in date order. Only selectable cells are added, so each date appears once.
                cells.forEach { monthGroup ->
                    monthGroup.forEachIndexed { _, monthCellWithMonthInformation ->
                        monthCellWithMonthInformation.forEachIndexed { i, cellDescriptor ->
                            //select dates in between the range, also where the range crosses months
                            val cellDate: LocalDate = cellDescriptor.date
                            // Both ends are included, and cells outside the min and max bounds are
                            // skipped even when they are inside the range.
                            if ((cellDate.isAfter(startingDate) || cellDate.compareTo(startingDate) == 0)
                                && (cellDate.isBefore(endingDate) || cellDate.compareTo(endingDate) == 0)
                                && cellDescriptor.isSelectable
                            ) {
                                cellDescriptor.isSelected = true
                                //a LAST cell at the start of a week, the end of a month or the range start becomes SINGLE
                                if ((i == 0 || (cellDate.dayOfMonth == cellDate.month.length(cellDate.isLeapYear) || cellDate.compareTo(
                                        startingDate
                                    ) == 0))
                                ) {
                                    // An end cell that starts a week row, ends its month, or is
                                    // also the start date is drawn as a standalone day.
                                    if (cellDescriptor.rangeState == RangeState.LAST) {
                                        cellDescriptor.rangeState = RangeState.SINGLE
                                    }
                                }
                                //a FIRST cell at the end of a week, the end of a month or the range end becomes SINGLE
                                if ((i == monthCellWithMonthInformation.size - 1 || (cellDate.dayOfMonth == cellDate.month.length(cellDate.isLeapYear) || cellDate.compareTo(
                                        endingDate
                                    ) == 0))
                                ) {
                                    // The same applies to a start cell that ends a week row, ends
                                    // its month, or is also the end date. For example, a range
                                    // starting in the last column becomes SINGLE there.
                                    if (cellDescriptor.rangeState != RangeState.SINGLE) {
                                        if (cellDescriptor.rangeState == RangeState.FIRST) {
                                            cellDescriptor.rangeState = RangeState.SINGLE
                                        }
                                    }
                                }
                                //change range state to middle but if it is single it should stay single
                                if (cellDescriptor.rangeState == RangeState.NONE) {
                                    // Any cell that is still NONE is an inner day of the range.
                                    cellDescriptor.rangeState = RangeState.MIDDLE
                                }

                                selectedCells.add(cellDescriptor)

                            }

                        }
                    }
                }
            } else if ((selectionMode == SelectionMode.RANGE || selectionMode == SelectionMode.RANGE_WITH_INACTIVE_FIRST_DAY) && selectedCells.size == 1) {
                //If only one date is selected in range mode, check that it looks as if it is the only one selected
                selectedCells[0].rangeState = RangeState.SINGLE
            } else if (selectionMode == SelectionMode.SINGLE) {
                //set the date cell to single
                selectedCells[0].rangeState = RangeState.SINGLE
            }

            // check if range selection is valid (range max length = 31 days)
            var daysNumbersOfRange = 0
            // Only cells with a range state are counted, so in MULTIPLE mode the count stays 0 and
            // every cell remains valid.
            for (i in selectedCells.indices) {
                // After 31 counted cells, the rest are invalid. For a 40-day range, cells 0 to 30
                // stay valid, cell 30 becomes LAST, and cell 31 starts an invalid segment as
                // FIRST.
                if (daysNumbersOfRange >= 31) {
                    selectedCells[i].rangeValid = false
                    if (selectedCells[i-1].rangeValid) {
                        if (selectedCells[i-1].rangeState != RangeState.FIRST &&
                            selectedCells[i-1].rangeState != RangeState.SINGLE) {
                            selectedCells[i - 1].rangeState = RangeState.LAST
                        } else {
                            selectedCells[i - 1].rangeState = RangeState.SINGLE
                        }
                        if (selectedCells[i].rangeState != RangeState.LAST &&
                            selectedCells[i].rangeState != RangeState.SINGLE) {
                            selectedCells[i].rangeState = RangeState.FIRST
                        } else {
                            selectedCells[i].rangeState = RangeState.SINGLE
                        }
                    }
                } else {
                    selectedCells[i].rangeValid = true
                }
                // The count goes up after the check, so cell i is judged on the cells before it.
                if (selectedCells[i].rangeState != RangeState.NONE)
                    daysNumbersOfRange += 1
            }
        }
        validateAndUpdate()
        return dateStillSelected != null
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Measuring before init has built any month fails here instead of drawing an empty list.
        if (months.isEmpty()) {
            throw IllegalStateException(
                "Must have at least one month to display.  Did you forget to call configure()?"
            )
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Returns false when the date is in no built month. Unlike the tap handler, this does not
     * check the min and max bounds for cells inside their own month.
     */
    fun selectDate(date: LocalDate): Boolean {
        for (monthCellWithIndex in cells) {
            for (monthRow in monthCellWithIndex) {
                for (cellDescriptor in monthRow) {
                    // The cell inside the date's own month is found first, because both conditions
                    // fail for copies in neighbouring months.
                    if (sameDate(cellDescriptor.date, date) && (cellDescriptor.isCurrentMonth || cellDescriptor.isSelectable)) {
                        val cellToSelect = MonthCellWithMonthIndex(cellDescriptor)
                        return doSelectDate(date, cellToSelect.cell)
                    }
                }
            }
        }
        return false
    }

    /**
     * If the adapter was detached, it is attached again, and then the whole list is redrawn.
     */
    fun validateAndUpdate() {
        if (adapter == null) {
            adapter = calendarAdapter
        }

        calendarAdapter?.notifyDataSetChanged()
    }

    enum class SelectionMode {
        SINGLE, MULTIPLE, RANGE, RANGE_WITH_INACTIVE_FIRST_DAY
    }

    interface OnDateSelectedListener {
        /**
         * Notification that a date has been selected.
         *
         * @param date The date that has just been selected.
         */
        fun onDateSelected(date: LocalDate)

        /**
         * Notification that a date has been unselected.
         *
         * @param date The date that has just been unselected.
         */
        fun onDateUnselected(date: LocalDate)
    }

    interface OnInactiveDaySelected {
        fun onInactiveDaySelected(date: LocalDate, selectedDates: List<LocalDate>)
    }

    interface OnRangeSelectedListener {
        fun onRangeSelected(startDate: LocalDate, endDate: LocalDate, isValid: Boolean)
    }

    class MonthCellWithMonthIndex(val cell: MonthCellDescriptor)

    companion object {
        /**
         * Matching both the day of the year and the year gives the same result as full date
         * equality for LocalDate.
         */
        fun sameDate(cal: LocalDate, selectedDate: LocalDate): Boolean {
            return cal.dayOfYear == selectedDate.dayOfYear && cal.year == selectedDate.year
        }
    }

}
