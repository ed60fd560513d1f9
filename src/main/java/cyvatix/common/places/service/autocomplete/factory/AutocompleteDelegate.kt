package cyvatix.common.places.service.autocomplete.factory

import cyvatix.common.places.service.autocomplete.entity.PlaceAutocompleteItem

/**
 * Tells the city and the country of a place the way its type stores them: a city names itself, a
 * country names itself, any other place names the city and the country it belongs to.
 */
interface AutocompleteDelegate {
    fun getCityCode(item: PlaceAutocompleteItem): String?
    fun getCityName(item: PlaceAutocompleteItem): String?
    fun getCountryCode(item: PlaceAutocompleteItem): String?
    fun getCountryName(item: PlaceAutocompleteItem): String?
}
