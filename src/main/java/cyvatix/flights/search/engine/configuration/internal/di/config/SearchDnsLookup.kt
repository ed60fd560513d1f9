/*
 * Turns an OkHttp Dns into a function; each call forwards the hostname to its lookup.
 */
package cyvatix.flights.search.engine.configuration.internal.di.config

import java.net.InetAddress

internal class SearchDnsLookup(
    private val dns: okhttp3.Dns
) : Function1<String, List<InetAddress>> {
    override fun invoke(hostName: String): List<InetAddress> {
        return dns.lookup(hostName)
    }
}
