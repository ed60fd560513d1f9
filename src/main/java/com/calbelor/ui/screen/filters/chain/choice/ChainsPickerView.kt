package com.calbelor.ui.screen.filters.chain.choice

import cyvatix.common.mvp.MvpView
import com.calbelor.ui.screen.filters.widget.multichoice.MultiChoiceFilterModel
import com.calbelor.ui.screen.filters.widget.multichoice.item.MultiChoiceItemView
import io.reactivex.Observable

/**
 * The chains picker screen: a multi-choice list and the stream of its row clicks.
 */
internal interface ChainsPickerView : MvpView {
    val itemsClicks: Observable<MultiChoiceItemView.OnItemClick>

    fun bindTo(viewModel: MultiChoiceFilterModel.Initialized)
}
