package ru.cyvatix.api.places

import cyvatix.common.places.service.autocomplete.entity.PlaceAutocompleteItem
import cyvatix.common.places.service.entity.Place
import ru.cyvatix.core.search.`object`.AirportData

/**
 * The place the places service gave, as the app's pickers show it.
 */
fun Place.toPlaceAutocompleteItem(): PlaceAutocompleteItem =
    PlaceAutocompleteItem.Builder()
        .type(type)
        .code(code)
        .name(name)
        .cityCode(cityCode)
        .cityName(cityName)
        .countryCode(countryCode)
        .countryName(countryName)
        .stateCode(stateCode)
        .mainAirportName(mainAirportName)
        .coordinates(coordinates)
        .indexStrings(indexStrings.orEmpty())
        .cases(cases)
        .searchable(searchable)
        .weight(weight)
        .build()

/**
 * A place as a search result's airport (for tickets whose airports the results did not bring):
 * its names, country, coordinates and name cases.
 */
fun PlaceAutocompleteItem.toAirportData(): AirportData = AirportData().also { airport ->
    airport.name = name.orEmpty()
    airport.city = cityName.orEmpty()
    airport.cityCode = cityCode
    airport.country = countryName.orEmpty()
    airport.countryCode = countryCode
    airport.coordinates = coordinates?.let { AirportData.Coordinates(it.latitude, it.longitude) }
    airport.cases = cases?.let { cases ->
        mapOf(
            "ro" to cases.genitive,
            "vi" to cases.accusative,
            "pr" to cases.prepositional
        ).filterValues { !it.isNullOrEmpty() }.mapValues { it.value.orEmpty() }
    }
}
