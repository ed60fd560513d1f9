/*
 * Contract between the vibe filter view, which emits the code of each toggled item, and the
 * interactor, which flips that item and publishes view models for the view to bind.
 */
package com.calbelor.ui.screen.filters.vibe

import cyvatix.common.mvp.MvpView

import com.calbelor.ui.screen.filters.FiltersItemModel
import com.calbelor.ui.view.recycler.ItemView

import io.reactivex.Observable

interface VibeFilterContract {

    interface Interactor {
        fun viewModel(): Observable<VibeFilterViewModel>
        fun toggleItem(filterId: String)
    }

    interface View : MvpView, ItemView<FiltersItemModel.VibeFilter> {
        fun bindTo(model: VibeFilterViewModel)
        fun toggleItem(): Observable<String>
    }
}
