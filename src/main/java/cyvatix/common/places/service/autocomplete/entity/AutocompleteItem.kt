/*
 * Defines the row kinds an autocomplete list can show: a header title, a progress row, an error
 * title, a closest-place row pairing a city and distance text with an airport, and an anywhere row
 * tied to an origin city.
 */
package cyvatix.common.places.service.autocomplete.entity

sealed interface AutocompleteItem {

    data class HeaderItem(
        val title: String
    ) : AutocompleteItem

    object ProgressBarItem : AutocompleteItem

    data class ErrorItem(
        val title: String,
    ) : AutocompleteItem

    data class ClosestPlaceItem(
        val cityCode: String,
        val cityName: String,
        val distanceString: String,
        val airport: PlaceAutocompleteItem,
    ) : AutocompleteItem

    data class AnywhereItem(
        val originCity: PlaceAutocompleteItem
    ) : AutocompleteItem
}
