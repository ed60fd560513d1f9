/*
 * Finds how much higher the lowest one-airport price is than the lowest metropolitan price, using
 * the start of the price filter range under each head filter in the repository's filters kit.
 */
package cyvatix.flights.search.filters.domain.v2

import cyvatix.flights.search.filters.data.FiltersRepositoryImpl
import cyvatix.flights.search.filters.domain.CountMinPriceDeltaBetweenOneAirportAndMetropolitanUseCase
import cyvatix.flights.search.filters.domain.filters.proposal.PriceFilter

internal class CountMinPriceDeltaBetweenOneAirportAndMetropolitanUseCaseImpl(
    private val filtersRepository: FiltersRepositoryImpl
) : CountMinPriceDeltaBetweenOneAirportAndMetropolitanUseCase {
    override fun invoke(): Long {
        val minPriceMetropolitanSearch =
            filtersRepository.filtersKit?.metropolitanHeadFilter
                ?.findFilter(PriceFilter::class.java)
                ?.params
                ?.start ?: 0L
        val minPriceForOneAirport =
            filtersRepository.filtersKit?.oneAirportHeadFilter
                ?.findFilter(PriceFilter::class.java)
                ?.params
                ?.start ?: 0L
        // If the kit, filter or params is absent, that side counts as 0; e.g. 5000 and 4200 give
        // 800, and a missing metropolitan price gives 5000.
        return minPriceForOneAirport - minPriceMetropolitanSearch
    }
}
