/*
 * Joins a list of strings into one label separated by comma and space, e.g. ["a", "b"] becomes "a,
 * b" and an empty list "".
 */
package com.calbelor.analytics

import com.calbelor.analytics.prefererences.values.ObjectTypedValue
import io.denison.typedvalue.KeyValueDelegate

class BadgesValue(
        delegate: KeyValueDelegate,
        key: String
) : ObjectTypedValue<Any>(delegate, key) {
    override fun serialize(value: Any): String {
        val badges = value as List<String>
        return badges.joinToString(separator = ", ")
    }
}
