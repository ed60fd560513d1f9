package cyvatix.common.places.service.autocomplete.entity

import cyvatix.common.places.service.autocomplete.factory.AutocompleteDelegate

/**
 * A country is its own country and lies in no single city.
 */
internal class CountryAutocompleteDelegate : AutocompleteDelegate {
    override fun getCityCode(item: PlaceAutocompleteItem): String? = item.cityCodeField
    override fun getCityName(item: PlaceAutocompleteItem): String? = item.cityNameField
    override fun getCountryCode(item: PlaceAutocompleteItem): String? = item.codeField
    override fun getCountryName(item: PlaceAutocompleteItem): String? = item.nameField
}
