/*
 * Turns a single tapped date into a CheckIn or CheckOut model, chosen by the fragment's type, and
 * publishes it through datesRelay; the fragment attaches this only for those two types.
 */
package com.calbelor.ui.screen.searchform.nested.calendar

import com.calbelor.ui.view.calendar.HLCalendarPickerView
import org.threeten.bp.LocalDate

class SingleDatePickerDateSelectedListener(
    private val fragment: DatesPickerFragment
) : HLCalendarPickerView.OnDateSelectedListener {

    override fun onDateSelected(date: LocalDate) {
        fragment.datesRelay.accept(
            when (fragment.type) {
                DatesPickerType.CHECK_IN -> DatesPickerView.DatesModel.CheckIn(date)
                DatesPickerType.CHECK_OUT -> DatesPickerView.DatesModel.CheckOut(date)
                else -> throw IllegalArgumentException("invalid single date type - ${fragment.type}")
            }
        )
    }

    /**
     * Unselecting publishes nothing, so the last published date stays in effect.
     */
    override fun onDateUnselected(date: LocalDate) {}
}
