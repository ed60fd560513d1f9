package cyvatix.common.devsettings.ui

import android.view.View
import cyvatix.common.devsettings.dialogs.DialogShowroomFragment
import cyvatix.common.navigation.AppRouter
import cyvatix.common.ui.util.MonkeySafeClickListener

/**
 * Opens the screen that shows each of the app's dialogs on demand.
 */
internal class DialogShowroomClickListener(private val fragment: DevSettingsFragment) : MonkeySafeClickListener() {

    override fun onSafeClick(v: View) {
        (fragment.devSettingsRouter.zza as AppRouter).openOverlay(DialogShowroomFragment())
    }
}
