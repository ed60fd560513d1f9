/*
 * Declares the MVP contract for the districts filter: the view renders a MultiChoiceFilterModel
 * and reports tag clicks, and the interactor streams that model, resets the filters and toggles
 * single items.
 */
package com.calbelor.ui.screen.filters.districts

import cyvatix.common.mvp.MvpView
import com.calbelor.ui.screen.filters.FiltersItemModel
import com.calbelor.ui.screen.filters.widget.multichoice.MultiChoiceFilterModel
import com.calbelor.ui.view.recycler.ItemView
import io.reactivex.Observable

interface DistrictsFilterContract {

    interface View : MvpView, ItemView<FiltersItemModel.DistrictsFilter> {

        fun bindTo(model: MultiChoiceFilterModel)

        fun filterTagClicks(): Observable<Unit>
    }

    interface Interactor {

        val viewModel: Observable<MultiChoiceFilterModel>

        fun resetFilters()

        fun toggleItem(item: MultiChoiceFilterModel.Item)
    }

    companion object {

        /**
         * Key of the synthetic select-all item; every district item uses its numeric district id
         * as its key instead.
         */
        const val SELECT_ALL_FILTER_KEY = "key_select_all"
    }
}
