/*
 * Converts a Boolean into a label, with true giving "time" and false giving "deeplink". An
 * argument that is not a Boolean throws ClassCastException.
 */
package com.calbelor.analytics

import com.calbelor.analytics.prefererences.values.ObjectTypedValue
import io.denison.typedvalue.KeyValueDelegate

class OutdateFromTimeValue internal constructor(
        delegate: KeyValueDelegate,
        key: String
) : ObjectTypedValue<Any>(delegate, key) {
    override fun serialize(value: Any) = if (value as Boolean) "time" else "deeplink"
}
