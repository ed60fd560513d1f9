/*
 * Key-value store backed by SharedPreferences, where each put or remove is committed with apply().
 * Changes reach this class's listeners through one shared change listener. That listener is
 * registered with the preferences only while at least one of ours is present: the first
 * addListener registers it, and the removeListener that empties the list unregisters it.
 */
package io.denison.typedvalue.delegate

import android.content.SharedPreferences
import io.denison.typedvalue.KeyValueDelegate
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Keeps every entry in [preferences]; each write is applied at once.
 */
class PreferenceDelegate(private val preferences: SharedPreferences) : KeyValueDelegate {

    private val listeners = CopyOnWriteArrayList<(String?) -> Unit>()

    // SharedPreferences holds its listeners weakly, so this one is kept here for as long as the
    // delegate lives.
    private val preferenceListener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
        listeners.forEach { it(key) }
    }

    override fun contains(key: String?): Boolean = preferences.contains(key)

    /**
     * getString is declared to return a nullable String, so the elvis keeps this method's result
     * non-null.
     */
    override fun getString(key: String?, default: String): String = preferences.getString(key, default) ?: default

    override fun putString(key: String?, value: String) = preferences.edit().putString(key, value).apply()

    override fun getInt(key: String?, default: Int): Int = preferences.getInt(key, default)

    override fun putInt(key: String?, value: Int) = preferences.edit().putInt(key, value).apply()

    override fun getLong(key: String?, default: Long): Long = preferences.getLong(key, default)

    override fun putLong(key: String?, value: Long) = preferences.edit().putLong(key, value).apply()

    override fun getBoolean(key: String?, default: Boolean): Boolean = preferences.getBoolean(key, default)

    override fun putBoolean(key: String?, value: Boolean) = preferences.edit().putBoolean(key, value).apply()

    override fun remove(key: String?) = preferences.edit().remove(key).apply()

    @Synchronized
    override fun addListener(listener: (String?) -> Unit) {
        // Both listener methods are synchronized, so the empty check and the register or
        // unregister call cannot interleave with another thread changing the list.
        if (listeners.isEmpty()) {
            preferences.registerOnSharedPreferenceChangeListener(preferenceListener)
        }
        listeners += listener
    }

    @Synchronized
    override fun removeListener(listener: (String?) -> Unit) {
        listeners -= listener
        if (listeners.isEmpty()) {
            preferences.unregisterOnSharedPreferenceChangeListener(preferenceListener)
        }
    }
}
