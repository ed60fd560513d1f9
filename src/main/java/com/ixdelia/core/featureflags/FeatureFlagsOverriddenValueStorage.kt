package com.ixdelia.core.featureflags

import android.content.Context
import android.content.SharedPreferences

class FeatureFlagsOverriddenValueStorage(
    context: Context,
    private val isDebug: Boolean
) {

    /**
     * Overrides persist in this private file across launches but are ignored unless isDebug is
     * true.
     */
    val prefs: SharedPreferences = context.getSharedPreferences("feature_flags", Context.MODE_PRIVATE)

    /**
     * @return [Boolean] if value is overridden and [isDebug] is true,
     * null otherwise
     */
    fun get(id: String): Boolean? =
        if (isDebug && prefs.contains(id)) {
            // The false default is never returned because contains() was checked first.
            prefs.getBoolean(id, false)
        } else {
            null
        }
}
