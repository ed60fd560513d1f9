/*
 * Contract for the dates picker: the presenter binds a DatesModel into the view and reads
 * selections back as a stream of the same models.
 */
package com.calbelor.ui.screen.searchform.nested.calendar

import cyvatix.common.mvp.MvpView
import io.reactivex.Observable
import org.threeten.bp.LocalDate

interface DatesPickerView : MvpView {

    sealed class DatesModel {
        data class CheckIn(
            val checkIn: LocalDate,
        ) : DatesModel()

        data class CheckOut(
            val checkOut: LocalDate,
            val minDate: LocalDate? = null,
        ) : DatesModel()

        data class Full(
            val checkIn: LocalDate,
            val checkOut: LocalDate,
        ) : DatesModel()
    }

    fun bindTo(model: DatesModel)

    fun selectedDatesObservable(): Observable<DatesModel>

    companion object {
        // It is compared by value as a data class, so any Full with both dates at LocalDate.MIN
        // counts as this sentinel.
        val INVALID_DATES_MODEL =
            DatesModel.Full(LocalDate.MIN, LocalDate.MIN)
    }
}
