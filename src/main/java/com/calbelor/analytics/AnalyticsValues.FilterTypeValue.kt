/*
 * Stores a FilterApplySource as a lowercase label, and deserialize reads that label back as the
 * enum.
 */
package com.calbelor.analytics

import com.calbelor.analytics.filters.FiltersAnalytics
import com.calbelor.analytics.prefererences.values.ObjectTypedValue
import io.denison.typedvalue.KeyValueDelegate

class FilterTypeValue internal constructor(
        delegate: KeyValueDelegate,
        key: String
) : ObjectTypedValue<Any>(delegate, key) {
    override fun serialize(value: Any) = when (value as FiltersAnalytics.FilterApplySource) {
        FiltersAnalytics.FilterApplySource.QUICK -> "quick"
        FiltersAnalytics.FilterApplySource.GENERAL -> "general"
        FiltersAnalytics.FilterApplySource.RESULTS -> "results"
    }

    /**
     * The inverse of serialize: it reads the stored text with get() and matches it against the
     * three labels, so "general" comes back as GENERAL. Any other text gives null instead of
     * throwing, so these strings must stay the same as the ones serialize writes.
     */
    fun deserialize(): FiltersAnalytics.FilterApplySource? = when (get()) {
        "quick" -> FiltersAnalytics.FilterApplySource.QUICK
        "general" -> FiltersAnalytics.FilterApplySource.GENERAL
        "results" -> FiltersAnalytics.FilterApplySource.RESULTS
        else -> null
    }
}
