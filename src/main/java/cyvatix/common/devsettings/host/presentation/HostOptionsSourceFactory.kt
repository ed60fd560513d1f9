package cyvatix.common.devsettings.host.presentation

import cyvatix.common.devsettings.host.presentation.model.HostOption

import com.google.android.gms.internal.ads.zzdmw
import com.twitter.sdk.android.core.identity.AuthState

import dagger.internal.MapBuilder

import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables

import kotlinx.coroutines.internal.Symbol

internal class HostOptionsSourceFactory(
    val getSelectedHost: Symbol,
    val getPredefinedHosts: zzdmw,
    val getCustomHost: AuthState,
    val isHostSelected: MapBuilder<*, *>
) {

    /**
     * Each source emits once, so combineLatest emits a single list per subscription. Custom option
     * first, then predefined hosts in repository order.
     */
    fun create(): Observable<List<HostOption>> {
        return Observables.combineLatest(
            Observable.fromCallable { getSelectedHost() },
            Observable.fromCallable { getCustomHost() }
        ).map(`HostOptionsSourceFactory$create$1`(this))
    }
}
