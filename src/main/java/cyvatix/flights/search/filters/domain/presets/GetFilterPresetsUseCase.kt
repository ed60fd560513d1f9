/*
 * Returns all stored filter presets as the key-value map the repository holds.
 */
package cyvatix.flights.search.filters.domain.presets

import cyvatix.flights.search.filters.data.FilterPresetsRepository

class GetFilterPresetsUseCase(
    val repository: FilterPresetsRepository
) {
    operator fun invoke(): Map<String, String> = repository.getAll()
}
