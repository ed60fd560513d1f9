/*
 * Keeps per-test state overrides in a private SharedPreferences file; reads return them only when
 * isDebug is true, while put and clear act either way.
 */
package ru.cyvatix.abtests

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

class AbTestLocalConfig(context: Context, private val isDebug: Boolean) {
  @Suppress("DEPRECATION")
  private val prefs: SharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

  fun getString(key: String): String? =
    if (isDebug) {
      prefs.getString(key, null)
    } else {
      null
    }

  fun put(key: String, value: String?) = with(prefs.edit()) {
    // A null value removes the key instead of storing null.
    value?.let { putString(key, it) } ?: remove(key)
    apply()
  }

  fun clear() {
    prefs.edit { clear() }
  }

  private companion object {
    @Deprecated("Unsafe to rename, must persist value")
    private const val PREFS_NAME = "ab-tests-local-config"
  }
}
