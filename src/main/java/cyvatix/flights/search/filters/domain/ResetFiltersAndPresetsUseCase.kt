package cyvatix.flights.search.filters.domain

import cyvatix.flights.search.filters.data.FiltersRepository
import cyvatix.flights.search.filters.domain.presets.ClearFilterPresetsUseCase

/**
 * Brings the filters back to their initial state and forgets the presets.
 */
class ResetFiltersAndPresetsUseCase(
    val filtersRepository: FiltersRepository,
    val clearFilterPresets: ClearFilterPresetsUseCase,
) {
    operator fun invoke() {
        filtersRepository.get().reset()
        clearFilterPresets()
    }
}
