/*
 * Handles logout button taps. Without internet it sends a no-connection event and shows a toast.
 * Otherwise it shows the progress state and signs out of the social network. It then clears the
 * subscriptions tab back stack and runs the interactor's logout on the io scheduler, reporting the
 * result on the main thread through setAuthorized.
 */
package cyvatix.profile.old.view.header

import android.view.View

import cyvatix.common.ui.util.MonkeySafeClickListener
import cyvatix.profile.old.presenter.ProfileHeaderPresenter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import ru.cyvatix.navigation.SubscriptionsTab

class ProfileHeaderLogoutClickListener(private val header: ProfileHeader) :
    MonkeySafeClickListener() {

    override fun onSafeClick(v: View) {
        val presenter = header.presenter as ProfileHeaderPresenter
        if (!presenter.loginInteractor.isInternetAvailable()) {
            presenter.statsInteractor.sendNoConnectionEvent()
            presenter.view.showNoInternetToast()
        } else {
            presenter.view.showLogoutProgress()
            val router = presenter.router
            val socialNetwork = presenter.socialNetworksLocator
                .getNetworkByCode(presenter.profileStorage.socialNetwork)
            // The social network sign-out is skipped when the router has no activity.
            router.activity()?.let { socialNetwork.logout(it) }

            router.appRouter.clearTabBackStack(SubscriptionsTab)
            presenter.manageSubscription(
                presenter.loginInteractor.logout()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { presenter.view.setAuthorized(false, "") },
                        { presenter.view.setAuthorized(true, header.socialNetwork) }
                    )
            )
        }
    }
}
