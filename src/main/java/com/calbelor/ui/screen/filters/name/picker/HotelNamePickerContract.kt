package com.calbelor.ui.screen.filters.name.picker

import cyvatix.common.mvp.MvpView
import io.reactivex.Observable

interface HotelNamePickerContract {

    /**
     * The hotel-name search of the filters: a query field with suggestions.
     */
    interface View : MvpView {
        fun bindTo(model: HotelNamePickerViewModel)

        fun queryChanges(): Observable<String>

        fun querySubmits(): Observable<String>
    }

    interface Interactor {
        fun viewModel(queryChanges: Observable<String>, querySubmits: Observable<String>): Observable<HotelNamePickerViewModel>
    }
}
