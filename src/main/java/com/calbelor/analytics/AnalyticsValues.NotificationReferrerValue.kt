/*
 * Maps the one NotificationReferrer constant, SEARCH, to "Search". The when has no else branch, so
 * adding a constant needs a new branch.
 */
package com.calbelor.analytics

import com.calbelor.analytics.prefererences.values.ObjectTypedValue
import io.denison.typedvalue.KeyValueDelegate

class NotificationReferrerValue internal constructor(
        delegate: KeyValueDelegate,
        key: String
) : ObjectTypedValue<Any>(delegate, key) {
    override fun serialize(value: Any) = when (value as Constants.NotificationReferrer) {
        Constants.NotificationReferrer.SEARCH -> "Search"
    }
}
