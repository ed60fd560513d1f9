/*
 * Exposes a filters snapshot map stored in the app's default SharedPreferences under the key
 * FILTERS_SNAPSHOT.
 */
package com.calbelor.core.filters.impl

import android.app.Application
import android.preference.PreferenceManager
import com.calbelor.core.filters.FiltersPreferences
import io.denison.typedvalue.TypedValue
import io.denison.typedvalue.delegate.PreferenceDelegate

class FiltersPreferencesImpl(app: Application) : FiltersPreferences {
    private val filtersSnapshotValue =
        FiltersSnapshotValue(
            PreferenceDelegate(
                PreferenceManager.getDefaultSharedPreferences(app)
            ), "FILTERS_SNAPSHOT"
        )

    /**
     * Returns the same FiltersSnapshotValue, built once at construction, on every access.
     */
    override val filtersSnapshot: TypedValue<Map<String, Any?>>
        get() = filtersSnapshotValue
}
