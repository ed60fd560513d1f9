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

    /**
     * With a mask of the arguments left at their defaults: bit 4 leaves the default value at 0.0.
     */
    constructor(delegate: KeyValueDelegate, key: String?, default: Double, defaultsMask: Int) :
        this(delegate, key, if (defaultsMask and 4 != 0) 0.0 else default)

    override fun get(): Double =
        if (delegate.contains(key)) Double.fromBits(delegate.getLong(key, 0L)) else defaultValue

    override fun set(value: Double) = delegate.putLong(key, value.toRawBits())
}
