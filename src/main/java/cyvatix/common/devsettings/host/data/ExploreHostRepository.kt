/*
 * Provides the explore API host settings: a fixed default, a fixed list of predefined hosts, and
 * selected and custom hosts, which are kept as strings in two separate DevSettings preferences.
 */
package cyvatix.common.devsettings.host.data

import cyvatix.common.devsettings.host.domain.HostRepository
import cyvatix.common.devsettings.host.domain.model.Host
import io.reactivex.Observable
import ru.cyvatix.preferences.DevSettings

class ExploreHostRepository(private val devSettings: DevSettings) : HostRepository {

    override val defaultHost: Host
        get() = Host("https://explore-api.example")

    private val _predefinedHosts = listOf(
        Host("https://explore-api.example"),
        Host("http://explore-proxy.dev.example")
    )

    override fun getPredefinedHosts(): List<Host> {
        return _predefinedHosts
    }

    override fun getSelectedHost(): Observable<Host> {
        // Each value the preference observable emits is wrapped in a new Host.
        return devSettings.exploreHost.asObservable()
            .map(::Host)
    }

    override fun selectHost(host: Host) {
        // Writes only the selected-host preference, so the stored custom host is left unchanged.
        devSettings.exploreHost.set(host.value)
    }

    override fun getCustomHost(): Observable<Host> {
        return devSettings.customExploreHost.asObservable()
            .map(::Host)
    }

    override fun updateCustomHost(host: Host) {
        devSettings.customExploreHost.set(host.value)
    }
}
