/*
 * Long value kept as the delegate's long entry under its key; reads pass the default for an empty
 * key.
 */
package io.denison.typedvalue.common

import io.denison.typedvalue.KeyValueDelegate
import io.denison.typedvalue.TypedValue

open class LongValue(
    delegate: KeyValueDelegate,
    key: String?,
    default: Long
) : TypedValue<Long>(delegate, key, default) {

    override fun get(): Long = delegate.getLong(key, defaultValue)

    override fun set(value: Long) = delegate.putLong(key, value)
}
