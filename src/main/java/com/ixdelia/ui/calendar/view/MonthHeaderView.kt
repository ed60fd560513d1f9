package com.ixdelia.ui.calendar.view

import com.ixdelia.ui.calendar.model.MonthHeaderItem

/**
 * A view that shows the title of one month.
 */
interface MonthHeaderView {

    fun bind(model: MonthHeaderItem)
}
