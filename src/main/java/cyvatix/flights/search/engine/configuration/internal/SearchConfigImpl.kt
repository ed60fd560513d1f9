/*
 * Reads the search parameters once, at construction, from the factory's sources, so a later change
 * of region, language or currency needs a new instance.
 */
package cyvatix.flights.search.engine.configuration.internal

import cyvatix.flights.search.engine.config.SearchConfig
import cyvatix.flights.search.engine.model.Citizenship
import cyvatix.flights.search.engine.model.Language
import cyvatix.shared.price.Currency

import ru.cyvatix.abtests.SerpTravelRestrictions

internal class SearchConfigImpl(factory: SearchConfigFactory) : SearchConfig {

    override val marker: String = factory.userIdentificationPrefs.marker
    override val market: String = factory.localeRepository.getCurrentRegion()
    override val currency: Currency = Currency(factory.appPreferences.currency.get())

    /**
     * An ordered set with only the current language.
     */
    override val languages = linkedSetOf(Language(factory.localeRepository.getCurrentLanguage()))

    // Citizenship is only passed when the travel restrictions test is enabled
    override val citizenship: Citizenship? =
        Citizenship(factory.localeRepository.getCurrentRegion()).takeIf {
            // Any other state leaves citizenship null, though the region is still read.
            factory.abTestRepository.getTestState(SerpTravelRestrictions) ==
                SerpTravelRestrictions.SerpTravelRestrictionsState.ENABLED
        }
}
