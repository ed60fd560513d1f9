package com.calbelor.ui.screen.hotel.browser

import cyvatix.common.mvp.MvpView
import com.calbelor.ui.screen.hotel.main.sharing.SharingViewModel
import io.reactivex.Observable

/**
 * The booking-site browser screen (BrowserFragment).
 */
interface BrowserView : MvpView {
    fun bindTo(browserViewModel: BrowserViewModel)
    fun getEventStream(): Observable<BrowserEvent>
    fun setHelpVisible(visible: Boolean)
    fun setShareVisible(visible: Boolean)
    fun showInstantAppInstallPrompt()
    fun showShareChooser(model: SharingViewModel)
    fun showShareError()
    fun showShareLoading(show: Boolean)
}
