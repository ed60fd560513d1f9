package com.calbelor.ui.screen.hotel.browser.help

/**
 * Subcomponent of the browser component for the help sheet.
 */
interface BrowserHelpComponent {
    fun presenter(): BrowserHelpPresenter
}
