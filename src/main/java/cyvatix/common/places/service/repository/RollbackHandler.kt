/*
 * On any error in the update chain, stops temp-database use, empties the temp backup and puts back
 * the last update time that ServerTimeSaver overwrote.
 */
package cyvatix.common.places.service.repository

import io.reactivex.functions.Consumer

internal class RollbackHandler(
    private val repository: PlacesModelsRepository,
    private val prevUpdateTime: Long
) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        repository.useTempDatabase = false
        repository.tempModel.flush()
        val placesDBLastUpdateTime = repository.preferences.placesDBLastUpdateTime
        placesDBLastUpdateTime.delegate.putLong(placesDBLastUpdateTime.key, prevUpdateTime)
    }
}
