/*
 * Base for objects stored as strings: subclasses supply serialize, and setData writes its result
 * through the inherited StringValue, whose default is empty.
 */
package com.calbelor.analytics.prefererences.values

import io.denison.typedvalue.KeyValueDelegate
import io.denison.typedvalue.common.StringValue

abstract class ObjectTypedValue<T : Any>(
    delegate: KeyValueDelegate,
    key: String
) : StringValue(delegate, key, "") {

    abstract fun serialize(value: T): String

    fun setData(value: T) {
        this.set(serialize(value))
    }

}
