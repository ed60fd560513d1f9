/*
 * Lists the six feedback choices of the browser help sheet as singleton objects, which
 * BrowserHelpMvpView.getActions emits.
 */
package com.calbelor.ui.screen.hotel.browser.help

/**
 * What the user reports about a booking page.
 */
sealed class BrowserFeedbackType {
    object WrongPriceClicked : BrowserFeedbackType()
    object OfferOutdatedClicked : BrowserFeedbackType()
    object GateComplicatedClicked : BrowserFeedbackType()
    object BookingErrorClicked : BrowserFeedbackType()
    object LoadingErrorClicked : BrowserFeedbackType()
    object SupportClicked : BrowserFeedbackType()
}
