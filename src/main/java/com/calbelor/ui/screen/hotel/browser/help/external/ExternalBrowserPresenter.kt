/*
 * Reacts to the external-browser dialog's actions. Confirming logs an analytics event, starts
 * forwarding links from the browser repository to the router on the UI thread, and closes the
 * dialog, while cancelling only closes it. Subscriptions end when the view detaches.
 */
package com.calbelor.ui.screen.hotel.browser.help.external

import cyvatix.common.mvp.presenter.BasePresenter
import com.calbelor.ui.screen.hotel.analytics.HotelAnalytics
import com.calbelor.ui.screen.hotel.analytics.HotelAnalyticsEvent
import com.calbelor.ui.screen.hotel.browser.BrowserRepository
import com.calbelor.ui.screen.hotel.browser.BrowserRouter
import com.ixdelia.utils.rx.RxSchedulers
import timber.log.Timber

class ExternalBrowserPresenter(
    private val analytics: HotelAnalytics,
    private val browserRepository: BrowserRepository,
    private val router: BrowserRouter,
    private val rxSchedulers: RxSchedulers
) : BasePresenter<ExternalBrowserView>() {

    override fun attachView(view: ExternalBrowserView) {
        super.attachView(view)
        view.viewActions.subscribeUntilDetach(onNext = { viewAction ->
            when (viewAction) {
                ExternalBrowserView.ViewAction.OnConfirmClicked -> {
                    analytics.sendEvent(HotelAnalyticsEvent.OnExternalBrowserOpened)
                    // A new subscription is made on each confirm, and router calls run on the UI
                    // scheduler. Errors are only logged.
                    browserRepository.linkRelay
                        .observeOn(rxSchedulers.ui())
                        .subscribeUntilDetach(onNext = router::openExternalBrowser, onError = {
                            Timber.e(it)
                        })
                    // this.view is the presenter's current view, not the attachView argument, and
                    // it may be null once the view has detached.
                    this.view?.dismiss()
                }
                ExternalBrowserView.ViewAction.OnCancelClicked -> {
                    this.view?.dismiss()
                }
                ExternalBrowserView.ViewAction.OnDismissed -> {
                }
            }
        }, onError = { e ->
            Timber.w(e)
        })
    }
}
