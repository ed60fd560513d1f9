/*
 * Converts a BrowserFeedbackType into a hyphenated label and drops the "Clicked" suffix from each
 * name, e.g. WrongPriceClicked becomes "wrong-price".
 */
package com.calbelor.analytics

import com.calbelor.analytics.prefererences.values.ObjectTypedValue
import com.calbelor.ui.screen.hotel.browser.help.BrowserFeedbackType
import io.denison.typedvalue.KeyValueDelegate

class BrowserFeedbackValue internal constructor(
        delegate: KeyValueDelegate,
        key: String
) : ObjectTypedValue<Any>(delegate, key) {

    /**
     * There is no else branch, so the when must cover every BrowserFeedbackType, and a new type
     * won't compile until it gets a label. An argument of any other class throws
     * ClassCastException at the cast.
     */
    override fun serialize(value: Any) = when (value as BrowserFeedbackType) {
        BrowserFeedbackType.WrongPriceClicked -> "wrong-price"
        BrowserFeedbackType.OfferOutdatedClicked -> "offer-outdated"
        BrowserFeedbackType.GateComplicatedClicked -> "gate-complicated"
        BrowserFeedbackType.BookingErrorClicked -> "booking-error"
        BrowserFeedbackType.LoadingErrorClicked -> "loading-error"
        BrowserFeedbackType.SupportClicked -> "support"
    }
}
