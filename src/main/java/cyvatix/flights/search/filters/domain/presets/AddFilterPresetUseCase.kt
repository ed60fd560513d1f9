package cyvatix.flights.search.filters.domain.presets

import cyvatix.flights.search.filters.data.FilterPresetsRepository

/**
 * Declares no members and only holds the repository it is given.
 */
class AddFilterPresetUseCase(private val repository: FilterPresetsRepository)
