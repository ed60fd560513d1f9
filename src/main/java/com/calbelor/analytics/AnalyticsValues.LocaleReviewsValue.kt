/*
 * Converts Constants.LocaleReviews to a label.
 */
package com.calbelor.analytics

import com.calbelor.analytics.prefererences.values.ObjectTypedValue
import io.denison.typedvalue.KeyValueDelegate

class LocaleReviewsValue internal constructor(
        delegate: KeyValueDelegate,
        key: String
) : ObjectTypedValue<Any>(delegate, key) {
    override fun serialize(value: Any) = when (value as Constants.LocaleReviews) {
        Constants.LocaleReviews.LESS -> "less"
        Constants.LocaleReviews.MORE -> "more"
        // NONE is reported as the text "false", not "none", while LESS and MORE use their
        // lowercase names.
        Constants.LocaleReviews.NONE -> "false"
    }
}
