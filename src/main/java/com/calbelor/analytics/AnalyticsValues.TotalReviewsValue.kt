/*
 * Converts Constants.TotalReviews to its constant name in lowercase, e.g. ABOVE becomes "above"
 * and NONE becomes "none".
 */
package com.calbelor.analytics

import com.calbelor.analytics.prefererences.values.ObjectTypedValue
import io.denison.typedvalue.KeyValueDelegate

class TotalReviewsValue internal constructor(
        delegate: KeyValueDelegate,
        key: String
) : ObjectTypedValue<Any>(delegate, key) {
    /**
     * There is no else branch, so each new TotalReviews constant needs a label here.
     */
    override fun serialize(value: Any): String = when (value as Constants.TotalReviews) {
        Constants.TotalReviews.ABOVE -> "above"
        Constants.TotalReviews.BELOW -> "below"
        Constants.TotalReviews.BOTH -> "both"
        Constants.TotalReviews.NONE -> "none"
    }
}
