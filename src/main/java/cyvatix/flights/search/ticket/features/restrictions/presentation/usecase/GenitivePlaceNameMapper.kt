/*
 * Maps an autocomplete place to its display name in the genitive case, for use as a reactive
 * mapping function.
 */
package cyvatix.flights.search.ticket.features.restrictions.presentation.usecase

import cyvatix.common.places.service.autocomplete.entity.PlaceAutocompleteItem
import cyvatix.common.places.service.entity.Cases

import io.reactivex.functions.Function

internal object GenitivePlaceNameMapper : Function<PlaceAutocompleteItem, String> {
  override fun apply(place: PlaceAutocompleteItem): String {
    // Falls back to the plain name when the case lookup yields null, and to an empty string when
    // the name is null too.
    return place.cases?.getValue(Cases.Case.GENITIVE) ?: place.name.orEmpty()
  }
}
