/*
 * Keeps an in-memory set of distinct items and writes its size under key on each addData; get
 * reads that stored count, while contains sees only this instance's items.
 */
package com.calbelor.utils.preferences

import io.denison.typedvalue.KeyValueDelegate
import io.denison.typedvalue.TypedValue

class UniqueCounterValue<T : Any>(
    delegate: KeyValueDelegate,
    key: String?
) : TypedValue<Int>(delegate, key, defaultValue = 0) {

    private val set = mutableSetOf<T>()

    fun addData(data: T) {
        set += data
        delegate.putInt(key, set.size)
    }

    operator fun contains(data: T): Boolean = data in set

    override fun get() = delegate.getInt(key, defaultValue)

    override fun set(value: Int) {
        throw UnsupportedOperationException()
    }
}
