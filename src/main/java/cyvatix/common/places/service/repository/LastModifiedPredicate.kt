/*
 * Lets the update continue when the server data is newer than the last update or the synced
 * language differs, e.g. 200 against 100 passes; failing completes it with nothing written.
 */
package cyvatix.common.places.service.repository

import cyvatix.common.places.service.header.PlacesInfoHeaderData
import io.reactivex.functions.Predicate

internal class LastModifiedPredicate(
    private val repository: PlacesModelsRepository,
    private val prevUpdateTime: Long,
    private val language: String
) : Predicate<PlacesInfoHeaderData> {
    override fun test(data: PlacesInfoHeaderData)
            = data.lastModifiedTimestamp > prevUpdateTime ||
              language != repository.preferences.placesDBSyncedLanguage.get()
}
