/*
 * Builds the host selector presenter by hand from the screen's dependencies and arguments. The
 * service type in the arguments decides which repository backs the screen. presenter() calls
 * hostRepository() once for each collaborator it builds, so the collaborators never hold the same
 * repository object.
 */
package cyvatix.common.devsettings.host.di

import cyvatix.common.devsettings.host.ServiceType
import cyvatix.common.devsettings.host.api.HostSelectorDependencies
import cyvatix.common.devsettings.host.data.ExploreHostRepository
import cyvatix.common.devsettings.host.data.TrapHostRepository
import cyvatix.common.devsettings.host.domain.HostRepository
import cyvatix.common.devsettings.host.presentation.HostOptionsSourceFactory
import cyvatix.common.devsettings.host.presentation.HostSelectorArgs
import cyvatix.common.devsettings.host.presentation.HostSelectorPresenter

import com.google.android.gms.internal.ads.zzdmw
import com.google.android.gms.maps.Projection
import com.onesignal.SelectHost
import com.twitter.sdk.android.core.identity.GetCustomHost
import com.yandex.metrica.logger.DefaultHostHolder

import dagger.internal.MapBuilder

import kotlinx.coroutines.internal.Symbol

import ru.cyvatix.preferences.DevSettings

internal class DaggerHostSelectorComponent(
    private val hostSelectorDependencies: HostSelectorDependencies,
    private val args: HostSelectorArgs
) : HostSelectorComponent {

    // A new repository is created on every call
    fun hostRepository(): HostRepository {
        val serviceType = args.serviceType
        // The settings are read from the dependencies each time a repository is built, not kept in
        // a field.
        val devSettings: DevSettings = hostSelectorDependencies.devSettings()
        // The when is used as a value and has no else branch, so adding a ServiceType constant
        // stops this compiling until that constant gets a branch.
        return when (serviceType) {
            ServiceType.TICKETS_API -> ExploreHostRepository(devSettings)
            ServiceType.TRAP -> TrapHostRepository(devSettings)
        }
    }

    override fun presenter(): HostSelectorPresenter {
        // hostRepository() runs seven times below, giving seven separate repositories. For
        // example, the two arguments of SelectHost each wrap a different instance, even for the
        // same service type.
        return HostSelectorPresenter(
            args,
            SelectHost(hostRepository(), DefaultHostHolder(hostRepository())),
            Projection(hostRepository()),
            HostOptionsSourceFactory(
                Symbol(hostRepository()),
                zzdmw(hostRepository()),
                GetCustomHost(hostRepository()),
                MapBuilder<Any, Any>(DefaultHostHolder(hostRepository()))
            )
        )
    }
}
