/*
 * Builds the optional metropolitan-area switch item for the results list. It asks the use case for
 * the minimum price delta between a single airport and the whole metropolitan area. Only when that
 * delta is positive does it return a view model carrying the delta formatted per passenger, the
 * current metropolis filter flag and each segment's original origin and destination pair.
 */
package ru.cyvatix.screen.results.viewmodel.providers

import cyvatix.common.priceutils.PassengerPriceCalculator
import cyvatix.common.priceutils.PriceFormatter
import cyvatix.flights.search.filters.data.FiltersRepository
import cyvatix.flights.search.filters.domain.CountMinPriceDeltaBetweenOneAirportAndMetropolitanUseCase
import cyvatix.flights.search.results.metropolitan.MetropolitanSwitchModeViewState
import ru.cyvatix.repositories.searching.SearchDataRepository
import ru.cyvatix.screen.results.viewmodel.MetropolisViewModel

class MetropolisViewModelProvider(
    val filtersRepository: FiltersRepository,
    val searchDataRepository: SearchDataRepository,
    val countMinPriceDeltaBetweenOneAirportAndMetropolitan: CountMinPriceDeltaBetweenOneAirportAndMetropolitanUseCase,
    val priceFormatter: PriceFormatter,
    val passengerPriceCalculator: PassengerPriceCalculator
) {
    fun getViewModel(passengersCount: Int): MetropolisViewModel? {
        val priceDelta = countMinPriceDeltaBetweenOneAirportAndMetropolitan()
        // A delta of zero or below means there is no saving to show, so the caller gets null and
        // nothing is formatted.
        return if (priceDelta > 0) {
            MetropolisViewModel(
                state = MetropolitanSwitchModeViewState(
                    formattedPriceDelta = priceFormatter.format(
                        passengerPriceCalculator.totalToPerPassenger(
                            price = priceDelta,
                            passengerCount = passengersCount
                        ).toDouble()
                    ),
                    useMetropolitanAreaFilter = filtersRepository.isMetropolis(),
                    segments = searchDataRepository.searchData?.segments?.map {
                        it.originalOrigin to it.originalDestination
                    }.orEmpty()
                )
            )
        } else {
            null
        }
    }
}
