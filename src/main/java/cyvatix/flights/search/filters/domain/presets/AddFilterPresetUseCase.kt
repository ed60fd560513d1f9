package cyvatix.flights.search.filters.domain.presets

import cyvatix.flights.search.filters.data.FilterPresetsRepository

/**
 * Adds one preset, replacing an earlier value of the same key.
 */
class AddFilterPresetUseCase(private val repository: FilterPresetsRepository) {
    operator fun invoke(key: String, value: String) {
        repository.add(key, value)
    }
}
