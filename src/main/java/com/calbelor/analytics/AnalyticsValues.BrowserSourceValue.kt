/*
 * Labels a BrowserSource with snake_case text and keeps the last source it labelled in a public
 * field that other code can read.
 */
package com.calbelor.analytics

import com.calbelor.analytics.prefererences.values.ObjectTypedValue
import com.calbelor.ui.screen.hotel.browser.BrowserSource
import io.denison.typedvalue.KeyValueDelegate

class BrowserSourceValue internal constructor(
        delegate: KeyValueDelegate,
        key: String
) : ObjectTypedValue<Any>(delegate, key) {

    /**
     * Stays null until the first successful serialize call, and each later call overwrites it.
     */
    var source: BrowserSource? = null

    override fun serialize(value: Any): String {
        val source = value as BrowserSource
        return when (source) {
            BrowserSource.BEST_OFFER -> "best_offer"
            BrowserSource.RATES -> "rates"
            BrowserSource.REVIEW -> "review"
        }.also { this.source = source }
    }
}
