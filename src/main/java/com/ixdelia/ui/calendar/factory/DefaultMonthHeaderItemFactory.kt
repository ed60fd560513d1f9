/*
 * Builds a new DefaultMonthHeaderView from the given context on every createView call, for the
 * month titles.
 */
package com.ixdelia.ui.calendar.factory

import android.content.Context
import com.ixdelia.ui.calendar.view.DefaultMonthHeaderView

class DefaultMonthHeaderItemFactory : MonthHeaderItemFactory<DefaultMonthHeaderView> {

    override fun createView(context: Context) = DefaultMonthHeaderView(context)
}
