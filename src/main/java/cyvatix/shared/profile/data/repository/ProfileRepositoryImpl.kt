/*
 * Implements the profile repository over a Retrofit data source. Reads pass the data source's
 * Single through unchanged. Each update method builds a UserSettings with only its own fields set
 * and hands it to actualizeSettings, which wraps it in UserSettingsParams and subscribes on the IO
 * scheduler.
 */
package cyvatix.shared.profile.data.repository

import cyvatix.shared.profile.data.datasource.RetrofitProfileDataSource
import cyvatix.shared.profile.data.datasource.dto.Profile
import cyvatix.shared.profile.data.datasource.dto.UserSettings
import cyvatix.shared.profile.data.datasource.dto.UserSettingsParams
import cyvatix.shared.profile.domain.repository.ProfileRepository
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class ProfileRepositoryImpl(
    private val retrofitProfileDataSource: RetrofitProfileDataSource
) : ProfileRepository {

    override fun requestProfile(): Single<Profile> {
        return retrofitProfileDataSource.getProfile()
    }

    override fun requestUserSettings(): Single<UserSettings> {
        return retrofitProfileDataSource.getUserSettings()
    }

    override fun updateFlightsPriceMode(perOnePassenger: Boolean): Completable {
        // true maps to "per_one_passenger" and false maps to "per_all_passengers", so no other
        // mode string comes from here.
        val settings = if (perOnePassenger) {
            UserSettings(flightsPricesMode = "per_one_passenger")
        } else {
            UserSettings(flightsPricesMode = "per_all_passengers")
        }
        return actualizeSettings(settings)
    }

    override fun updateContacts(email: String?, phone: String?): Completable {
        // Both arguments go in as given, so a null email or phone stays null in the UserSettings
        // built here.
        val settings = UserSettings(email = email, phoneNumber = phone)
        return actualizeSettings(settings)
    }

    override fun updateRegion(region: String): Completable {
        val settings = UserSettings(region = region)
        return actualizeSettings(settings)
    }

    override fun updateCitizenship(citizenship: String): Completable {
        val settings = UserSettings(citizenship = citizenship)
        return actualizeSettings(settings)
    }

    override fun updateCurrency(currency: String?): Completable {
        val settings = UserSettings(currency = currency)
        return actualizeSettings(settings)
    }

    /**
     * Every update in this class goes through this method, and subscribeOn moves the request onto
     * Schedulers.io() whichever thread subscribes.
     */
    override fun actualizeSettings(settings: UserSettings): Completable {
        return retrofitProfileDataSource
            .actualizeSettings(UserSettingsParams(settings))
            .subscribeOn(Schedulers.io())
    }
}
