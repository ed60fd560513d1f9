/*
 * Declares the profile screen's view contract: the view emits user input through viewActions,
 * renders whatever ProfileViewModel is passed to bindTo, and treats the remaining methods as
 * one-off commands.
 */
package com.calbelor.feature.profile.main

import android.content.Intent
import cyvatix.common.mvp.MvpView
import io.reactivex.Observable

interface ProfileMvpView : MvpView {

    fun viewActions(): Observable<ViewAction>

    fun bindTo(viewModel: ProfileViewModel)

    fun showSearchPrefsChangedNotification()

    fun toGooglePlay()

    fun sendFeedbackEmail(intent: Intent)

    /**
     * Item-click actions carry the clicked item model, while the object cases carry no data, so
     * every emission of one is the same instance.
     */
    sealed class ViewAction {
        data class OnPreferenceItemClicked(val item: ProfileItemModel.PreferenceItemModel) : ViewAction()
        data class OnCheckablePreferenceItemClicked(val item: ProfileItemModel.CheckablePreferenceItemModel) : ViewAction()
        data class OnActionButtonItemClicked(val item: ProfileItemModel.ActionButtonItemModel) : ViewAction()
        object OnLoginClicked : ViewAction()
        object OnProfileSettingsClicked : ViewAction()
        object OnRestartSearchRequested : ViewAction()
    }

    data class ProfileViewModel(val items: List<ProfileItemModel>)
}
