/*
 * Sealed set of states for the hotel browser screen. Only DeeplinkLoading and ContentLoading carry
 * a placeholder, ContentLoading and Content carry an optional web view, and Error carries an
 * optional ErrorType.
 */
package com.calbelor.ui.screen.hotel.browser

import com.calbelor.ui.screen.hotel.Model
import com.calbelor.ui.screen.hotel.browser.view.appbar.AppBarViewModel
import com.calbelor.ui.screen.hotel.browser.view.placeholder.PlaceHolderViewModel
import com.calbelor.ui.screen.hotel.browser.view.webview.WebViewModel

sealed class BrowserViewModel : Model() {
    data class DeeplinkLoading(
        val appBarModel: AppBarViewModel?,
        val placeHolderViewModel: PlaceHolderViewModel
    ) : BrowserViewModel()

    data class ContentLoading(
        val appBarModel: AppBarViewModel?,
        val placeHolderViewModel: PlaceHolderViewModel,
        val webViewModel: WebViewModel?
    ) : BrowserViewModel()

    data class Content(
        val appBarModel: AppBarViewModel?,
        val webViewModel: WebViewModel?
    ) : BrowserViewModel()

    data class Error(val type: ErrorType?) : BrowserViewModel()

    /**
     * Error's type is nullable, so consumers must also handle a missing type.
     */
    enum class ErrorType { INVALID_DEEPLINK, GENERAL }
}
