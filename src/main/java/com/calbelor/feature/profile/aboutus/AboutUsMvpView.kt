/*
 * The about-us view, whose only action is a tap on the license entry.
 */
package com.calbelor.feature.profile.aboutus

import cyvatix.common.mvp.MvpView
import io.reactivex.Observable

interface AboutUsMvpView : MvpView {

    fun observeViewActions(): Observable<ViewAction>

    sealed class ViewAction {
        object LicenseClicked : ViewAction()
    }
}
