package com.calbelor.ui.screen.searchform.nested.calendar

import com.calbelor.sdk.model.params.CalendarData
import com.calbelor.ui.screen.searchform.nested.calendar.DatesPickerView.DatesModel
import io.reactivex.functions.Function

/**
 * Turns a picked date (or range) into the form's dates. A single check-in keeps the current
 * check-out when it still follows it within the picker's 30 nights, else the stay becomes one
 * night; a single check-out keeps the current check-in.
 */
class DatesModelMapper(private val presenter: DatesPickerPresenter) : Function<DatesModel, CalendarData> {

    override fun apply(model: DatesModel): CalendarData {
        val current = presenter.dataInteractor.getDateRange()
        return when (model) {
            is DatesModel.CheckIn -> {
                val checkOut = current.checkOut.takeIf {
                    it.isAfter(model.checkIn) && !it.isAfter(model.checkIn.plusDays(MAX_NIGHTS))
                } ?: model.checkIn.plusDays(1)
                CalendarData(model.checkIn, checkOut)
            }
            is DatesModel.CheckOut -> CalendarData(current.checkIn, model.checkOut)
            is DatesModel.Full -> CalendarData(model.checkIn, model.checkOut)
        }
    }

    private companion object {
        // The check-out picker offers 30 days after check-in (DatesPickerFragment.bindTo).
        const val MAX_NIGHTS = 30L
    }
}
