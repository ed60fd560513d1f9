/*
 * Once a view is attached, reacts to the about-us view's actions by opening the license screen as
 * an overlay through the router.
 */
package com.calbelor.feature.profile.aboutus

import cyvatix.common.mvp.presenter.BasePresenter
import cyvatix.common.navigation.AppRouter
import com.calbelor.feature.profile.license.LicenseFragment
import timber.log.Timber

class AboutUsPresenter(private val appRouter: AppRouter) : BasePresenter<AboutUsMvpView>() {

    override fun attachView(view: AboutUsMvpView) {
        super.attachView(view)

        view.observeViewActions()
            .subscribeUntilDetach(
                onNext = { action ->
                    when (action) {
                        AboutUsMvpView.ViewAction.LicenseClicked -> {
                            // A new LicenseFragment is built on every click. Errors from the
                            // action stream are only logged, not rethrown.
                            appRouter.openOverlay(LicenseFragment())
                        }
                    }
                },
                onError = { throwable ->
                    Timber.w(throwable)
                }
            )
    }
}
