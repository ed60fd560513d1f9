package cyvatix.flights.search.engine.configuration.internal.di.config

import java.net.InetAddress

/**
 * Resolves host names with the given okhttp3.Dns, as a plain function the search service config
 * can hold.
 */
internal class SearchDnsLookup(
    private val dns: okhttp3.Dns
) : (String) -> List<InetAddress> {
    override fun invoke(hostName: String): List<InetAddress> = dns.lookup(hostName)
}
