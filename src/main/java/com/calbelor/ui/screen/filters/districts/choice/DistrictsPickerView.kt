package com.calbelor.ui.screen.filters.districts.choice

import cyvatix.common.mvp.MvpView
import com.calbelor.ui.screen.filters.widget.multichoice.MultiChoiceFilterModel
import com.calbelor.ui.screen.filters.widget.multichoice.item.MultiChoiceItemView
import io.reactivex.Observable

/**
 * The districts picker screen: a multi-choice list and the stream of its row clicks.
 */
interface DistrictsPickerView : MvpView {
    fun getItemsClicks(): Observable<MultiChoiceItemView.OnItemClick>

    fun bindTo(viewModel: MultiChoiceFilterModel.Initialized)
}
