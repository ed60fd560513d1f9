/*
 * Converts Constants.HighlightType to its constant name in lowercase, e.g. SOLDOUT becomes
 * "soldout".
 */
package com.calbelor.analytics

import com.calbelor.analytics.prefererences.values.ObjectTypedValue
import io.denison.typedvalue.KeyValueDelegate

class HighlightTypeValue internal constructor(
        delegate: KeyValueDelegate,
        key: String
) : ObjectTypedValue<Any>(delegate, key) {
    /**
     * Every constant, NONE included, gets a non-empty label. There is no else branch, so a new
     * HighlightType needs a case here before the code compiles.
     */
    override fun serialize(value: Any) = when (value as Constants.HighlightType) {
        Constants.HighlightType.DISCOUNT -> "discount"
        Constants.HighlightType.MOBILE -> "mobile"
        Constants.HighlightType.PRIVATE -> "private"
        Constants.HighlightType.SOLDOUT -> "soldout"
        Constants.HighlightType.NONE -> "none"
    }
}
