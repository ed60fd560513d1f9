package cyvatix.common.devsettings.host.presentation

import cyvatix.common.devsettings.host.domain.HostRepository
import cyvatix.common.devsettings.host.presentation.model.HostModel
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
        ).map { selectedAndCustomHosts ->
            val (selectedHost, customHost) = selectedAndCustomHosts

            // The custom option is always added, even when blank. hasText is false for empty or
            // whitespace-only input.
            val customHostOption = HostOption.CustomHost(
                host = HostModel(
                    host = customHost,
                    isSelected = isHostSelected(selectedHost, customHost)
                ),
                hasText = customHost.value.isNotBlank()
            )

            val predefinedHostOptions = (getPredefinedHosts.zza as HostRepository).getPredefinedHosts().map { host ->
                HostOption.PredefinedHost(
                    host = HostModel(
                        host = host,
                        isSelected = isHostSelected(selectedHost, host)
                    )
                )
            }

            // Keeps the custom option at index 0, before all predefined hosts.
            sequence {
                yield(customHostOption)
                yieldAll(predefinedHostOptions)
            }.toList()
        }
    }
}
