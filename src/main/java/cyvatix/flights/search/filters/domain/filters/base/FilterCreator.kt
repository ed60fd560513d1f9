package cyvatix.flights.search.filters.domain.filters.base

import cyvatix.common.filters.base.Filter

/**
 * Collects what a filter needs to know about the search result (bounds, present options) and then
 * builds the filter. Presets are filter settings passed in from outside (deep links, widgets).
 */
interface FilterCreator<T> {
    fun create(presets: Map<String, String> = emptyMap()): Filter<T>
}
