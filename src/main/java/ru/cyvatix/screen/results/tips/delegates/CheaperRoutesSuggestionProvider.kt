/*
 * Works out a cheaper alternative route suggestion for the results screen. It compares the
 * cheapest main-search ticket, converted to a per-passenger price, with the lowest-priced
 * alternative route from the interactor. Any missing input makes it return null: the trip class is
 * not "Y", there is no alternative, or there is no cheapest ticket price.
 */
package ru.cyvatix.screen.results.tips.delegates

import cyvatix.common.priceutils.PassengerPriceCalculator
import ru.cyvatix.core.utils.getDestinationIata
import ru.cyvatix.repositories.searching.SearchMetricsRepository
import ru.cyvatix.repositories.searching.params.SearchParamsRepository
import ru.cyvatix.screen.results.tips.AlternativeFlightInteractor
import ru.cyvatix.screen.results.tips.model.ResultsSuggestion

class CheaperRoutesSuggestionProvider(
    val alternativeFlightInteractor: AlternativeFlightInteractor,
    val priceCalculator: PassengerPriceCalculator,
    val searchMetricsRepository: SearchMetricsRepository,
    val searchParamsRepository: SearchParamsRepository
) {

    fun getSuggestion(): ResultsSuggestion.CheaperRouteSuggestion? {
        if (searchParamsRepository.get().tripClass != "Y") return null

        // first() needs at least one search segment; a null origin becomes an empty string.
        val origin = searchParamsRepository.get().segments.first().origin.orEmpty()
        val destination = searchParamsRepository.get().getDestinationIata()

        // Keeps the single cheapest entry from the interactor's filtered cheaper-routes data.
        val alternativeSuggestion = alternativeFlightInteractor
            .filterByLowestPrice(alternativeFlightInteractor.repository.cheaperRoutesData).minByOrNull { it.price }
            ?: return null

        // The total cheapest price is split across paid passengers only, so it can be compared
        // with the alternative's price.
        val mainFlightPrice = searchMetricsRepository.getCheapestTicketPrice()?.toLong()
            ?.let { price ->
                priceCalculator.totalToPerPassenger(
                    price,
                    searchParamsRepository.get().passengers.paidPassengersCount,
                    true
                )
            } ?: return null

        // The saving is main minus alternative, for example 12000 - 9500 = 2500.
        return ResultsSuggestion.CheaperRouteSuggestion(
            origin,
            destination,
            mainFlightPrice - alternativeSuggestion.price.toLong(),
            alternativeSuggestion
        )
    }
}
