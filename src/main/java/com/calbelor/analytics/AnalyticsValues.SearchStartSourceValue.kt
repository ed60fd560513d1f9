/*
 * Labels where a search was started from.
 */
package com.calbelor.analytics

import com.calbelor.analytics.prefererences.values.ObjectTypedValue
import io.denison.typedvalue.KeyValueDelegate

class SearchStartSourceValue internal constructor(
        delegate: KeyValueDelegate,
        key: String
) : ObjectTypedValue<Any>(delegate, key) {
    override fun serialize(value: Any) = when (value as Constants.SearchStartSource) {
        // Only three sources get text, and EXTERNAL reports "flights-results".
        Constants.SearchStartSource.MAIN -> "search-form"
        Constants.SearchStartSource.WAITING -> "waiting-screen"
        Constants.SearchStartSource.EXTERNAL -> "flights-results"
        // PUSH_NOTIFICATION, SEARCH_HISTORY and PROFILE share one branch and all report an empty
        // string, so they look the same in the stored value.
        Constants.SearchStartSource.PUSH_NOTIFICATION,
        Constants.SearchStartSource.SEARCH_HISTORY,
        Constants.SearchStartSource.PROFILE -> ""
    }
}
