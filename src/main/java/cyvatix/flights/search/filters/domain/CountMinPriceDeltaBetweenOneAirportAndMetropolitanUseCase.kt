package cyvatix.flights.search.filters.domain

/**
 * How much dearer the cheapest one-airport ticket is than the cheapest one of the whole city.
 */
interface CountMinPriceDeltaBetweenOneAirportAndMetropolitanUseCase {
    operator fun invoke(): Long
}
