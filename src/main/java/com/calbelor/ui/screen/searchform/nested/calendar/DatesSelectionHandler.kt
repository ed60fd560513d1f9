package com.calbelor.ui.screen.searchform.nested.calendar

import com.calbelor.sdk.model.params.CalendarData

/**
 * The user has settled on the dates (already stored by DatesChangeObserver): the picker closes.
 */
class DatesSelectionHandler(private val presenter: DatesPickerPresenter) : (CalendarData) -> Unit {

    override fun invoke(dates: CalendarData) {
        presenter.router.router.back()
    }
}
