package cyvatix.flights.search.filters.domain

import cyvatix.flights.search.filters.data.FiltersRepository

/**
 * Rebuilds the filters for new results and keeps what the user has set, as far as it still fits
 * the new results. Without filters yet, initializes them.
 */
class UpdateFiltersUseCase(
    private val filtersRepository: FiltersRepository,
    private val createAndSaveFilters: CreateAndSaveFiltersUseCase,
    private val initFilters: InitFiltersUseCase,
) {
    operator fun invoke() {
        val snapshot = filtersRepository.getOrNull()?.takeSnapshot()
        if (snapshot == null) {
            initFilters()
        } else {
            createAndSaveFilters()
            val headFilter = filtersRepository.get()
            if (headFilter.canBeRestoredFromSnapshot(snapshot)) {
                headFilter.restoreStateFromSnapshot(snapshot)
            }
        }
        filtersRepository.notifyHeadFilterChanged()
    }
}
