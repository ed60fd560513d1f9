/*
 * Defines what the search results list screen offers its MVP presenter: a stream of user actions
 * typed as Any, so it can carry ViewAction values and other events, a bindTo call that renders
 * Content items with a swipe hint flag, and commands for filters, sort, selection and the
 * favorites dialog.
 */
package com.calbelor.ui.screen.search.list

import cyvatix.common.mvp.MvpView
import com.calbelor.sdk.model.GodHotel
import com.calbelor.ui.view.hotel.HotelListItemViewModel
import io.reactivex.Observable

interface ResultsListView : MvpView {

    fun observeViewActions(): Observable<Any>

    fun bindTo(viewModel: ViewModel)

    fun handleFiltersChanged()

    fun handleSortChanged()

    fun selectHotel(position: Int)

    fun handleSelectionReset()

    fun showDeleteFromFavoritesDialog(item: HotelListItemViewModel)

    fun disableSwipeAnimation()

    sealed class ViewAction {
        data class ListScrolled(val impressions: List<Pair<Int, GodHotel>>) : ViewAction()
        data class OnRemoveFromFavoritesConfirm(val model: HotelListItemViewModel) : ViewAction()
    }

    sealed class ViewModel {
        data class Content(
            val items: List<Any>,
            val showSwipeHintAnimation: Boolean
        ) : ViewModel()
    }
}
