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
    /**
     * Each default reads the repository separately. first() and last() throw if the stored params
     * have no segments. The return date comes from the last segment only when there are two or
     * more segments.
     */
    fun start(
        origin: String = searchParamsRepository.get().segments.first().origin.orEmpty(),
        destination: String = searchParamsRepository.get().destinationIata,
        departDate: String = searchParamsRepository.get().segments.first().date,
        returnDate: String? = searchParamsRepository.get().let { params ->
            val lastDate = params.segments.last().date
            // A single segment counts as one-way, so there is no return date.
            if (params.segments.size > 1) {
                lastDate
            } else null
        },
        forceNewSearch: Boolean = false,
        source: SearchSource,
    ) {
        // Stored params are copied, their segments cleared and rebuilt. Any middle segments of a
        // multi-city route are dropped.
        searchDashboard.startSearch(
            SearchParams.Builder().copyFromExistedSearchParams(searchParamsRepository.get())
                .segments(null)
                .addSegment(origin, destination, departDate)
                .run {
                    if (returnDate == null) {
                        this
                    } else {
                        // The return leg reverses the outbound leg's origin and destination.
                        addSegment(destination, origin, returnDate)
                    }
                }
                .build(),
            source = source,
            forceNewSearch = forceNewSearch,
        )
        // Posted only after startSearch returns.
        eventBus.post(SearchParamsChangedEvent())
    }
}
