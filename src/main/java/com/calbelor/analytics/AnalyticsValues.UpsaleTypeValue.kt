/*
 * Converts Constants.UpsaleType into a lowercase label.
 */
package com.calbelor.analytics

import com.calbelor.analytics.prefererences.values.ObjectTypedValue
import io.denison.typedvalue.KeyValueDelegate

class UpsaleTypeValue internal constructor(
        delegate: KeyValueDelegate,
        key: String
) : ObjectTypedValue<Any>(delegate, key) {
    override fun serialize(value: Any) = when (value as Constants.UpsaleType) {
        // NONE, CANCELLATION and FOOD map to "none", "cancellation" and "food". There is no else
        // branch, so a new type needs a branch.
        Constants.UpsaleType.NONE -> "none"
        Constants.UpsaleType.CANCELLATION -> "cancellation"
        Constants.UpsaleType.FOOD -> "food"
    }
}
