package cyvatix.flights.search.engine.configuration.internal

import cyvatix.common.locale.LocaleRepository
import cyvatix.common.preferences.AppPreferences

import ru.cyvatix.abtests.AbTestRepository
import ru.cyvatix.core.identification.UserIdentificationPrefs

/**
 * Holds the sources SearchConfigImpl reads its values from.
 */
internal class SearchConfigFactory(
    val appPreferences: AppPreferences,
    val localeRepository: LocaleRepository,
    val userIdentificationPrefs: UserIdentificationPrefs,
    val abTestRepository: AbTestRepository
)
