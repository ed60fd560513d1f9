package io.denison.typedvalue.common

import io.denison.typedvalue.KeyValueDelegate
import io.denison.typedvalue.TypedValue

/**
 * Kept as the raw bits of the double in a long entry, so no precision is lost.
 */
open class DoubleValue(
    delegate: KeyValueDelegate,
    key: String?,
    default: Double = 0.0
) : TypedValue<Double>(delegate, key, default) {

    override fun get(): Double =
        if (delegate.contains(key)) Double.fromBits(delegate.getLong(key, 0L)) else defaultValue

    override fun set(value: Double) = delegate.putLong(key, value.toRawBits())
}
