/*
 * Exposes one integer preference as a BehaviorSubject, seeded with the stored value (0 if absent)
 * at construction and re-emitted whenever that key changes.
 */
package cyvatix.common.badge.data

import android.content.SharedPreferences
import io.reactivex.subjects.BehaviorSubject

class CounterDataSource(
    @JvmField val prefs: SharedPreferences,
    @JvmField val counterKey: String,
) {
    @JvmField
    val counter: BehaviorSubject<Int> = BehaviorSubject.create()

    /**
     * Kept in a field because SharedPreferences holds registered listeners only weakly.
     */
    private val prefsListener: SharedPreferences.OnSharedPreferenceChangeListener =
        SharedPreferences.OnSharedPreferenceChangeListener { prefs, key ->
            if (key == counterKey) counter.onNext(this.prefs.getInt(counterKey, 0))
        }

    init {
        counter.onNext(prefs.getInt(counterKey, 0))
        prefs.registerOnSharedPreferenceChangeListener(prefsListener)
    }
}
