/*
 * Builds the UserSettings payload from local preferences, the locale and the settings repository
 * on each call, for ProfileInteractor.sendSettingsToServer to send.
 */
package ru.cyvatix.screen.profile.interactor

import cyvatix.common.locale.LocaleUtil
import cyvatix.shared.profile.data.datasource.dto.UserSettings
import java.util.concurrent.Callable

class SendSettingsCallable(
    private val interactor: ProfileInteractor
) : Callable<UserSettings> {

    override fun call(): UserSettings = interactor.run {
        val currency = appPreferences.currency.get()
        val language = LocaleUtil.getServerSupportedLocale()
        val profileDataToSend = settingsRepository.email
        val phoneNumberToSend = settingsRepository.phoneNumber
        // Inverse of the mapping in applyServerSettings: true gives "per_one_passenger". An
        // unknown server mode is stored as true, so it comes back to the server as
        // "per_one_passenger".
        val flightsPricesMode = if (appPreferences.totalPricePerPassenger.get()) {
            "per_one_passenger"
        } else {
            "per_all_passengers"
        }

        UserSettings(
            currency,
            language,
            profileDataToSend,
            phoneNumber = phoneNumberToSend,
            flightsPricesMode = flightsPricesMode
        )
    }
}
