/*
 * Reads and writes the user's contact email and phone number in app preferences. Blank stored
 * values are read back as null, and null inputs are stored as empty strings, so clearing a contact
 * round-trips as null.
 */
package ru.cyvatix.repositories.settings

import cyvatix.common.locale.LocaleRepository
import cyvatix.common.preferences.AppPreferences

class SettingsRepository constructor(
     val prefs: AppPreferences,
     val localeRepository: LocaleRepository
) {

    val email: String?
        get() = prefs.contactEmail.get().takeUnless { it.isBlank() }

    val phoneNumber: String?
        get() = prefs.contactPhoneNumber.get().takeUnless { it.isBlank() }

    fun updateContacts(email: String?, phoneNumber: String?) {
        prefs.apply {
            contactEmail.set(email.orEmpty())
            contactPhoneNumber.set(phoneNumber.orEmpty())
        }
    }
}
