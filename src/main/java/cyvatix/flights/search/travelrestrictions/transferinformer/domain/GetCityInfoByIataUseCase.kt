package cyvatix.flights.search.travelrestrictions.transferinformer.domain

import cyvatix.common.places.service.entity.Cases
import cyvatix.common.places.service.repository.PlacesRepository
import cyvatix.shared.places.LocationIata
import io.reactivex.Single
import io.reactivex.rxkotlin.zipWith

/**
 * The city's name in the prepositional case and its country's name in the genitive case; plain
 * names where the case forms are unknown.
 */
internal class GetCityInfoByIataUseCase(
    private val placesRepository: PlacesRepository,
) {
    operator fun invoke(iata: LocationIata): Single<CityInfo> =
        placesRepository.getCityNameForIataInCase(iata.code, Cases.Case.PREPOSITIONAL)
            .zipWith(placesRepository.getCountryForCityIata(iata.code))
            .map { (cityName, country) ->
                CityInfo(
                    nameInPrepositionalCase = cityName,
                    countryNameInGenitiveCase = country.cases?.getValue(Cases.Case.GENITIVE) ?: country.countryName,
                )
            }
}
