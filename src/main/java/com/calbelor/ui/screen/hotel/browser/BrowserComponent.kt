package com.calbelor.ui.screen.hotel.browser

import com.calbelor.ui.screen.hotel.browser.help.BrowserHelpComponent
import com.calbelor.ui.screen.hotel.browser.help.external.ExternalBrowserComponent
import com.calbelor.ui.screen.hotel.main.sharing.SharingDelegate

/**
 * Subcomponent of the hotel component for the booking-site browser (DaggerHotelComponent
 * implements it).
 */
interface BrowserComponent {
    fun browserHelpComponent(): BrowserHelpComponent
    fun externalBrowserComponent(): ExternalBrowserComponent
    fun presenter(): BrowserPresenter
    fun router(): BrowserRouter
    fun sharingDelegate(): SharingDelegate

    interface Builder {
        fun browserDataModule(browserDataModule: BrowserDataModule): Builder
        fun build(): BrowserComponent
    }

    /** Carries the page to open into the component. */
    class BrowserDataModule(@JvmField val browserData: BrowserData)
}
