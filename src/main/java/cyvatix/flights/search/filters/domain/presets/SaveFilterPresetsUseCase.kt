package cyvatix.flights.search.filters.domain.presets

import cyvatix.flights.search.filters.data.FilterPresetsRepository

/**
 * Replaces all presets with the given ones.
 */
class SaveFilterPresetsUseCase(
    val repository: FilterPresetsRepository
) {
    operator fun invoke(presets: Map<String, String>) {
        repository.clearAndAddAll(presets)
    }
}
