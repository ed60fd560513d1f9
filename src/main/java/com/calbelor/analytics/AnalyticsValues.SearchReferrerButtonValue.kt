/*
 * Converts the button that started a search into its constant name in lowercase.
 */
package com.calbelor.analytics

import com.calbelor.analytics.prefererences.values.ObjectTypedValue
import io.denison.typedvalue.KeyValueDelegate

class SearchReferrerButtonValue internal constructor(
        delegate: KeyValueDelegate,
        key: String
) : ObjectTypedValue<Any>(delegate, key) {
    /**
     * Each of the five constants, NONE and OTHER included, gets its own non-empty label, e.g.
     * BOTTOMBAR becomes "bottombar". There is no else branch, so a new button needs a branch.
     */
    override fun serialize(value: Any) = when (value as Constants.SearchReferrerButton) {
        Constants.SearchReferrerButton.TOOLBAR -> "toolbar"
        Constants.SearchReferrerButton.BOTTOMBAR -> "bottombar"
        Constants.SearchReferrerButton.HARDWARE -> "hardware"
        Constants.SearchReferrerButton.NONE -> "none"
        Constants.SearchReferrerButton.OTHER -> "other"
    }
}
