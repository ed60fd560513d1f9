package cyvatix.flights.search.engine.service.config

import java.net.URL
import org.threeten.bp.Duration

/**
 * Connection settings of the search service: where it lives, how long to wait, how often to poll
 * for results and how many times to retry a lost connection.
 */
interface SearchServiceConfig {
    val hostUrl: URL
    /**
     * Most chunks one results request may return; null leaves it to the server.
     */
    val chunksLimit: Int?
    val clientType: String
    val referrer: String
    val readTimeout: Duration
    val connectTimeout: Duration
    /**
     * A search that has not finished within this time fails with a timeout.
     */
    val totalTimeout: Duration
    /**
     * Pause between two results requests.
     */
    val delay: Duration
    val connectAttempts: Int
    val connectAttemptDelay: Duration
    val dns: Dns
    val logger: Logger?
}
