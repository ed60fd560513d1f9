/*
 * Pairs the user-language filter view with its interactor: the view reports label clicks as filter
 * states and slider moves as doubles, and the interactor applies them and emits view models for
 * bindTo.
 */
package com.calbelor.ui.screen.filters.userlanguage

import cyvatix.common.mvp.MvpView
import com.calbelor.core.filters.filter.UserLanguageFilter
import com.calbelor.ui.screen.filters.FiltersItemModel
import com.calbelor.ui.view.recycler.ItemView
import io.reactivex.Observable

interface UserLanguageFilterContract {

  interface View : MvpView, ItemView<FiltersItemModel.UserLanguageFilter> {
    fun bindTo(viewModel: UserLanguageFilterViewModel)

    fun labelsClicks(): Observable<UserLanguageFilter.Params.State>
    fun sliderValueChanges(): Observable<Double>
  }

  interface Interactor {
    fun viewModel(): Observable<UserLanguageFilterViewModel>

    fun changeSliderValue(value: Double)
    fun changeState(state: UserLanguageFilter.Params.State)
  }
}
