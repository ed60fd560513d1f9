package cyvatix.flights.search.sorttickets.domain

import cyvatix.flights.search.sorttickets.data.SortingTypeRepository

class ResetSortingTypeUseCase(
    val sortingTypeRepository: SortingTypeRepository
) {
    operator fun invoke() {
        sortingTypeRepository.resetToDefault()
    }
}
