/*
 * The view renders a multi-choice model and reports filter-tag clicks. The interactor streams that
 * model, resets the agency filters and toggles single items.
 */
package com.calbelor.ui.screen.filters.agencies

import cyvatix.common.mvp.MvpView
import com.calbelor.ui.screen.filters.FiltersItemModel
import com.calbelor.ui.screen.filters.widget.multichoice.MultiChoiceFilterModel
import com.calbelor.ui.view.recycler.ItemView
import io.reactivex.Observable

interface AgenciesFilterContract {
    interface View : MvpView, ItemView<FiltersItemModel.AgenciesFilter> {
        fun bindTo(model: MultiChoiceFilterModel)
        fun filterTagClicks(): Observable<Unit>
    }

    interface Interactor {
        val viewModel: Observable<MultiChoiceFilterModel>

        fun resetFilters()

        fun toggleItem(item: MultiChoiceFilterModel.Item)
    }
}
