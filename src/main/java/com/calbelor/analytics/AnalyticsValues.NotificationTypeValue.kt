/*
 * Maps the one NotificationType constant, SEARCH_FINISHED, to "Search Finished", which is
 * capitalized and uses a space. A new constant needs a branch before this compiles.
 */
package com.calbelor.analytics

import com.calbelor.analytics.prefererences.values.ObjectTypedValue
import io.denison.typedvalue.KeyValueDelegate

class NotificationTypeValue internal constructor(
        delegate: KeyValueDelegate,
        key: String
) : ObjectTypedValue<Any>(delegate, key) {
    override fun serialize(value: Any) = when (value as Constants.NotificationType) {
        Constants.NotificationType.SEARCH_FINISHED -> "Search Finished"
    }
}
