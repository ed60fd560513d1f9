/*
 * Converts a Boolean into an orientation label, with true giving "portrait" and false giving
 * "landscape". An argument that is not a Boolean throws ClassCastException.
 */
package com.calbelor.analytics

import com.calbelor.analytics.prefererences.values.ObjectTypedValue
import io.denison.typedvalue.KeyValueDelegate

class OrientationValue internal constructor(
        delegate: KeyValueDelegate,
        key: String
) : ObjectTypedValue<Any>(delegate, key) {
    override fun serialize(value: Any) = if (value as Boolean) "portrait" else "landscape"
}
