package cyvatix.flights.search.filters.presentation.sorting.picker

import com.ixdelia.utils.AppBuildInfo
import cyvatix.flights.search.sorttickets.data.SortingTypeRepository
import ru.cyvatix.repositories.searching.params.SearchParamsRepository

/**
 * What the sorting picker reads: the chosen sorting, the current search params and the app type.
 */
class SortingPickerInteractor(
    val sortingTypeRepository: SortingTypeRepository,
    val searchParamsRepository: SearchParamsRepository,
    val appBuildInfo: AppBuildInfo,
)
