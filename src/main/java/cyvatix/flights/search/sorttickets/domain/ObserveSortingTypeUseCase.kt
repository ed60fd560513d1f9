package cyvatix.flights.search.sorttickets.domain

import cyvatix.flights.search.sorttickets.SortType
import cyvatix.flights.search.sorttickets.data.SortingTypeRepository
import io.reactivex.Observable

/**
 * The current sort type and every later change of it.
 */
class ObserveSortingTypeUseCase(
    private val sortingTypeRepository: SortingTypeRepository
) {
    operator fun invoke(): Observable<SortType> = sortingTypeRepository.currentRelay.hide()
}
