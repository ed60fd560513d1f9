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
        }

        // This is stored at once, not in the dialog callback, so the snapshot holds the tapped day
        // while the calendar restores prevDates.
        fragment.retainedSnapshot.selectedDates = listOf(date)
    }
}
