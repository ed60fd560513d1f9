/*
 * Reports how far a Search has got.
 */
package com.calbelor.analytics

import com.calbelor.analytics.prefererences.values.ObjectTypedValue
import com.calbelor.sdk.model.Search
import io.denison.typedvalue.KeyValueDelegate

class SearchStageValue internal constructor(
        delegate: KeyValueDelegate,
        key: String
) : ObjectTypedValue<Any>(delegate, key) {
    /**
     * Canceled is spelled "cancelled" in the label, and Progress reports "waiting". Any Search
     * type not listed falls to the else branch and reports "none".
     */
    override fun serialize(value: Any): String = when (value as Search) {
        is Search.Canceled -> "cancelled"
        is Search.Error -> "error"
        is Search.Progress -> "waiting"
        is Search.Results -> "done"
        else -> "none"
    }
}
