/*
 * Wraps repository.toAutocompletePlacesData as a Kotlin function from found database rows to a
 * Single of autocomplete items, in the same order.
 */
package cyvatix.common.places.service.repository

import cyvatix.common.places.service.autocomplete.entity.PlaceAutocompleteItem
import cyvatix.common.places.service.db.DatabasePlaceData
import io.reactivex.Single

internal class GetAutocompletePlacesMapper(private val repository: PlacesRepository) :
    Function1<List<DatabasePlaceData>, Single<List<PlaceAutocompleteItem>>> {

    override fun invoke(found: List<DatabasePlaceData>): Single<List<PlaceAutocompleteItem>> {
        return repository.toAutocompletePlacesData(found)
    }
}
