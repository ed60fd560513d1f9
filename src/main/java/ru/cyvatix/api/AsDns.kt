/*
 * Resolves hostnames for OkHttp through the system resolver. When the system lookup fails, it
 * falls back to a host-to-address table that KnownHostsMap supplies from the remote config
 * repository; the table is built lazily on first use. After SSL failures, DnsBypassInterceptor
 * calls useLocalDnsForHost, which copies the host's table entry into forcedHostsMap, so later
 * lookups resolve that entry instead of the original name.
 */
package ru.cyvatix.api

import okhttp3.Dns
import ru.cyvatix.core.remoteconfig.AsRemoteConfigRepository
import java.net.InetAddress
import java.net.UnknownHostException
import java.util.concurrent.ConcurrentHashMap

class AsDns(
    remoteConfigRepository: AsRemoteConfigRepository
) : Dns {

    private val knownHostsMap: Map<String, String> by lazy(
        KnownHostsMap(remoteConfigRepository)
    )

    private var forcedHostsMap: MutableMap<String, String> = ConcurrentHashMap()

    override fun lookup(hostname: String): List<InetAddress> =
        try {
            val hostnameToUse = forcedHostsMap[hostname] ?: hostname
            InetAddress.getAllByName(hostnameToUse).toList()
        } catch (e: Exception) {
            knownHostsMap[hostname]?.let {
                try {
                    listOf(InetAddress.getByName(it))
                } catch (e1: Exception) {
                    // Here the fallback's own failure becomes the cause, not the first system
                    // error.
                    throw unknownHostException(hostname, e1)
                }
            } ?: throw unknownHostException(hostname, e)
        }

    fun hasStaticIpForHost(host: String) = knownHostsMap.containsKey(host)

    fun useLocalDnsForHost(host: String) {
        knownHostsMap[host]?.let {
            forcedHostsMap[host] = it
        }
    }

    private fun unknownHostException(
        hostname: String,
        e: Exception
    ) = UnknownHostException("Broken system behaviour for dns lookup of $hostname")
        .also {
            it.initCause(e)
        }
}
