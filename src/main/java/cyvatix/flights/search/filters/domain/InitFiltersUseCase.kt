package cyvatix.flights.search.filters.domain

import cyvatix.flights.search.filters.data.FiltersHistoryRepository

/**
 * Builds the filters for the first results of a search and loads the filters used last time, for
 * the offer to apply them again.
 */
class InitFiltersUseCase(
    private val createAndSaveFilters: CreateAndSaveFiltersUseCase,
    private val filtersHistoryRepository: FiltersHistoryRepository,
) {
    operator fun invoke() {
        createAndSaveFilters()
        filtersHistoryRepository.loadLastUsedFilters()
    }
}
