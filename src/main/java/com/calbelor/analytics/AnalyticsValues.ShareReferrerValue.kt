/*
 * Converts Constants.ShareReferrer to "hotel" or "browser". The when lists both constants with no
 * else branch, so a new referrer must be added here.
 */
package com.calbelor.analytics

import com.calbelor.analytics.prefererences.values.ObjectTypedValue
import io.denison.typedvalue.KeyValueDelegate

class ShareReferrerValue internal constructor(
        delegate: KeyValueDelegate,
        key: String
) : ObjectTypedValue<Any>(delegate, key) {
    override fun serialize(value: Any): String = when (value as Constants.ShareReferrer) {
        Constants.ShareReferrer.HOTEL -> "hotel"
        Constants.ShareReferrer.BROWSER -> "browser"
    }
}
