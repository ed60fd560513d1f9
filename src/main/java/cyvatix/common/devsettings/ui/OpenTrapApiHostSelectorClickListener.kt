/*
 * On click, opens the host selector as an overlay on the app router, for ServiceType.TRAP under
 * the title Trap API. It differs from the explore API listener only in these two args.
 */
package cyvatix.common.devsettings.ui

import android.view.View
import cyvatix.common.devsettings.host.ServiceType
import cyvatix.common.devsettings.host.presentation.HostSelectorArgs
import cyvatix.common.devsettings.host.presentation.HostSelectorFragment
import cyvatix.common.devsettings.host.presentation.create
import cyvatix.common.navigation.AppRouter
import cyvatix.common.ui.util.MonkeySafeClickListener

/**
 * Opens the host choice of the trap API.
 */
internal class OpenTrapApiHostSelectorClickListener(private val fragment: DevSettingsFragment) : MonkeySafeClickListener() {

    override fun onSafeClick(v: View) {
        (fragment.devSettingsRouter.zza as AppRouter).openOverlay(
            HostSelectorFragment.create(HostSelectorArgs("Trap API", ServiceType.TRAP))
        )
    }
}
