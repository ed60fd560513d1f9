/*
 * Defines the login screen's contract: setters the presenter calls for the network lists, title
 * tint, progress bar and toasts, plus a single Observable of user actions that carries clicks and
 * activity results back to the presenter.
 */
package cyvatix.profile.auth.impl

import android.content.Intent
import com.hannesdorfmann.mosby.mvp.MvpView
import io.reactivex.Observable

interface LoginView : MvpView {
    fun setUpShortAuthVariants(networks: List<String>)
    fun setUpFullAuthVariants(networks: List<String>)

    fun setUpTitle(isTintAvailable: Boolean)

    fun showProgressBar(animate: Boolean)
    fun hideProgressBar(animate: Boolean)

    fun showNoInternetToast()
    fun showLoginWasCancelledToast()
    fun showLoginSuccessToast()

    fun observeActions(): Observable<Action>

    sealed class Action {
        object LoadFullAuthVariantsClicked : Action()
        object ShowRulesClicked : Action()

        data class LoginButtonClicked(
            val networkKey: String
        ) : Action()

        // Carries the raw activity result, where data may be null; the presenter destructures it
        // in field order.
        data class OnActivityResult(
            val requestCode: Int,
            val resultCode: Int,
            val data: Intent?
        ) : Action()
    }
}
