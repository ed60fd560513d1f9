package cyvatix.flights.search.engine.service.config

import java.net.InetAddress

/**
 * Resolves the search host names; the app hands in its own OkHttp resolver.
 */
fun interface Dns {
    fun lookup(hostname: String): List<InetAddress>
}
