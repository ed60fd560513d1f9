/*
 * Builds the metropolitan head filter and ticket count, and a one-airport pair when the search
 * allows it, then stores both in the filters repository. The one-airport pair starts as a copy of
 * the metropolitan pair. It is replaced only for a type 0 search that has an airport segment and
 * filtered tickets for that airport; in every other case isMetropolisAtomic stays true. Example: a
 * type 0 search with origin "airport" and no airport tickets gives identical pairs and sets
 * isOneAirportResultsEmpty to true.
 */
package cyvatix.flights.search.filters.domain

import cyvatix.flights.search.filters.data.FiltersRepositoryImpl
import cyvatix.flights.search.filters.data.model.FiltersKit
import cyvatix.flights.search.filters.domain.filters.base.HeadFilter
import ru.cyvatix.repositories.searching.params.SearchParamsRepository

internal class CreateAndSaveFiltersUseCaseImpl(
	private val createHeadFilter: CreateHeadFilterUseCase,
	private val hasFilteredTicketsByAirportIata: HasFilteredTicketsByAirportIataUseCase,
	private val searchParamsRepository: SearchParamsRepository,
	private val filtersRepository: FiltersRepositoryImpl,
	private val countTickets: CountTicketsUseCase
) : CreateAndSaveFiltersUseCase {

	override fun invoke() {
		val currentParams = searchParamsRepository.get()

		val metropolitanHeadFilter: HeadFilter<*> = createHeadFilter(false)
		val metropolitanTicketCount: Int = countTickets(false)
		// These defaults keep every FiltersKit field filled even when no separate airport filter
		// is built.
		var oneAirportHeadFilter: HeadFilter<*> = metropolitanHeadFilter
		var oneAirportTicketsCount: Int = metropolitanTicketCount
		var isMetropolisAtomic = true
		var isOneAirportResultsEmpty = false

		if (currentParams.type == 0) {
			// The choice between airport and metropolis exists only when some segment points to an airport
			val isMetropolisVisible: Boolean = currentParams.segments.any {
				it.originTypeString == "airport" ||
					it.destinationTypeString == "airport"
			}

			isMetropolisAtomic = !isMetropolisVisible

			if (isMetropolisVisible) {
				if (hasFilteredTicketsByAirportIata()) {
					oneAirportHeadFilter = createHeadFilter(true)
					oneAirportTicketsCount = countTickets(true)
				} else {
					// No results for the airport, so the search stays in the metropolis
					isOneAirportResultsEmpty = true
					isMetropolisAtomic = true
				}
			}
		}

		// Searches of any type other than 0 reach this point with isMetropolisAtomic still true.
		filtersRepository.isMetropolisAtomic.set(isMetropolisAtomic)
		filtersRepository.filtersKit = FiltersKit(
			oneAirportHeadFilter = oneAirportHeadFilter,
			metropolitanHeadFilter = metropolitanHeadFilter,
			oneAirportTicketsCount = oneAirportTicketsCount,
			metropolitanTicketsCount = metropolitanTicketCount,
			isOneAirportResultsEmpty = isOneAirportResultsEmpty
		)
	}
}
