package cyvatix.flights.search.engine.configuration.internal.di.config

import java.net.InetAddress

import kotlin.jvm.internal.FunctionReferenceImpl

internal class SearchDnsLookup(
    dns: okhttp3.Dns
) : FunctionReferenceImpl(
    1,
    dns,
    okhttp3.Dns::class.java,
    "lookup",
    "lookup(Ljava/lang/String;)Ljava/util/List;",
    0
), Function1<String, List<InetAddress>> {
    override fun invoke(hostName: String): List<InetAddress> {
        // The receiver is the dns given to the constructor, so lookups go straight to that
        // okhttp3.Dns.
        return (receiver as okhttp3.Dns).lookup(hostName)
    }
}
