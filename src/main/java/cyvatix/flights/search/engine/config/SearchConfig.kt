package cyvatix.flights.search.engine.config

import cyvatix.flights.search.engine.model.Citizenship
import cyvatix.flights.search.engine.model.Language
import cyvatix.shared.price.Currency

/**
 * User settings sent with every search start: partner marker, market (region), currency,
 * languages of the names in the results and, when travel restrictions are on, citizenship.
 */
interface SearchConfig {
    val marker: String
    val market: String
    val currency: Currency
    val languages: Set<Language>
    val citizenship: Citizenship?
}
