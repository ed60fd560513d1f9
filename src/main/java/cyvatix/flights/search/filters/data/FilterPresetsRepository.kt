package cyvatix.flights.search.filters.data

/**
 * Filter settings handed in from outside the filters screen (deep links, search form options),
 * keyed like "filter_stops"; they are applied when the next filters are built.
 */
interface FilterPresetsRepository {
    fun getAll(): Map<String, String>
    fun add(key: String, value: String)
    fun clear()
    fun clearAndAddAll(presets: Map<String, String>)
}
