package cyvatix.flights.search.engine.configuration.config

import cyvatix.flights.search.engine.service.config.Dns
import cyvatix.flights.search.engine.service.config.Logger
import cyvatix.flights.search.engine.service.config.SearchServiceConfig
import java.net.InetAddress
import java.net.URL
import org.threeten.bp.Duration

/**
 * Default values of the search service settings; a subclass overrides the ones it knows better.
 * The host has no sensible default and is given by the subclass (the app reads it from its
 * settings); this one only names the local machine.
 */
internal open class DefaultSearchServiceConfig : SearchServiceConfig {
    override val hostUrl: URL = URL("http://localhost/")
    override val chunksLimit: Int? = null
    override val clientType: String = "android"
    override val referrer: String = ""
    override val readTimeout: Duration = Duration.ofSeconds(30)
    override val connectTimeout: Duration = Duration.ofSeconds(30)
    override val totalTimeout: Duration = Duration.ofMinutes(5)
    override val delay: Duration = Duration.ofSeconds(1)
    override val connectAttempts: Int = 3
    override val connectAttemptDelay: Duration = Duration.ofSeconds(2)
    override val dns: Dns = Dns { hostname -> InetAddress.getAllByName(hostname).toList() }
    override val logger: Logger? = null
}
