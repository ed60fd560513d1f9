package com.calbelor.ui.screen.hotel.browser.help.external

/**
 * Subcomponent of the browser component for the open-in-external-browser dialog.
 */
interface ExternalBrowserComponent {
    fun presenter(): ExternalBrowserPresenter
}
