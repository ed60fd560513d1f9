/*
 * An Rx Predicate that passes a list only when it differs from the repository's location cache by
 * List equality. This drops results identical to the cached ones.
 */
package ru.cyvatix.screen.common.repository

import cyvatix.common.places.service.autocomplete.entity.PlaceAutocompleteItem

import io.reactivex.functions.Predicate

class NearestPlacesDistinctFilter(
    private val repository: LocationSearchRepository
) : Predicate<List<PlaceAutocompleteItem>> {
    override fun test(autocompletePlacesDatas: List<PlaceAutocompleteItem>): Boolean {
        return autocompletePlacesDatas != repository.locationCache
    }
}
