/*
 * Exposes one CitizenshipValue that reads and writes the user's citizenship in the given
 * SharedPreferences.
 */
package cyvatix.shared.citizenship.data.datasource

import android.content.SharedPreferences

internal class CitizenshipPreferencesDataSource(sharedPreferences: SharedPreferences) {

    val value = CitizenshipValue(sharedPreferences)
}
