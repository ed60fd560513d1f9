package com.calbelor.ui.screen.searchform.nested.calendar

import com.calbelor.ui.Dialogs
import com.calbelor.ui.view.calendar.HLCalendarPickerView
import kotlinx.android.synthetic.main.hl_fragment_date_picker.*
import org.threeten.bp.LocalDate

class FullDatesPickerInactiveDaySelectedListener(
    private val fragment: DatesPickerFragment
) : HLCalendarPickerView.OnInactiveDaySelected {

    override fun onInactiveDaySelected(date: LocalDate, prevDates: List<LocalDate>) {
        Dialogs.showDatesPickerPreviousDayNoticeDialog(fragment.requireActivity()) {
            fragment.calendarView.apply {
                clearRangeState()
                clearOldSelections()
                validateAndUpdate()
                for (previouslySelectedDay in prevDates) {
                    selectDate(previouslySelectedDay)
                }
            }
            fragment.retainedSnapshot.selectedDates = prevDates
        }

        // Confirming keeps the tapped day, so it is stored at once; cancelling restores prevDates
        // in the calendar and in the snapshot alike.
        fragment.retainedSnapshot.selectedDates = listOf(date)
    }
}
