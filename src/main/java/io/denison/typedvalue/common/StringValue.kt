/*
 * String value kept as the delegate's string entry under its key; reads hand the delegate the
 * default to fall back on.
 */
package io.denison.typedvalue.common

import io.denison.typedvalue.KeyValueDelegate
import io.denison.typedvalue.TypedValue

open class StringValue(
    delegate: KeyValueDelegate,
    key: String?,
    default: String
) : TypedValue<String>(delegate, key, default) {

    override fun get(): String = delegate.getString(key, defaultValue)

    override fun set(value: String) = delegate.putString(key, value)
}
