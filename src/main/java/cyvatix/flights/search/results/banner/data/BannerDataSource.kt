package cyvatix.flights.search.results.banner.data

import com.jakewharton.rxrelay2.BehaviorRelay
import cyvatix.flights.search.engine.model.SearchSign
import cyvatix.flights.search.results.banner.domain.model.Banner
import cyvatix.shared.asyncresult.AsyncResult
import java.util.concurrent.ConcurrentHashMap

/**
 * The results banner of each search as it loads: one relay per search sign, holding the latest
 * state.
 */
class BannerDataSource {
    val storage: MutableMap<SearchSign, BehaviorRelay<AsyncResult<Banner?>>> = ConcurrentHashMap()
}
