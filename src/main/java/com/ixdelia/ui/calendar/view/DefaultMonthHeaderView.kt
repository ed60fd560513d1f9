/*
 * Month header row that inflates its layout into itself. On bind, it shows the month's display
 * name, capitalized, in one text view and the year as a number in another.
 */
package com.ixdelia.ui.calendar.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.ixdelia.ui.calendar.model.MonthHeaderItem
import kotlinx.android.synthetic.main.item_calendar_month_header.view.*
import okio.getDisplayName
import ru.cyvatix.core.R

class DefaultMonthHeaderView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, null, defStyle), MonthHeaderView {

    init {
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.item_calendar_month_header, this, true) as DefaultMonthHeaderView
    }

    override fun bind(model: MonthHeaderItem) {
        // capitalize changes only the first character, so the rest of the display name keeps its
        // case.
        monthTextView.text = model.yearMonth.month.getDisplayName().capitalize()
        yearTextView.text = model.yearMonth.year.toString()
    }
}
