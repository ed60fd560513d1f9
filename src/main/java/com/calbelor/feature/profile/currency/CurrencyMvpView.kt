/*
 * Sets the contract between the currency screen and its presenter. The view renders one of three
 * states, Loading, Error or Content with the items and their highlight count, and emits user
 * actions as ViewAction values.
 */
package com.calbelor.feature.profile.currency

import cyvatix.common.mvp.MvpView

import com.calbelor.feature.profile.currency.item.CurrencyItemModel
import com.calbelor.ui.view.recycler.ItemView

import io.reactivex.Observable

interface CurrencyMvpView : MvpView,
        ItemView<CurrencyMvpView.ViewModel> {

    fun observeViewActions(): Observable<ViewAction>

    sealed class ViewModel {
        object Loading : ViewModel()
        object Error : ViewModel()
        data class Content(val data: List<CurrencyItemModel>, val highlightCount: Int) : ViewModel()
    }

    sealed class ViewAction {
        object RetryClicked : ViewAction()
        data class ItemSelected(val item: CurrencyItemModel) : ViewAction()
    }

}
