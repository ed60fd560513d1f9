package cyvatix.flights.search.sorttickets.domain

import cyvatix.flights.search.sorttickets.SortType
import cyvatix.flights.search.sorttickets.data.SortingTypeRepository

/**
 * The sort type the results are sorted by now.
 */
class GetSortingTypeUseCase(
    private val sortingTypeRepository: SortingTypeRepository
) {
    operator fun invoke(): SortType = sortingTypeRepository.current
}
