/*
 * Wraps a hostname-to-addresses function as a Dns and resolves each lookup through it; adapters
 * are equal when their wrapped functions are equal, and hashCode follows that function.
 */
package cyvatix.flights.search.engine.configuration.internal.di.config

import cyvatix.flights.search.engine.service.config.Dns

import java.net.InetAddress

import kotlin.jvm.internal.FunctionAdapter

internal class DnsSamAdapter(val function: Function1<String, List<InetAddress>>) : Dns,
    FunctionAdapter {
    override fun equals(other: Any?) =
        other is Dns && other is FunctionAdapter && function == other.getFunctionDelegate()

    override fun hashCode() = function.hashCode()

    override fun lookup(hostname: String) = function.invoke(hostname)

    override fun getFunctionDelegate(): Function<*> = function
}
