/*
 * An Rx Consumer that replaces the repository's location cache with each emitted list of places.
 * NearestPlacesDistinctFilter later compares new lists against this cache.
 */
package ru.cyvatix.screen.common.repository

import cyvatix.common.places.service.autocomplete.entity.PlaceAutocompleteItem

import io.reactivex.functions.Consumer

class NearestPlacesCacheUpdater(
    private val repository: LocationSearchRepository
) : Consumer<List<PlaceAutocompleteItem>> {
    override fun accept(autocompletePlacesDatas: List<PlaceAutocompleteItem>) {
        repository.locationCache = autocompletePlacesDatas
    }
}
