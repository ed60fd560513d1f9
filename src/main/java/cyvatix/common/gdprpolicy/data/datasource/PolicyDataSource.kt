package cyvatix.common.gdprpolicy.data.datasource

import android.content.SharedPreferences

import io.denison.typedvalue.delegate.PreferenceDelegate

/**
 * Has no members, so constructing it is the only thing callers can do.
 */
class PolicyDataSource(
    preferences: SharedPreferences
) {
    init {
        // Preferences are wrapped, but no value is read or written here
        PreferenceDelegate(preferences)
    }
}
