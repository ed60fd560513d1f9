/*
 * Starts a new search from the stored search params and then posts a SearchParamsChangedEvent on
 * the bus. The stored segments are swapped for one outbound leg, plus a return leg when a return
 * date is given. Each default argument reads the repository separately, so a caller can override
 * any of the airports or dates and take the rest from the current params. If the stored params
 * have no segments, first() throws NoSuchElementException.
 */
package ru.cyvatix.screen.results.domain

import ru.cyvatix.BusProvider
import ru.cyvatix.constants.SearchSource
import ru.cyvatix.core.search.params.SearchParams
import ru.cyvatix.core.utils.destinationIata
import ru.cyvatix.ottoevents.search.SearchParamsChangedEvent
import ru.cyvatix.repositories.searching.params.SearchParamsRepository
import ru.cyvatix.search.SearchDashboard

class SearchStartInteractor(
    val searchDashboard: SearchDashboard,
    val searchParamsRepository: SearchParamsRepository,
    val eventBus: BusProvider,
) {
    fun start(
        departureIata: String = searchParamsRepository.get().segments.first().origin.orEmpty(),
        arrivalIata: String = searchParamsRepository.get().destinationIata,
        dateFrom: String = searchParamsRepository.get().segments.first().date,
        dateTo: String? = searchParamsRepository.get().let { params ->
            val lastDate = params.segments.last().date
            // With two or more segments, the return date is the last segment's date. With exactly
            // one segment it is null, so the search is one-way.
            if (params.segments.size > 1) {
                lastDate
            } else null
        },
        isDirectTicket: Boolean = false,
        source: SearchSource,
    ) {
        // Any extra segments in the stored params are dropped: only one leg, or one leg and its
        // reverse, is built.
        searchDashboard.startSearch(
            SearchParams.Builder().copyFromExistedSearchParams(searchParamsRepository.get())
                .segments(null)
                .addSegment(departureIata, arrivalIata, dateFrom)
                .run {
                    if (dateTo == null) {
                        this
                    } else {
                        // The return leg reverses the airports: arrival becomes origin, departure
                        // becomes destination.
                        addSegment(arrivalIata, departureIata, dateTo)
                    }
                }
                .build(),
            source = source,
            filterStops = isDirectTicket,
        )
        // The event is posted after startSearch returns, so listeners see it only once the new
        // search has been handed off.
        eventBus.post(SearchParamsChangedEvent())
    }
}
