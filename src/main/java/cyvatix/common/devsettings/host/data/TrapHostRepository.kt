/*
 * Provides the trap API host settings: a fixed default and predefined list, plus selected and
 * custom hosts, which are read as Host observables and written as plain strings through two
 * DevSettings preferences.
 */
package cyvatix.common.devsettings.host.data

import cyvatix.common.devsettings.host.domain.HostRepository
import cyvatix.common.devsettings.host.domain.model.Host
import io.reactivex.Observable
import ru.cyvatix.preferences.DevSettings

class TrapHostRepository(private val devSettings: DevSettings) : HostRepository {

    /**
     * This matches the first predefined entry, so the default is also one of the listed choices.
     */
    override val defaultHost: Host
        get() = Host("https://monetization-trap-api.example")

    private val _predefinedHosts = listOf(
        Host("https://monetization-trap-api.example"),
        Host("http://monetization-trap-api.beta.example")
    )

    override fun getPredefinedHosts(): List<Host> {
        return _predefinedHosts
    }

    override fun getSelectedHost(): Observable<Host> {
        return devSettings.trapHost.asObservable()
            .map(::Host)
    }

    override fun selectHost(host: Host) {
        // Only the selected host changes here; the custom host is set through updateCustomHost.
        devSettings.trapHost.set(host.value)
    }

    override fun getCustomHost(): Observable<Host> {
        return devSettings.customTrapHost.asObservable()
            .map(::Host)
    }

    override fun updateCustomHost(host: Host) {
        devSettings.customTrapHost.set(host.value)
    }
}
