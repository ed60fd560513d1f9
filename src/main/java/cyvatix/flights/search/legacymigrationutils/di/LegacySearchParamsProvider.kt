package cyvatix.flights.search.legacymigrationutils.di

import ru.cyvatix.core.search.params.SearchParams

/**
 * The old-engine search params as they stand when asked.
 */
interface LegacySearchParamsProvider {
    fun provide(): SearchParams
}
