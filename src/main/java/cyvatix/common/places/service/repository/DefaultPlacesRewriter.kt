/*
 * Replaces the default places model with the fetched places as database rows, falls back to the
 * temp backup when the default model ends up empty, then ends temp-database use.
 */
package cyvatix.common.places.service.repository

import cyvatix.common.places.service.db.DatabasePlaceData
import cyvatix.common.places.service.entity.Place
import io.reactivex.functions.Consumer

internal class DefaultPlacesRewriter(
    private val repository: PlacesModelsRepository
): Consumer<List<Place>> {
    override fun accept(places: List<Place>) {
        // The database stays marked invalid unless the default model ends up filled
        repository.preferences.placesDBInvalid.set(true)

        // Missing coordinates become 0.0 and index strings are joined with commas, e.g. [a, b]
        // becomes "a,b".
        val ents = places.map {
            it.run {
                DatabasePlaceData(
                    searchable,
                    countryCode,
                    countryName,
                    coordinates?.longitude ?: 0.0, coordinates?.latitude ?: 0.0,
                    indexStrings?.joinToString(","), cityCode, cityName, stateCode,
                    name, code, type, mainAirportName,
                    cases?.encodeToString(),
                    weight
                )
            }
        }
        repository.rewriteWith(repository.defaultModel, ents)
        // Restore the previous data from the temp model if nothing was written
        if (repository.defaultModel.all.isEmpty())
            // If the temp model is empty too, rewriteWith throws and the chain's error handler
            // rolls back.
            repository.rewriteWith(repository.defaultModel, repository.tempModel.all)
        repository.preferences.placesDBInvalid.set(repository.defaultModel.all.isEmpty())
        repository.useTempDatabase = false
    }
}
