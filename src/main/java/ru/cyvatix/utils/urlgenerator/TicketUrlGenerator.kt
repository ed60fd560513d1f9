package ru.cyvatix.utils.urlgenerator

import cyvatix.common.locale.LocaleRepository
import ru.cyvatix.core.identification.UserIdentificationPrefs

/**
 * What a shared ticket link is made with: the user's language and region, and the user's marker
 * and token, which the link carries so a purchase made through it is attributed.
 */
class TicketUrlGenerator(
    val localeRepository: LocaleRepository,
    userIdentificationPrefs: UserIdentificationPrefs
) {
    val userIdentification: UserIdentificationPrefs = userIdentificationPrefs
}
