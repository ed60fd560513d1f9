/*
 * Reduces a place to its code, giving an empty string both for an empty place and for a null code.
 */
package cyvatix.common.places.service.repository

import cyvatix.common.places.service.autocomplete.entity.PlaceAutocompleteItem
import io.reactivex.functions.Function

internal object GetCityCodeForIataMapper :
    Function<PlaceAutocompleteItem, String> {

    override fun apply(place: PlaceAutocompleteItem): String {
        return if (!place.isEmpty) place.code.orEmpty() else ""
    }
}
