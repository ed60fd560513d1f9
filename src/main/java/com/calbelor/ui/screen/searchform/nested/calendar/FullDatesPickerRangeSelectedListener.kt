/*
 * Reacts to a finished range on the calendar. An invalid range shows a toast and publishes
 * INVALID_DATES_MODEL. A valid range blocks further touches and publishes a Full model. The
 * snapshot stores the pair in both cases, so bindTo restores it.
 */
package com.calbelor.ui.screen.searchform.nested.calendar

import android.view.MotionEvent
import android.view.View
import android.widget.Toast
import com.calbelor.ui.view.calendar.HLCalendarPickerView
import kotlinx.android.synthetic.main.hl_fragment_date_picker.*
import org.threeten.bp.LocalDate
import ru.cyvatix.core.R

class FullDatesPickerRangeSelectedListener(
    private val fragment: DatesPickerFragment
) : HLCalendarPickerView.OnRangeSelectedListener {

    override fun onRangeSelected(startDate: LocalDate, finishDate: LocalDate, rangeIsValid: Boolean) {
        if (!rangeIsValid) {
            val context = fragment.requireContext()
            Toast.makeText(
                context.applicationContext,
                context.getString(R.string.hl_calendar_invalid_range),
                Toast.LENGTH_SHORT
            ).show()
            fragment.datesRelay.accept(DatesPickerView.INVALID_DATES_MODEL)
        } else {
            // Once a valid range is set, touches stop reaching the calendar until another touch
            // listener replaces this one.
            fragment.calendarView.setOnTouchListener(FullDatesPickerRangeTouchListener)
            fragment.datesRelay.accept(DatesPickerView.DatesModel.Full(startDate, finishDate))
        }

        // Runs in both branches, so even an invalid pair is restored by bindTo.
        fragment.retainedSnapshot.selectedDates = listOf(startDate, finishDate)
    }
}

// Consumes further touches on the calendar once a valid range is picked
private object FullDatesPickerRangeTouchListener : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean = true
}
