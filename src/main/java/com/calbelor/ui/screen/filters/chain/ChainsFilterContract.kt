/*
 * Sets the contract for the chains filter: the view draws a MultiChoiceFilterModel and reports tag
 * clicks, while the interactor publishes that model and changes the chain filters.
 */
package com.calbelor.ui.screen.filters.chain

import cyvatix.common.mvp.MvpView

import com.calbelor.ui.screen.filters.FiltersItemModel
import com.calbelor.ui.screen.filters.widget.multichoice.MultiChoiceFilterModel
import com.calbelor.ui.view.recycler.ItemView

import io.reactivex.Observable

import kotlin.Unit

interface ChainsFilterContract {

    interface View : MvpView, ItemView<FiltersItemModel.ChainsFilter> {
        fun bindTo(model: MultiChoiceFilterModel)

        fun filterTagClicks(): Observable<Unit>
    }

    interface Interactor {
        val viewModel: Observable<MultiChoiceFilterModel>

        fun resetFilters()

        fun toggleItem(item: MultiChoiceFilterModel.Item)
    }
}
