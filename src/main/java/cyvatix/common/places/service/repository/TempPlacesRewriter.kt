/*
 * Backs up the default model into the temp model and switches to it; an empty default model throws
 * and triggers rollback.
 */
package cyvatix.common.places.service.repository

import cyvatix.common.places.service.entity.Place
import io.reactivex.functions.Consumer

internal class TempPlacesRewriter(
    private val repository: PlacesModelsRepository
): Consumer<List<Place>> {
    override fun accept(places: List<Place>) {
        repository.rewriteWith(repository.tempModel, repository.defaultModel.all)
        repository.useTempDatabase = true
    }
}
