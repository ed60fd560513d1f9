package cyvatix.flights.search.filters.data.model

import cyvatix.flights.search.filters.domain.filters.base.HeadFilter

/**
 * One-airport fields equal the metropolitan ones unless a separate airport filter was built.
 */
data class FiltersKit(
	val oneAirportHeadFilter: HeadFilter<*>,
	val metropolitanHeadFilter: HeadFilter<*>,
	val oneAirportTicketsCount: Int,
	val metropolitanTicketsCount: Int,
	/**
	 * Flag indicating whether search results are empty for a specific airport.
	 */
	val isOneAirportResultsEmpty: Boolean
)
