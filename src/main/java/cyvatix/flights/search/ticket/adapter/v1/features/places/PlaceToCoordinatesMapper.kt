/*
 * Converts an autocomplete place into coordinates as an RxJava mapping function, so it can be
 * passed straight to map operators.
 */
package cyvatix.flights.search.ticket.adapter.v1.features.places

import cyvatix.common.places.service.autocomplete.entity.PlaceAutocompleteItem
import cyvatix.shared.places.Coordinates
import io.reactivex.functions.Function

object PlaceToCoordinatesMapper : Function<PlaceAutocompleteItem, Coordinates> {
    override fun apply(item: PlaceAutocompleteItem): Coordinates {
        // A missing coordinates object gives 0.0 for both latitude and longitude instead of
        // failing.
        val longitude = item.coordinates?.longitude ?: 0.0
        val latitude = item.coordinates?.latitude ?: 0.0
        return Coordinates(latitude = latitude, longitude = longitude)
    }
}
