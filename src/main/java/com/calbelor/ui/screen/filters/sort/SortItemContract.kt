/*
 * Declares the contracts for the sort row in the filters list: the view emits row and tag clicks
 * and binds view models, while the interactor supplies those models and resets sorting.
 */
package com.calbelor.ui.screen.filters.sort

import cyvatix.common.mvp.MvpView
import com.calbelor.ui.screen.filters.FiltersItemModel
import com.calbelor.ui.view.recycler.ItemView
import io.reactivex.Observable

interface SortItemContract {
    interface View : MvpView, ItemView<FiltersItemModel.SortItem> {
        fun viewClicks(): Observable<Unit>
        fun filterTagClicks(): Observable<Unit>
        fun bindTo(viewModel: SortItemViewModel)
    }

    interface Interactor {
        fun viewModel(): Observable<SortItemViewModel>
        fun resetFilters()
    }
}
