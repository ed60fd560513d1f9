/*
 * Sets the contract between the account screen's view and its presenter. The view reports user
 * input as an Observable of ViewAction and draws whatever flat list of ViewModel rows it is given
 * through bindTo. The GDPR error and starting an Intent are one-off commands.
 */
package com.calbelor.feature.profile.account

import android.content.Intent
import cyvatix.common.mvp.MvpView
import com.calbelor.ui.view.avatar.ProfileAvatarViewModel
import io.reactivex.Observable

interface AccountInfoMvpView : MvpView {

    fun observeViewActions(): Observable<ViewAction>

    fun bindTo(models: List<ViewModel>)

    fun showGdprError()

    fun startIntent(intent: Intent)

    sealed class ViewAction {
        // fileId is nullable here, although GdprModel.Result always holds a non-null one.
        data class DownloadGdprReportClicked(val fileId: String?) : ViewAction()
        object RequestGdprReportClicked : ViewAction()
        object RestartGdprReportClicked : ViewAction()
        object LogoutClicked : ViewAction()
        object DeleteAccountClicked : ViewAction()
    }

    sealed class ViewModel {
        data class SectionTitleModel(val text: String) : ViewModel()

        data class AvatarModel(val avatarViewModel: ProfileAvatarViewModel?) : ViewModel()

        /**
         * Sealing the class limits the GDPR row to exactly three states: Initial, Progress and
         * Result.
         */
        sealed class GdprModel : ViewModel() {
            object Initial : GdprModel()
            data class Progress(val retryAvailable: Boolean) : GdprModel()
            data class Result(val fileId: String) : GdprModel()
        }

        object LogoutModel : ViewModel()

        object DeleteAccountModel : ViewModel()
    }
}
