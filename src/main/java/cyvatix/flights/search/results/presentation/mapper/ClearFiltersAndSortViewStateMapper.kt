package cyvatix.flights.search.results.presentation.mapper

import cyvatix.flights.search.filters.domain.presets.HasFilterPresetsUseCase
import cyvatix.flights.search.sorttickets.SortType

/**
 * Takes the default sort type and the filter-preset check as dependencies.
 */
class ClearFiltersAndSortViewStateMapper(
    private val defaultSortType: SortType,
    private val hasFilterPresets: HasFilterPresetsUseCase
)
