package cyvatix.common.devsettings.ui

import android.view.View
import cyvatix.common.navigation.AppRouter
import cyvatix.common.ui.util.MonkeySafeClickListener
import ru.cyvatix.ui.AutofillGatesFragment

/**
 * Opens the list of agencies whose booking forms are filled in automatically.
 */
internal class AutofillsClickListener(private val fragment: DevSettingsFragment) : MonkeySafeClickListener() {

    override fun onSafeClick(v: View) {
        (fragment.devSettingsRouter.zza as AppRouter).openOverlay(AutofillGatesFragment())
    }
}
