/*
 * A stateless Rx Function that converts each Place with toPlaceAutocompleteItem. It keeps the
 * order and size of the list, so an empty input gives an empty list.
 */
package ru.cyvatix.screen.common.repository

import cyvatix.common.places.service.autocomplete.entity.PlaceAutocompleteItem
import cyvatix.common.places.service.entity.Place

import io.reactivex.functions.Function

import ru.cyvatix.api.places.toPlaceAutocompleteItem

object NearestPlacesMapper : Function<List<Place>, List<PlaceAutocompleteItem>> {

    override fun apply(places: List<Place>): List<PlaceAutocompleteItem> {
        return places.map {
            it.toPlaceAutocompleteItem()
        }
    }
}
