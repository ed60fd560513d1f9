package cyvatix.common.places.service.autocomplete.entity

import cyvatix.common.places.service.autocomplete.factory.AutocompleteDelegate

/**
 * An airport or a station belongs to the city and the country stored with it.
 */
internal class DefaultAutocompleteDelegate : AutocompleteDelegate {
    override fun getCityCode(item: PlaceAutocompleteItem): String? = item.cityCodeField
    override fun getCityName(item: PlaceAutocompleteItem): String? = item.cityNameField
    override fun getCountryCode(item: PlaceAutocompleteItem): String? = item.countryCodeField
    override fun getCountryName(item: PlaceAutocompleteItem): String? = item.countryNameField
}
