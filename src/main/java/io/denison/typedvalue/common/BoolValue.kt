/*
 * Boolean value kept as the delegate's boolean entry under its key; reads pass the default, so
 * toggling an empty key stores the default's opposite.
 */
package io.denison.typedvalue.common

import io.denison.typedvalue.KeyValueDelegate
import io.denison.typedvalue.TypedValue

open class BoolValue(
    delegate: KeyValueDelegate,
    key: String?,
    default: Boolean
) : TypedValue<Boolean>(delegate, key, default) {

    override fun get(): Boolean = delegate.getBoolean(key, defaultValue)

    override fun set(value: Boolean) = delegate.putBoolean(key, value)

    /**
     * Stores the opposite of the current value.
     */
    fun toggle() = set(!get())
}
