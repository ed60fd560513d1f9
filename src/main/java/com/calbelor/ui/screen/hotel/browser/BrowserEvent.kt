package com.calbelor.ui.screen.hotel.browser

/**
 * User events of the booking-site browser screen.
 */
sealed class BrowserEvent {
    object OnBackPressed : BrowserEvent()
    object OnErrorShown : BrowserEvent()
    object OnHelpClicked : BrowserEvent()
    object OnShareClicked : BrowserEvent()
}
