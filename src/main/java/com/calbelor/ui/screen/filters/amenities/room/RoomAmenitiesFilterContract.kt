/*
 * Defines the room amenities filter's view and interactor. The view binds view models and emits
 * the key of each item the user toggles, and the interactor takes those keys back and supplies the
 * stream of view models.
 */
package com.calbelor.ui.screen.filters.amenities.room

import cyvatix.common.mvp.MvpView

import com.calbelor.ui.screen.filters.FiltersItemModel
import com.calbelor.ui.view.recycler.ItemView

import io.reactivex.Observable

interface RoomAmenitiesFilterContract {

    interface View : MvpView, ItemView<FiltersItemModel.RoomAmenitiesFilter> {

        fun bindTo(model: RoomAmenitiesFilterViewModel)

        fun toggleItem(): Observable<String>
    }

    interface Interactor {
        fun toggleItem(id: String)
        fun viewModel(): Observable<RoomAmenitiesFilterViewModel>
    }
}
