/*
 * Shows the month at position i with the week cells at cells[i], so months and cells must line up
 * in order. Only months sets the item count, so a shorter cells list fails at binding. The options
 * are applied once, when a MonthView is created, so every recycled view keeps them and binding
 * only swaps the month data.
 */
package com.calbelor.ui.view.calendar

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.cyvatix.core.R

/**
 * One MonthView per month; cells holds, for each month, its weeks of seven day cells.
 */
class CalendarAdapter(
    private val options: MonthViewOptions,
    private val months: List<MonthDescriptor>,
    private val cells: List<List<List<MonthCellDescriptor>>>,
) : RecyclerView.Adapter<CalendarAdapter.MonthViewHolder>() {

    class MonthViewHolder(val monthView: MonthView) : RecyclerView.ViewHolder(monthView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MonthViewHolder {
        /**
         * The layout's root must be a MonthView; the cast throws otherwise.
         */
        val monthView = LayoutInflater.from(parent.context)
            .inflate(R.layout.hl_calendar_month, parent, false) as MonthView
        monthView.cellClickListener = options.listener
        /**
         * A null locale leaves the MonthView's own locale.
         */
        options.locale?.let { monthView.locale = it }
        monthView.setDayBackground(options.dayBackgroundResId)
        monthView.setDayTextColor(options.dayTextColorResId)
        monthView.setTitleTextColor(options.titleTextColor)
        /**
         * A row height of 0 or less keeps the grid's default cell height.
         */
        if (options.rowHeight > 0) {
            monthView.setCellHeight(options.rowHeight)
        }
        return MonthViewHolder(monthView)
    }

    override fun onBindViewHolder(holder: MonthViewHolder, position: Int) {
        // Runs on every bind, because a holder may still show another month.
        holder.monthView.configure(months[position], cells[position])
    }

    override fun getItemCount(): Int = months.size
}
