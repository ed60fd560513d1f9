/*
 * Produces the list of host options shown on the selector screen. create() reads the selected host
 * and the custom host lazily on each subscription. It combines the two values and maps them
 * through a mapper that is given this factory, so the mapper can also reach getPredefinedHosts and
 * isHostSelected.
 */
package cyvatix.common.devsettings.host.presentation

import cyvatix.common.devsettings.host.presentation.model.HostOption

import com.google.android.gms.internal.ads.zzdmw
import com.twitter.sdk.android.core.identity.GetCustomHost

import dagger.internal.MapBuilder

import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables

import kotlinx.coroutines.internal.Symbol

internal class HostOptionsSourceFactory(
    val getSelectedHost: Symbol,
    val getPredefinedHosts: zzdmw,
    val getCustomHost: GetCustomHost,
    val isHostSelected: MapBuilder<*, *>
) {

    fun create(): Observable<List<HostOption>> {
        // the sources are named, so their lambdas take no class name of the create$N series
        val selectedHostSource = Observable.fromCallable { getSelectedHost() }
        val customHostSource = Observable.fromCallable { getCustomHost() }
        // Each source emits one value and completes, so every subscription yields a single list
        // built from fresh reads of both hosts.
        return Observables.combineLatest(
            selectedHostSource,
            customHostSource
        ).map(`HostOptionsSourceFactory$create$1`(this))
    }
}
