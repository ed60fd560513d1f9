package ru.cyvatix.repositories.alternativeflights

import io.reactivex.disposables.CompositeDisposable
import ru.cyvatix.api.mobileintelligence.MobileIntelligenceApi
import ru.cyvatix.api.minprices.MinPricesService
import ru.cyvatix.repositories.alternativeflights.model.AlternativeFlight
import ru.cyvatix.repositories.searching.params.SearchParamsRepository

/**
 * Cheaper alternatives of the current search, for the tips of the results: the same route on
 * nearby dates and nearby routes on the same dates. Loaded when a search starts
 * (SearchStartRequestsAction); empty until then or when a load fails.
 */
class AlternativeFlightRepository(
    val minPriceApi: MinPricesService,
    val intelligenceApi: MobileIntelligenceApi.Service,
    val searchParamsRepository: SearchParamsRepository
) {

    /** Requests of the current search; cleared when the next one starts. */
    val disposables = CompositeDisposable()

    @Volatile
    var cheaperDatesData: List<AlternativeFlight> = emptyList()

    @Volatile
    var cheaperRoutesData: List<AlternativeFlight> = emptyList()
}
