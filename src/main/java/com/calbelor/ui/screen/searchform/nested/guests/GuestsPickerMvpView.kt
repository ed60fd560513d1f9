/*
 * Declares the guests picker view contract: the presenter pushes GuestsData in through bindTo and
 * listens to user actions from observeActions.
 */
package com.calbelor.ui.screen.searchform.nested.guests

import cyvatix.common.mvp.MvpView
import com.calbelor.sdk.model.params.GuestsData
import io.reactivex.Observable

interface GuestsPickerMvpView : MvpView {

    fun bindTo(data: GuestsData)

    fun observeActions(): Observable<Action>

    sealed class Action {
        object ApplyClicked : Action()
        // The data is nullable, so a change may carry no guests data.
        data class GuestsDataChanged(val data: GuestsData?) : Action()
    }
}
