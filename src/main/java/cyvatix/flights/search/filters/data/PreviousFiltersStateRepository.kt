package cyvatix.flights.search.filters.data

/**
 * Snapshot of the filters used in an earlier search, offered to be applied to the current one
 * until it is applied or dismissed.
 */
class PreviousFiltersStateRepository(
    val filtersRepository: FiltersRepository
) {
    @Volatile
    var prevFiltersState: Map<String, Any>? = null
}
