/*
 * Adapts the library's Dns config to OkHttp's Dns by forwarding each lookup unchanged.
 */
package cyvatix.flights.search.engine.service.mapper

import cyvatix.flights.search.engine.service.config.Dns
import java.net.InetAddress

internal fun Dns.toOkHttpDns(): okhttp3.Dns = object : okhttp3.Dns {

    override fun lookup(hostname: String): List<InetAddress> {
        return this@toOkHttpDns.lookup(hostname)
    }
}
