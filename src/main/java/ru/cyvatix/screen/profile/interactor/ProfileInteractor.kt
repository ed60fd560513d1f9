/*
 * Syncs profile and settings data between the server and local stores. applyServerSettings copies
 * server settings into preferences, locale, citizenship and contacts. updateProfile caches the
 * fetched profile and announces it on the event bus. sendSettingsToServer reads local values into
 * a UserSettings and pushes them back. Each returned Completable does its work only when
 * subscribed, and a failed request skips every local write.
 */
package ru.cyvatix.screen.profile.interactor

import cyvatix.common.locale.LocaleRepository
import cyvatix.common.preferences.AppPreferences
import cyvatix.shared.citizenship.domain.entity.Citizenship
import cyvatix.shared.profile.domain.repository.ProfileRepository
import cyvatix.shared.profile.domain.usecase.UpdateUserProfileCitizenshipUseCase
import com.ixdelia.core.featureflags.FeatureFlag
import com.ixdelia.core.featureflags.FeatureFlagsRepository
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import ru.cyvatix.ottoevents.profile.ProfileDataUpdatedEvent
import ru.cyvatix.repositories.profile.ProfileStorage
import ru.cyvatix.repositories.settings.SettingsRepository

class ProfileInteractor(
    val updateUserCitizenship: UpdateUserProfileCitizenshipUseCase,
    val appPreferences: AppPreferences,
    val settingsRepository: SettingsRepository,
    val profileRepository: ProfileRepository,
    val profileStorage: ProfileStorage,
    val localeRepository: LocaleRepository,
    val featureFlagsRepository: FeatureFlagsRepository
) {

    fun isAuthorized(): Boolean = profileStorage.isLoggedIn

    fun observeAuthStatus(): Observable<Int> = profileStorage.observeAuthStatus()

    fun applyServerSettings(): Completable {
        return profileRepository.requestUserSettings()
            .doOnSuccess {
                // A null or blank currency leaves the stored one untouched; only a non-blank value
                // is written.
                it.currency?.takeIf(String::isNotBlank)?.let(appPreferences.currency::set)
                // Region follows the same rule: a blank or missing value never calls changeRegion.
                it.region?.takeIf(String::isNotBlank)?.let(localeRepository::changeRegion)

                // With the citizenship flag off, a citizenship from the server is ignored even
                // when present.
                if (featureFlagsRepository.isEnabled(FeatureFlag.PROFILE_CITIZENSHIP)) {
                    it.citizenship?.let { updateUserCitizenship(Citizenship(null, it)) }
                }

                // Unlike the fields above, email and phone are passed on as received, including
                // null values.
                settingsRepository.updateContacts(
                    it.email,
                    it.phoneNumber
                )

                // Any mode other than "per_all_passengers" is treated as per-passenger pricing
                it.flightsPricesMode?.let { mode ->
                    appPreferences.totalPricePerPassenger.set(
                        when (mode) {
                            "per_all_passengers" -> false
                            "per_one_passenger" -> true
                            else -> true
                        }
                    )
                }
            }
            .toCompletable()
    }

    /**
     * On success the profile is stored and mirrored into prefs, and only then is the event posted.
     * A request error reaches the subscriber with nothing stored.
     */
    fun updateProfile(): Completable = profileRepository.requestProfile()
        .doOnSuccess { profile ->
            profileStorage.profile = profile
            profileStorage.prefs.edit()
                .putString("profile_user_id", profile.userId)
                .putString("profile_user_name", profile.name)
                .putString("profile_user_photo_url", profile.avatarLink)
                .putBoolean("profile_user_is_first_login", profile.isFirstLogin)
                .apply()

            profileStorage.eventBus.post(ProfileDataUpdatedEvent())
        }
        .toCompletable()

    /**
     * Sends the local currency, language, contacts and price mode to the server. The values are
     * read when subscribed, not when this is called.
     */
    fun sendSettingsToServer(): Completable =
        Single.fromCallable(SendSettingsCallable(this))
            .flatMapCompletable(ActualizeSettingsFunction(this))
}
