/*
 * Runs last on success: records the locale as synced, so later runs refetch only on newer data,
 * and empties the temp backup.
 */
package cyvatix.common.places.service.repository

import cyvatix.common.places.service.entity.Place
import io.reactivex.functions.Consumer

internal class LanguageSaver(
    private val repository: PlacesModelsRepository,
    private val language: String
) : Consumer<List<Place>> {
    override fun accept(places: List<Place>) {
        repository.preferences.placesDBSyncedLanguage.set(language)
        repository.tempModel.flush()
    }
}
