/*
 * Wraps the reactive PlacesRepository in synchronous lookups by IATA code. Each method builds the
 * reactive query and then blocks the calling thread with blockingGet until it yields a value, and
 * an error from the source is thrown to the caller. The getPlace-based lookups turn an empty
 * result into PlaceAutocompleteItem.emptyData() through toSingle, so no match is not an error.
 */
package ru.cyvatix.screen.common.repository

import cyvatix.common.places.service.autocomplete.entity.PlaceAutocompleteItem
import cyvatix.common.places.service.params.PlaceParams
import cyvatix.common.places.service.repository.PlacesRepository

class BlockingPlacesRepository(private val placesRepository: PlacesRepository) {

    /**
     * Blocks the calling thread until the lookup completes, so callers should run it off the UI
     * thread; the same holds for every method here.
     */
    fun getPlaceForIataSync(iata: String): PlaceAutocompleteItem =
        placesRepository.getPlaceForIata(iata).blockingGet()

    /** The airport with the code; PlaceAutocompleteItem.emptyData() when there is none. */
    fun getAirportForIataSync(iata: String): PlaceAutocompleteItem =
        placesRepository.getPlace(PlaceParams(iata, "airport"))
            .toSingle(PlaceAutocompleteItem.emptyData())
            .blockingGet()

    fun getCityForIataSync(iata: String): PlaceAutocompleteItem =
        placesRepository.getCityForIata(iata).blockingGet()

    /** The code of the city the place belongs to (the code itself for a city); empty if unknown. */
    fun getCityCodeForIataSync(iata: String): String =
        placesRepository.getCityForIata(iata)
            .map { if (it.isEmpty) "" else it.code.orEmpty() }
            .blockingGet()

    fun getCityForIataInSearchableSync(iata: String): PlaceAutocompleteItem =
        placesRepository.getCityForIataInSearchable(iata).blockingGet()

    fun getCityNameForIataSync(iata: String): String =
        placesRepository.getCityNameForIata(iata).blockingGet()

    fun getCountryForCityIataSync(iata: String): PlaceAutocompleteItem =
        placesRepository.getCountryForCityIata(iata).blockingGet()

    /** PlaceAutocompleteItem.emptyData() for a null code. */
    fun getPlaceByCityIataInSearchableSync(iata: String?): PlaceAutocompleteItem =
        if (iata == null) PlaceAutocompleteItem.emptyData()
        else placesRepository.getPlaceByCityIataInSearchable(iata).blockingGet()

    /**
     * Works like getAirportForIataSync but accepts an airport, a railway station or a bus station
     * for the code. When none matches, it returns emptyData() rather than failing.
     */
    fun getAirportOrStationForIataSync(iata: String): PlaceAutocompleteItem {
        return placesRepository.getPlace(
            PlaceParams(iata, "airport", "railway_station", "bus_station")
        )
            .toSingle(PlaceAutocompleteItem.emptyData())
            .blockingGet()
    }
}
