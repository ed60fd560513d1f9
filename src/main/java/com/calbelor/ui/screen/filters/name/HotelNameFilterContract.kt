/*
 * Defines the contract between the hotel-name filter item's view and its interactor, which a
 * presenter wires together: the view emits click streams and renders view models.
 */
package com.calbelor.ui.screen.filters.name

import cyvatix.common.mvp.MvpView
import com.calbelor.ui.screen.filters.FiltersItemModel
import com.calbelor.ui.view.recycler.ItemView
import io.reactivex.Observable
import kotlin.Unit

interface HotelNameFilterContract {

    interface View : MvpView, ItemView<FiltersItemModel.HotelNameFilter> {
        fun bindTo(model: HotelNameFilterViewModel)
        fun viewClicks(): Observable<Unit>
        fun clearClicks(): Observable<Unit>
    }

    interface Interactor {
        fun viewModel(): Observable<HotelNameFilterViewModel>
        fun clear()
    }
}
