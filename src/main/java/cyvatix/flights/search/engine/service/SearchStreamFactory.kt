package cyvatix.flights.search.engine.service

import cyvatix.flights.search.engine.service.config.SearchServiceConfig
import okhttp3.Interceptor

/**
 * What every search stream is built from: the service settings and an optional extra interceptor
 * (the app's monitoring one) added to each search's HTTP client.
 */
class SearchStreamFactory(
    val config: SearchServiceConfig,
    val interceptor: Interceptor?,
)
