/*
 * Holds the preference, locale, identification and A/B test sources that SearchConfigImpl reads;
 * each create call builds a new SearchConfig from their values at that moment.
 */
package cyvatix.flights.search.engine.configuration.internal

import cyvatix.common.locale.LocaleRepository
import cyvatix.common.preferences.AppPreferences
import cyvatix.flights.search.engine.config.SearchConfig

import ru.cyvatix.abtests.AbTestRepository
import ru.cyvatix.core.identification.UserIdentificationPrefs

class SearchConfigFactory(
    val appPreferences: AppPreferences,
    val localeRepository: LocaleRepository,
    val userIdentificationPrefs: UserIdentificationPrefs,
    val abTestRepository: AbTestRepository
) {

    fun create(): SearchConfig = SearchConfigImpl(this)
}
