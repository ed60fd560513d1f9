package ru.cyvatix.screen.calendar.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.Calendar
import java.util.Date
import ru.bruimafia.officialtickets.R
import ru.cyvatix.BusProvider
import ru.cyvatix.ottoevents.MonthPricesLoadEvent
import ru.cyvatix.screen.calendar.objects.CalendarPricesModel

/**
 * The flights calendar: the months from the first to the last date that can be picked, one under
 * another, with the picked dates (one, several, or the two ends of a range with the days between)
 * and, when loaded, the days' prices compared with their month's average. A tap on a day is told
 * to the [OnDateSelectedListener]; what is picked is set with [selectDate].
 */
class CalendarPickerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {

    enum class SelectionMode { SINGLE, MULTIPLE, RANGE }

    /** How a day's price compares with its month's average. */
    enum class PriceLevel { BELOW_AVERAGE, AVERAGE, ABOVE_AVERAGE }

    interface OnDateSelectedListener {
        fun onDateSelected(date: Date?)
    }

    private val months = ArrayList<Calendar>()
    private var minDate: Calendar = startOfDay(Calendar.getInstance())
    private var maxDate: Calendar = startOfDay(Calendar.getInstance())
    private val selectedDates = ArrayList<Calendar>()
    private var selectionMode = SelectionMode.SINGLE
    private var readOnly = false
    private var withMinPrices = false
    private var priceData: CalendarPricesModel? = null
    private var listener: OnDateSelectedListener? = null

    /** Prices are shown for this many passengers. */
    var passengersCount: Int = 1
        private set

    init {
        layoutManager = LinearLayoutManager(context)
        adapter = MonthsAdapter()
    }

    /**
     * Shows the months from [minDate] to [maxDate]; only the days between them (inclusive) can be
     * picked, none with [readOnly]. With [withMinPrices] each month's prices are asked for
     * ([MonthPricesLoadEvent]) and shown.
     */
    fun init(minDate: Date, maxDate: Date, readOnly: Boolean, withMinPrices: Boolean, passengersCount: Int) {
        this.minDate = startOfDay(calendarOf(minDate))
        this.maxDate = startOfDay(calendarOf(maxDate))
        this.readOnly = readOnly
        this.withMinPrices = withMinPrices
        this.passengersCount = passengersCount
        months.clear()
        val month = (this.minDate.clone() as Calendar).apply { set(Calendar.DAY_OF_MONTH, 1) }
        while (!month.after(this.maxDate)) {
            months.add(month.clone() as Calendar)
            month.add(Calendar.MONTH, 1)
        }
        if (withMinPrices) months.forEach { BusProvider.getInstance().post(MonthPricesLoadEvent(it.time)) }
        update()
    }

    fun setSelectionMode(mode: SelectionMode) {
        selectionMode = mode
    }

    fun setPriceData(model: CalendarPricesModel) {
        priceData = model
        update()
    }

    fun setOnDateSelectedListener(listener: OnDateSelectedListener) {
        this.listener = listener
    }

    fun clearOldSelections() {
        selectedDates.clear()
        update()
    }

    /**
     * Marks [date] picked: in SINGLE mode it replaces the picked date, in RANGE mode it makes one
     * end of the range (a third date starts a new range).
     */
    fun selectDate(date: Date?) {
        date ?: return
        val day = startOfDay(calendarOf(date))
        when (selectionMode) {
            SelectionMode.SINGLE -> selectedDates.clear()
            SelectionMode.RANGE -> if (selectedDates.size >= 2) selectedDates.clear()
            SelectionMode.MULTIPLE -> Unit
        }
        if (selectedDates.none { isSameDay(it, day) }) selectedDates.add(day)
        selectedDates.sortBy { it.timeInMillis }
        update()
    }

    /** Redraws the months. */
    fun update() {
        adapter?.notifyDataSetChanged()
    }

    /** Scrolls to the month of [date]. */
    fun scrollToDate(date: Date) {
        val day = calendarOf(date)
        val index = months.indexOfFirst {
            it.get(Calendar.YEAR) == day.get(Calendar.YEAR) && it.get(Calendar.MONTH) == day.get(Calendar.MONTH)
        }
        if (index >= 0) scrollToPosition(index)
    }

    internal fun onDayClicked(day: Calendar) {
        if (!readOnly) listener?.onDateSelected(day.time)
    }

    internal fun isSelectable(day: Calendar): Boolean = !day.before(minDate) && !day.after(maxDate)

    internal fun isSelected(day: Calendar): Boolean = selectedDates.any { isSameDay(it, day) }

    internal fun isInSelectedRange(day: Calendar): Boolean =
        selectionMode == SelectionMode.RANGE && selectedDates.size == 2 &&
            day.after(selectedDates[0]) && day.before(selectedDates[1])

    /** The month's average price, when prices are shown and known. */
    internal fun averagePriceOf(monthStart: Calendar): Int? {
        if (!withMinPrices) return null
        val model = priceData ?: return null
        return synchronized(model) { model.averagePrices[monthKey(monthStart)] }?.takeIf { it > 0 }
    }

    internal fun priceLevelOf(day: Calendar): PriceLevel? {
        if (!withMinPrices) return null
        val model = priceData ?: return null
        val key = monthKey(day)
        return synchronized(model) {
            when {
                model.datesBelowAveragePrice[key].containsDay(day) -> PriceLevel.BELOW_AVERAGE
                model.datesEqualsAveragePrice[key].containsDay(day) -> PriceLevel.AVERAGE
                model.datesAboveAveragePrice[key].containsDay(day) -> PriceLevel.ABOVE_AVERAGE
                else -> null
            }
        }
    }

    private fun List<Date>?.containsDay(day: Calendar): Boolean =
        this?.any { isSameDay(calendarOf(it), day) } == true

    private fun monthKey(day: Calendar): Int =
        CalendarPricesModel.getMonthUniqueIndex(day.get(Calendar.MONTH), day.get(Calendar.YEAR))

    private inner class MonthsAdapter : Adapter<MonthViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MonthViewHolder =
            MonthViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.month, parent, false) as MonthView)

        override fun onBindViewHolder(holder: MonthViewHolder, position: Int) {
            holder.monthView.bind(months[position], this@CalendarPickerView)
        }

        override fun getItemCount(): Int = months.size
    }

    private class MonthViewHolder(val monthView: MonthView) : ViewHolder(monthView)

    private companion object {
        fun calendarOf(date: Date): Calendar = Calendar.getInstance().apply { time = date }

        fun startOfDay(calendar: Calendar): Calendar = calendar.apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }

        fun isSameDay(first: Calendar, second: Calendar): Boolean =
            first.get(Calendar.YEAR) == second.get(Calendar.YEAR) &&
                first.get(Calendar.DAY_OF_YEAR) == second.get(Calendar.DAY_OF_YEAR)
    }
}
