/*
 * Returns the lower bound of the price filter in the one-airport head filter minus the lower bound
 * in the metropolitan head filter, both read from the repository's current filters kit.
 */
package cyvatix.flights.search.filters.domain.v1

import cyvatix.flights.search.filters.data.FiltersRepositoryImpl
import cyvatix.flights.search.filters.domain.CountMinPriceDeltaBetweenOneAirportAndMetropolitanUseCase

import ru.cyvatix.repositories.filters.domain.PriceFilter

class CountMinPriceDeltaBetweenOneAirportAndMetropolitanUseCaseImpl(
    private val filtersRepository: FiltersRepositoryImpl
) : CountMinPriceDeltaBetweenOneAirportAndMetropolitanUseCase {

    override fun invoke(): Long {
        // If the kit, head filter, price filter or params is missing, that side counts as 0. For
        // example, one-airport 5000 with no metropolitan filter gives 5000.
        val metropolitanPrice = filtersRepository.filtersKit
            ?.metropolitanHeadFilter
            ?.findFilter(PriceFilter::class.java)?.params
            ?.start ?: 0L
        val oneAirportPrice = filtersRepository.filtersKit
            ?.oneAirportHeadFilter
            ?.findFilter(PriceFilter::class.java)?.params
            ?.start ?: 0L
        return oneAirportPrice - metropolitanPrice
    }
}
