package ru.cyvatix.screen.history.view

import com.hannesdorfmann.mosby.mvp.MvpView
import ru.cyvatix.screen.history.model.HistoryViewModel

/**
 * What the screen shows, as its presenter asks for it.
 */
interface HistoryMvpView : MvpView {

    fun onOutdatedItemSelected(selectedItem: Int)
    fun removeHistoryItem(viewModel: HistoryViewModel, position: Int)
    fun setData(historyViewModel: HistoryViewModel)
    fun showEmptyView()
    fun showHistoryRemoveError()
    fun showNoInternetMessage()
}
