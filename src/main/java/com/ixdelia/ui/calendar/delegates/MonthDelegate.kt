/*
 * Renders one month of the calendar as a RecyclerView item: a header plus a grid of six week rows
 * with seven day cells each. The holder builds that grid only once, when it is created, using the
 * day and header factories. Each bind then reuses the grid: it hides every row, shows one row per
 * week in the item, and binds each cell to a model for its date. It also reports the shown month
 * through the date selector's external actions. Binding relies on the header view being child 0
 * and on the item having at most six weeks.
 */
package com.ixdelia.ui.calendar.delegates

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.ixdelia.ui.calendar.CalendarSettings
import com.ixdelia.ui.calendar.CalendarViewAction
import com.ixdelia.ui.calendar.factory.CalendarDayItemFactory
import com.ixdelia.ui.calendar.factory.MonthHeaderItemFactory
import com.ixdelia.ui.calendar.model.CalendarViewItem
import com.ixdelia.ui.calendar.model.MonthItem
import com.ixdelia.ui.calendar.view.BaseCalendarDayView
import com.ixdelia.ui.calendar.view.MonthHeaderView
import com.ixdelia.ui.calendar.view.WeekView

import kotlinx.android.synthetic.main.item_calendar_month.view.*

import ru.cyvatix.core.R

class MonthDelegate(
        val calendarSettings: CalendarSettings,
        val dayItemFactory: CalendarDayItemFactory<*, *>,
        val monthHeaderItemFactory: MonthHeaderItemFactory<*>
) : AbsListItemAdapterDelegate<MonthItem, CalendarViewItem, MonthDelegate.ViewHolder>() {

    /**
     * This delegate claims every MonthItem; it does not look at the list or the position.
     */
    override fun isForViewType(item: CalendarViewItem, items: MutableList<CalendarViewItem>, position: Int) = item is MonthItem

    override fun onBindViewHolder(item: MonthItem, holder: ViewHolder, payloads: MutableList<Any>) {
        holder.run {
            // The first child is the header view added in the holder's init; a child of any other
            // type is skipped without being bound.
            containerView.monthHeaderContainer.apply {
                (getChildAt(0) as? MonthHeaderView)?.bind(item.monthHeader)
            }
            // A reused holder may still show six rows from an earlier month, so every row is
            // hidden first and only this month's weeks are shown again.
            containerView.weeksContainer.children.forEach { it.visibility = View.GONE }
            // Week index maps straight to the row created in init, so only six weeks have a row to
            // go into.
            item.weeks.forEachIndexed { index, weekModel ->
                (containerView.weeksContainer.getChildAt(index) as WeekView).apply {
                    visibility = View.VISIBLE
                    // The date goes up by one day per cell, so a row covers startDate through
                    // startDate plus six days, in whichever cell order applies.
                    var date = weekModel.startDate
                    // Day cells are filled from the right in RTL layouts
                    val daysRange = if (context.resources.getBoolean(R.bool.is_rtl)) 6 downTo 0 else 0..6
                    daysRange.forEach { i ->
                        val model = dayItemFactory.createModel(date, weekModel.month, calendarSettings, i)
                        // A cell that is not a BaseCalendarDayView is left unbound.
                        getChildAt(i).apply {
                            (this as? BaseCalendarDayView)?.bind(model)
                        }
                        date = date.plusDays(1)
                    }
                }
            }
            // This runs on every bind, including rebinds of the same month.
            calendarSettings.calendarDateSelector.externalActions.accept(CalendarViewAction.OnMonthShown(item.monthHeader.yearMonth))
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val layoutInflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // attachToRoot is false because RecyclerView attaches the item view itself.
        val view = layoutInflater.inflate(R.layout.item_calendar_month, parent, false)

        return ViewHolder(view, calendarSettings, dayItemFactory, monthHeaderItemFactory)
    }

    class ViewHolder(
            val containerView: View,
            val calendarSettings: CalendarSettings,
            val dayItemFactory: CalendarDayItemFactory<*, *>,
            monthHeaderItemFactory: MonthHeaderItemFactory<*>
    ) : RecyclerView.ViewHolder(containerView) {

        init {
            // Six rows are enough for any month; for example, a 31-day month that begins on the
            // last weekday spans six rows.
            repeat(6) {
                val container = containerView.weeksContainer
                val weekView = container.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE).let {
                    (it as LayoutInflater).inflate(R.layout.item_calendar_week, container, false)
                } as WeekView

                weekView.apply {
                    // Each week view shares the holder's settings and factory objects.
                    this.calendarSettings = this@ViewHolder.calendarSettings
                    this.dayItemFactory = this@ViewHolder.dayItemFactory
                    repeat(7) {
                        // The view is added before its params are read, so it already has the
                        // LinearLayout params its parent generated, which the cast below expects.
                        val dayView = (dayItemFactory.createView(context) as View).also { addView(it) }
                        (dayView.layoutParams as LinearLayout.LayoutParams).apply {
                            this.weight = 1f
                            this.width = calendarSettings.dayCellWidth
                            this.height = calendarSettings.dayCellHeight
                            // The changed params are assigned back so that the view's layout uses
                            // them.
                            dayView.layoutParams = this
                        }
                    }
                    requestLayout()
                }
                containerView.weeksContainer.addView(weekView)
            }

            // The header is created once here; onBindViewHolder later finds it as child 0 and
            // binds it.
            containerView.monthHeaderContainer.addView(monthHeaderItemFactory.createView(itemView.context) as View)
        }

    }
}
