/*
 * Holds the preferences, currency, device data, Firebase instance id and mailing API dependencies
 * as public properties and defines no behaviour of its own.
 */
package ru.cyvatix.repositories.profile

import cyvatix.common.currencies.CurrenciesRepository
import cyvatix.common.preferences.AppPreferences
import ru.cyvatix.api.mailing.MailingService
import ru.cyvatix.firebase.instanceid.FirebaseInstanceIdInterface
import ru.cyvatix.source.DeviceDataProvider

class MailingRepository(
    val appPreferences: AppPreferences,
    val currenciesRepository: CurrenciesRepository,
    val deviceDataProvider: DeviceDataProvider,
    val firebaseInstanceId: FirebaseInstanceIdInterface,
    val mailingService: MailingService
)
