package cyvatix.common.devsettings.host.presentation

import cyvatix.common.devsettings.host.domain.HostRepository
import cyvatix.common.devsettings.host.domain.model.Host
import cyvatix.common.devsettings.host.presentation.model.HostModel
import cyvatix.common.devsettings.host.presentation.model.HostOption
import io.reactivex.functions.Function

/**
 * Turns the selected and the custom host into the options the screen lists.
 */
internal class `HostOptionsSourceFactory$create$1`(
    private val factory: HostOptionsSourceFactory
) : Function<Pair<Host, Host>, List<HostOption>> {

    override fun apply(selectedAndCustomHosts: Pair<Host, Host>): List<HostOption> = with(factory) {
        val (selectedHost, customHost) = selectedAndCustomHosts

        // The custom option is always added, even when blank. It can be checked only while it
        // holds text other than whitespace.
        val customHostOption = HostOption.CustomHost(
            hostModel = HostModel(
                host = customHost.value,
                isSelected = isHostSelected(selectedHost, customHost)
            ),
            isCheckable = customHost.value.isNotBlank()
        )

        val predefinedHostOptions = (getPredefinedHosts.zza as HostRepository).getPredefinedHosts().map { host ->
            HostOption.PredefinedHost(
                hostModel = HostModel(
                    host = host.value,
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
