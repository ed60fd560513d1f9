/*
 * Contract for reading the user's profile and settings and for changing them. Each single-field
 * update and actualizeSettings returns a Completable, and implementations decide how an update
 * becomes a request.
 */
package cyvatix.shared.profile.domain.repository

import cyvatix.shared.profile.data.datasource.dto.Profile
import cyvatix.shared.profile.data.datasource.dto.UserSettings
import io.reactivex.Completable
import io.reactivex.Single

interface ProfileRepository {

    fun requestProfile(): Single<Profile>

    fun requestUserSettings(): Single<UserSettings>

    fun updateFlightsPriceMode(perOnePassenger: Boolean): Completable

    fun updateContacts(email: String?, phone: String?): Completable

    fun updateRegion(region: String): Completable

    fun updateCitizenship(citizenship: String): Completable

    fun updateCurrency(currency: String?): Completable

    fun actualizeSettings(settings: UserSettings): Completable
}
