package com.ixdelia.ui.calendar.factory

import android.content.Context
import com.ixdelia.ui.calendar.view.MonthHeaderView

/**
 * Makes the view of the month titles.
 */
interface MonthHeaderItemFactory<V : MonthHeaderView> {

    fun createView(context: Context): V
}
