package io.denison.typedvalue.common

import io.denison.typedvalue.KeyValueDelegate
import io.denison.typedvalue.TypedValue

open class IntValue(
    delegate: KeyValueDelegate,
    key: String?,
    default: Int
) : TypedValue<Int>(delegate, key, default) {

    override fun get(): Int = delegate.getInt(key, defaultValue)

    override fun set(value: Int) = delegate.putInt(key, value)

    /**
     * Adds one to the stored value (the default when nothing is stored).
     */
    fun increment() = set(get() + 1)
}
