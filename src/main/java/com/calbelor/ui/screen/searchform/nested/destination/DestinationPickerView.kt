/*
 * Sets out the destination picker's MVP view: it binds a view model, exposes query text and user
 * actions as Observables, and switches a loading state on or off.
 */
package com.calbelor.ui.screen.searchform.nested.destination

import cyvatix.common.mvp.MvpView

import com.calbelor.api.model.Coordinates
import com.calbelor.sdk.model.params.DestinationData

import io.reactivex.Observable

interface DestinationPickerView : MvpView {

    fun bindTo(viewModel: DestinationPickerViewModel)

    fun queryObservable(): Observable<String>

    fun actionObservable(): Observable<ViewAction>

    fun showLoading(isLoading: Boolean)

    /**
     * The adapter's relay sends DestinationClicked, UserLocationClicked and MapPointClicked.
     */
    sealed class ViewAction {
        data class DestinationClicked(val data: DestinationData) : ViewAction()
        data class UserLocationClicked(val coordinates: Coordinates?) : ViewAction()
        object MapPointClicked : ViewAction()
        // The query was cleared with the clear button.
        object ClearButtonClicked : ViewAction()
    }
}
