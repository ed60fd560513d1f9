package cyvatix.flights.search.results.presentation.mapper

import cyvatix.common.priceutils.PassengerPriceCalculator
import cyvatix.common.priceutils.PriceFormatter
import cyvatix.flights.search.filters.domain.CountMinPriceDeltaBetweenOneAirportAndMetropolitanUseCase
import cyvatix.flights.search.filters.domain.IsMetropolitanFilterUseCase

/**
 * Takes the metropolitan-filter check, the price-delta count, price formatting and the
 * per-passenger split as dependencies.
 */
class MetropolitanViewStateMapper(
    private val isMetropolitanFilter: IsMetropolitanFilterUseCase,
    private val countMinPriceDeltaBetweenOneAirportAndMetropolitan: CountMinPriceDeltaBetweenOneAirportAndMetropolitanUseCase,
    private val priceFormatter: PriceFormatter,
    private val passengerPriceCalculator: PassengerPriceCalculator
)
