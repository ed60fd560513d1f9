/*
 * Contract between the restore-filters item view and its presenter: the view renders a restore
 * view model and emits a stream of user actions, and a restore click is the only action.
 */
package com.calbelor.ui.screen.filters.restore

import cyvatix.common.mvp.MvpView

import com.calbelor.ui.screen.filters.FiltersItemModel
import com.calbelor.ui.view.recycler.ItemView

import io.reactivex.Observable

interface RestoreFiltersContract {

    interface View : MvpView, ItemView<FiltersItemModel.RestoreFilters> {
        fun bindTo(model: RestoreFiltersViewModel)
        fun observeViewActions(): Observable<ViewAction>
    }

    sealed class ViewAction {
        object OnRestoreClicked : ViewAction()
    }
}
