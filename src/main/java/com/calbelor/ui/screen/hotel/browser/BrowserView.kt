package com.calbelor.ui.screen.hotel.browser

import cyvatix.common.mvp.MvpView
import com.calbelor.ui.screen.hotel.main.sharing.SharingViewModel
import io.reactivex.Observable

/**
 * The booking-site browser screen (BrowserFragment).
 */
interface BrowserView : MvpView {
    fun bindTo(browserViewModel: BrowserViewModel)
    /**
     * Screen events (BrowserEvent) and the web view's events (BrowserWebView.PageLoadingEvent,
     * LoadingProgressEvent) in one stream.
     */
    fun getEventStream(): Observable<Any>
    fun setHelpVisible(visible: Boolean)
    fun setShareEnabled(isEnabled: Boolean)
    fun setShareVisible(visible: Boolean)
    fun showInstantAppInstallPrompt()
    fun showShareChooser(model: SharingViewModel)
    fun showShareError()
    fun showShareLoading(show: Boolean)
}

/**
 * The screen's events, as the presenter reads them.
 */
val BrowserView.eventStream: Observable<Any>
    get() = getEventStream()
