/*
 * Passes a filter result on. With search v2 enabled, it only notifies the filters repository and
 * drops the result. Otherwise it stores the result in the search data repository and applies
 * sorting and filters again.
 */
package cyvatix.flights.search.filters.domain

import cyvatix.flights.search.filters.data.FiltersRepository
import cyvatix.flights.search.filters.domain.filters.base.HeadFilter
import cyvatix.flights.search.engine.isSearchV2Enabled
import ru.cyvatix.core.search.`object`.Proposal
import ru.cyvatix.repositories.searching.SearchDataRepository

internal class SaveFilterResultsUseCaseImpl(
	private val searchDataRepository: SearchDataRepository,
	private val filtersRepository: FiltersRepository
) : SaveFilterResultsUseCase {

	override fun invoke(filtersResult: HeadFilter.Result<*>) {
		if (isSearchV2Enabled()) {
			filtersRepository.notifyHeadFilterChanged()
		} else {
			@Suppress("UNCHECKED_CAST")
			searchDataRepository.filtersResult = filtersResult as HeadFilter.Result<Proposal>
			// This runs after the assignment, so it uses the new result.
			searchDataRepository.applySortAndFilters()
		}
	}
}
