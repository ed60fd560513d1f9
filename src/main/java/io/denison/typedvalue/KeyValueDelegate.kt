package io.denison.typedvalue

/**
 * A key-value store that typed values read and write through. Listeners hear the key of every
 * entry that is written or removed.
 */
interface KeyValueDelegate {

    fun contains(key: String?): Boolean

    fun getString(key: String?, default: String): String

    fun putString(key: String?, value: String)

    fun getInt(key: String?, default: Int): Int

    fun putInt(key: String?, value: Int)

    fun getLong(key: String?, default: Long): Long

    fun putLong(key: String?, value: Long)

    fun getBoolean(key: String?, default: Boolean): Boolean

    fun putBoolean(key: String?, value: Boolean)

    fun remove(key: String?)

    fun addListener(listener: (String?) -> Unit)

    fun removeListener(listener: (String?) -> Unit)
}
