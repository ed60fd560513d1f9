package cyvatix.common.devsettings.host.domain

import cyvatix.common.devsettings.host.domain.model.Host
import io.reactivex.Observable

/**
 * The host of one backend service as chosen in developer settings: one of the predefined hosts
 * or a custom one.
 */
interface HostRepository {

    val defaultHost: Host

    fun getPredefinedHosts(): List<Host>

    fun getSelectedHost(): Observable<Host>

    fun selectHost(host: Host)

    fun getCustomHost(): Observable<Host>

    fun updateCustomHost(host: Host)
}
