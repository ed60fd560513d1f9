/*
 * Defines the contract between the rate-us presenter and its view. The presenter calls the
 * commands, and user input flows back as ViewAction values, where only OnRated carries data.
 */
package com.calbelor.rateus

import android.content.Intent
import cyvatix.common.mvp.MvpView
import io.reactivex.Observable

interface RateUsMvpView : MvpView {

    fun starsMode(enabled: Boolean)

    fun showTitle(title: String)

    fun showConfirmButton(text: String)

    fun openGooglePlay()

    fun sendMessage(emailIntent: Intent)

    fun observeViewActions(): Observable<ViewAction>

    sealed class ViewAction {
        data class OnRated(val rating: Int) : ViewAction()
        object OnTouchedOutside : ViewAction()
        object OnConfirmed : ViewAction()
        object OnLaterClicked : ViewAction()
    }

}
