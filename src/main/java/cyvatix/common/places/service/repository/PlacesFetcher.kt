/*
 * Fetches the full places list for the locale after the header check passes, turning the response
 * into a Maybe so it fits the flatMap step.
 */
package cyvatix.common.places.service.repository

import cyvatix.common.places.service.entity.Place
import cyvatix.common.places.service.header.PlacesInfoHeaderData
import io.reactivex.Maybe
import io.reactivex.functions.Function

internal class PlacesFetcher(
    private val repository: PlacesModelsRepository,
    private val locale: String
) : Function<PlacesInfoHeaderData, Maybe<List<Place>>> {
    override fun apply(data: PlacesInfoHeaderData)
            = repository.placesService.getPlaces(locale).toMaybe()
}
