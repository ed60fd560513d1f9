package com.google.android.gms.internal.gtm

import android.os.SystemClock

/**
 * An in-memory cache whose entries expire expireTimeMillis after they were stored.
 */
class ExpiringCache<K, V>(private val expireTimeMillis: Long) {

    private val entries = HashMap<K, Pair<Long, V>>()

    /**
     * The value stored for the key, or null when there is none or it has expired.
     */
    @Synchronized
    fun get(key: K): V? {
        val (storedAt, value) = entries[key] ?: return null
        if (SystemClock.elapsedRealtime() - storedAt > expireTimeMillis) {
            entries.remove(key)
            return null
        }
        return value
    }

    @Synchronized
    fun set(key: K, value: V) {
        entries[key] = SystemClock.elapsedRealtime() to value
    }
}
