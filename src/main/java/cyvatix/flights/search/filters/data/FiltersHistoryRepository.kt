package cyvatix.flights.search.filters.data

/**
 * Filters the user applied, kept per search direction and as the last used ones.
 */
interface FiltersHistoryRepository {
    /**
     * Puts the last used filters into the previous filters state, for the offer to apply them
     * again.
     */
    fun loadLastUsedFilters()
    fun saveFiltersForDirection(searchId: String)
}
