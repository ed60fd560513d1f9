/*
 * Labels where a select action came from.
 */
package com.calbelor.analytics

import com.calbelor.analytics.prefererences.values.ObjectTypedValue
import com.calbelor.ui.screen.hotel.analytics.SelectSource
import io.denison.typedvalue.KeyValueDelegate

class SelectReferrerValue internal constructor(
        delegate: KeyValueDelegate,
        key: String
) : ObjectTypedValue<Any>(delegate, key) {
    /**
     * BOTTOM_BUTTON becomes "action-button", while RATES and REVIEW keep their lowercase names.
     * There is no else branch, so a new SelectSource needs a branch.
     */
    override fun serialize(value: Any) = when (value as SelectSource) {
        SelectSource.BOTTOM_BUTTON -> "action-button"
        SelectSource.RATES -> "rates"
        SelectSource.REVIEW -> "review"
    }
}
