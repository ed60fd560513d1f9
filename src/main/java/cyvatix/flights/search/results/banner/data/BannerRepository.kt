/*
 * Writes each search's banner state into the shared data source.
 */
package cyvatix.flights.search.results.banner.data

import com.jakewharton.rxrelay2.BehaviorRelay
import cyvatix.flights.search.engine.model.SearchSign
import cyvatix.flights.search.results.banner.domain.model.Banner
import cyvatix.shared.asyncresult.AsyncResult

class BannerRepository(
    val dataSource: BannerDataSource
) {
    operator fun set(sign: SearchSign, result: AsyncResult<Banner?>) {
        // The first write for a sign creates its relay; later writes replace the value it replays
        // to subscribers.
        dataSource.storage.getOrPut(sign) { BehaviorRelay.create() }.accept(result)
    }
}
