package ru.cyvatix.api.minprices

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import ru.cyvatix.api.minprices.`object`.CountryPricesResponse
import ru.cyvatix.core.search.params.SearchParams

/**
 * Lowest prices from the search's origin to the cities of a country, for the country picker.
 */
class CountrySelectorRepository(private val minPricesService: MinPricesService) {

    /** A missing country code asks for no country. */
    fun getCountryLatestPricesResponse(countryCode: String?, searchParams: SearchParams): Single<CountryPricesResponse> {
        val origin = searchParams.segments.firstOrNull()?.origin.orEmpty()
        return minPricesService.getCountryLatestPrices(
            origin = origin,
            destinationCountry = countryCode.orEmpty(),
            oneWay = searchParams.segments.size < 2,
            tripClass = searchParams.tripClass,
        ).subscribeOn(Schedulers.io())
    }
}
