package com.calbelor.ui.screen.searchform.nested.calendar

import com.calbelor.sdk.model.params.CalendarData
import io.reactivex.Notification
import io.reactivex.functions.Consumer

/**
 * Stores every valid pick in the search form at once, so the form behind the picker shows it.
 */
class DatesChangeObserver(private val presenter: DatesPickerPresenter) : Consumer<Notification<CalendarData>> {

    override fun accept(notification: Notification<CalendarData>) {
        notification.value?.let { presenter.dataInteractor.updateData(it) }
    }
}
