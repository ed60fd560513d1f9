/*
 * Defines the contract between the search screen's presenter and its view. The view reports user
 * input as a stream of ViewAction values. The presenter pushes progress, search parameters, the
 * results mode, empty or error outcomes and filter availability back through the bind, show and
 * apply methods.
 */
package com.calbelor.ui.screen.search

import cyvatix.common.mvp.MvpView
import com.calbelor.sdk.model.SearchParams
import io.reactivex.Observable

interface SearchScreenView : MvpView {

    sealed class ViewAction {
        object OnStateSwitchClicked : ViewAction()
        object OnSortClicked : ViewAction()
        object OnFiltersClicked : ViewAction()
        data class OnSearchFormRequested(val fromBack: Boolean) : ViewAction()
        object OnBackPressed : ViewAction()
        data class OnDismissSearch(val fromBack: Boolean = false) : ViewAction()
    }

    /**
     * Results splits into List and Map so bindState can switch between the two result modes, while
     * Progress stands apart from both.
     */
    sealed class State {
        sealed class Results : State() {
            object List : Results()
            object Map : Results()
        }

        object Progress : State()
    }

    fun observeViewActions(): Observable<ViewAction>

    fun bindProgress(progress: Float)

    fun bindState(state: State, animated: Boolean)

    fun bindSearchParams(searchParams: SearchParams)

    fun bindEmptyResults()

    fun bindError(error: Throwable)

    fun showIncompleteSearchFiltersMessage()

    fun showIncompleteSearchSortMessage()

    fun showIncompleteSearchMapMessage()

    fun applyFiltersState(isFiltersEnabled: Boolean, isFiltersVisible: Boolean)
}
