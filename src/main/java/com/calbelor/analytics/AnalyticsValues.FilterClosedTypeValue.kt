package com.calbelor.analytics

import com.calbelor.analytics.filters.FiltersAnalytics
import com.calbelor.analytics.prefererences.values.ObjectTypedValue
import io.denison.typedvalue.KeyValueDelegate

class FilterClosedTypeValue internal constructor(
        delegate: KeyValueDelegate,
        key: String
) : ObjectTypedValue<Any>(delegate, key) {
    /**
     * Exhaustive over FilterClosedType. NONE gives an empty string instead of a label like
     * the other two.
     */
    override fun serialize(value: Any) = when (value as FiltersAnalytics.FilterClosedType) {
        FiltersAnalytics.FilterClosedType.TOOLBAR_DONE -> "toolbar-done"
        FiltersAnalytics.FilterClosedType.FLOATING_DONE -> "floating-done"
        FiltersAnalytics.FilterClosedType.NONE -> ""
    }
}
