/*
 * Turns a Boolean into a bathroom label: true gives "private" and false gives "shared".
 */
package com.calbelor.analytics

import com.calbelor.analytics.prefererences.values.ObjectTypedValue
import io.denison.typedvalue.KeyValueDelegate

class BathroomTypeValue internal constructor(
        delegate: KeyValueDelegate,
        key: String
) : ObjectTypedValue<Any>(delegate, key) {
    /**
     * The argument is cast before any branch is picked, so a value that is not a Boolean throws
     * ClassCastException.
     */
    override fun serialize(value: Any): String = when (value as Boolean?) {
        true -> "private"
        false -> "shared"
        else -> "unknown"
    }
}
