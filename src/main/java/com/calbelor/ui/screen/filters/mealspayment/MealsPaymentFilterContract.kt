/*
 * Declares the meals-and-payment filter pair. The interactor publishes view models and toggles
 * items by string id, while the view renders those models and emits the ids the user toggles.
 */
package com.calbelor.ui.screen.filters.mealspayment

import cyvatix.common.mvp.MvpView
import com.calbelor.ui.screen.filters.FiltersItemModel
import com.calbelor.ui.view.recycler.ItemView
import io.reactivex.Observable

interface MealsPaymentFilterContract {

    interface Interactor {
        fun viewModel(): Observable<MealsPaymentFilterViewModel>
        fun toggleItem(id: String)
    }

    interface View : MvpView, ItemView<FiltersItemModel.MealsPaymentFilter> {
        fun bindTo(viewModel: MealsPaymentFilterViewModel)
        fun toggleItem(): Observable<String>
    }
}
