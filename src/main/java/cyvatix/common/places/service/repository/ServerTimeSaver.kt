/*
 * Stores the server time as the last update time before places are fetched; RollbackHandler
 * restores the old value on error.
 */
package cyvatix.common.places.service.repository

import cyvatix.common.places.service.header.PlacesInfoHeaderData
import io.reactivex.functions.Consumer

internal class ServerTimeSaver(
    private val repository: PlacesModelsRepository
) : Consumer<PlacesInfoHeaderData> {
    override fun accept(data: PlacesInfoHeaderData) {
        repository.preferences.placesDBLastUpdateTime.set(data.serverTime)
    }
}
