package cyvatix.common.places.service.autocomplete.entity

import cyvatix.common.places.service.autocomplete.factory.AutocompleteDelegate

/**
 * A city is its own city; its country is the one it belongs to.
 */
internal class CityAutocompleteDelegate : AutocompleteDelegate {
    override fun getCityCode(item: PlaceAutocompleteItem): String? = item.codeField
    override fun getCityName(item: PlaceAutocompleteItem): String? = item.nameField
    override fun getCountryCode(item: PlaceAutocompleteItem): String? = item.countryCodeField
    override fun getCountryName(item: PlaceAutocompleteItem): String? = item.countryNameField
}
