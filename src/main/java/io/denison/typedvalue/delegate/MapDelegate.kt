/*
 * In-memory key-value store whose entries live in a synchronized HashMap. Every put or remove,
 * even of an absent key, calls each registered listener with that key on the calling thread. Reads
 * cast the stored object to the requested type.
 */
package io.denison.typedvalue.delegate

import io.denison.typedvalue.KeyValueDelegate
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Keeps every entry in memory, in [map]; nothing outlives this instance.
 */
class MapDelegate : KeyValueDelegate {

    val map: MutableMap<String?, Any?> = java.util.Collections.synchronizedMap(HashMap<String?, Any?>())

    private val listeners = CopyOnWriteArrayList<(String?) -> Unit>()

    override fun contains(key: String?): Boolean = map.containsKey(key)

    /**
     * as? gives null both for a missing key and for a value of another type, such as an Int read
     * as a string, so either way the default is returned.
     */
    override fun getString(key: String?, default: String): String = map[key] as? String ?: default

    override fun putString(key: String?, value: String) = put(key, value)

    override fun getInt(key: String?, default: Int): Int = map[key] as? Int ?: default

    override fun putInt(key: String?, value: Int) = put(key, value)

    override fun getLong(key: String?, default: Long): Long = map[key] as? Long ?: default

    override fun putLong(key: String?, value: Long) = put(key, value)

    override fun getBoolean(key: String?, default: Boolean): Boolean = map[key] as? Boolean ?: default

    override fun putBoolean(key: String?, value: Boolean) = put(key, value)

    override fun remove(key: String?) {
        map.remove(key)
        listeners.forEach { it(key) }
    }

    override fun addListener(listener: (String?) -> Unit) {
        listeners += listener
    }

    override fun removeListener(listener: (String?) -> Unit) {
        listeners -= listener
    }

    private fun put(key: String?, value: Any) {
        map[key] = value
        listeners.forEach { it(key) }
    }
}
