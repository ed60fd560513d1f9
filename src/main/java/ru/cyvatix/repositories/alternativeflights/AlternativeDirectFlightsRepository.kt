package ru.cyvatix.repositories.alternativeflights

import io.reactivex.disposables.Disposable
import ru.cyvatix.api.directflights.DirectFlightsData
import ru.cyvatix.api.mobileintelligence.MobileIntelligenceApi
import ru.cyvatix.repositories.searching.params.SearchParamsRepository

/**
 * Dates with direct flights on the searched route, for the direct flights tip. Loaded when a
 * search starts (SearchStartRequestsAction); null until then or when the load fails.
 */
class AlternativeDirectFlightsRepository(
    val searchParamsRepository: SearchParamsRepository,
    val mobileIntelligenceService: MobileIntelligenceApi.Service
) {

    /** The running request of the current search. */
    var disposable: Disposable? = null

    @Volatile
    var directFlightsData: DirectFlightsData? = null
}
