/*
 * Holds two metropolitan-filter use cases, a price formatter and a passenger price calculator as
 * public properties, but declares no members that use them.
 */
package cyvatix.flights.search.results.presentation.mapper

import cyvatix.common.priceutils.PassengerPriceCalculator
import cyvatix.common.priceutils.PriceFormatter
import cyvatix.flights.search.filters.domain.CountMinPriceDeltaBetweenOneAirportAndMetropolitanUseCase
import cyvatix.flights.search.filters.domain.IsMetropolitanFilterUseCase

class MetropolitanViewStateMapper(
    val isMetropolitanFilter: IsMetropolitanFilterUseCase,
    val countMinPriceDeltaBetweenOneAirportAndMetropolitan: CountMinPriceDeltaBetweenOneAirportAndMetropolitanUseCase,
    val priceFormatter: PriceFormatter,
    val passengerPriceCalculator: PassengerPriceCalculator
)
