/*
 * Defines the MVP contract for the hotel amenities filter: the view renders a view model and emits
 * toggled item keys, which the interactor turns into filter toggles.
 */
package com.calbelor.ui.screen.filters.amenities.hotel

import cyvatix.common.mvp.MvpView

import com.calbelor.ui.screen.filters.FiltersItemModel
import com.calbelor.ui.view.recycler.ItemView

import io.reactivex.Observable

interface HotelAmenitiesFilterContract {

    interface View : MvpView, ItemView<FiltersItemModel.HotelAmenitiesFilter> {
        fun bindTo(model: HotelAmenitiesFilterViewModel)
        fun toggleItem(): Observable<String>
    }

    interface Interactor {
        fun viewModel(): Observable<HotelAmenitiesFilterViewModel>
        fun toggleItem(id: String)
    }
}
