/*
 * Labels the screen a filter was opened from: LIST as "list" and MAP as "map".
 */
package com.calbelor.analytics

import com.calbelor.analytics.filters.FiltersAnalytics
import com.calbelor.analytics.prefererences.values.ObjectTypedValue
import io.denison.typedvalue.KeyValueDelegate

class FilterReferrerValue internal constructor(
        delegate: KeyValueDelegate,
        key: String
) : ObjectTypedValue<Any>(delegate, key) {
    /**
     * Exhaustive over FilterOpenSource with no else branch, so a new constant won't compile until
     * it gets a label.
     */
    override fun serialize(value: Any) = when (value as FiltersAnalytics.FilterOpenSource) {
        FiltersAnalytics.FilterOpenSource.LIST -> "list"
        FiltersAnalytics.FilterOpenSource.MAP -> "map"
    }
}
