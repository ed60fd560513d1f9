package io.denison.typedvalue.date

import io.denison.typedvalue.KeyValueDelegate
import io.denison.typedvalue.TypedValue

/**
 * The total time, in milliseconds, spent between each trackStart and the trackEnd after it.
 */
open class TimeIntervalValue(
    delegate: KeyValueDelegate,
    key: String?,
    default: Long = 0L
) : TypedValue<Long>(delegate, key, default) {

    private var startMillis: Long? = null

    override fun get(): Long = delegate.getLong(key, defaultValue)

    override fun set(value: Long) = delegate.putLong(key, value)

    fun trackStart() {
        startMillis = System.currentTimeMillis()
    }

    /**
     * Adds the time since the last trackStart; does nothing when no interval is open.
     */
    fun trackEnd() {
        val start = startMillis ?: return
        startMillis = null
        set(get() + (System.currentTimeMillis() - start))
    }
}
