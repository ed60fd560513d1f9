/*
 * Deletes every stored filter preset through the repository when invoked.
 */
package cyvatix.flights.search.filters.domain.presets

import cyvatix.flights.search.filters.data.FilterPresetsRepository

class ClearFilterPresetsUseCase(
    val repository: FilterPresetsRepository
) {
    operator fun invoke() {
        repository.clear()
    }
}
