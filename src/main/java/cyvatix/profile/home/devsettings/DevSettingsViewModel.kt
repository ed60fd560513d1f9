/*
 * Handles developer-settings clicks by navigating along the profile-home-to-dev-settings action.
 */
package cyvatix.profile.home.devsettings

import androidx.lifecycle.ViewModel
import ru.bruimafia.officialtickets.R

class DevSettingsViewModel(
    val devSettingsRouter: DevSettingsRouter
) : ViewModel() {

    fun onUIEvent(action: DevSettingsAction) {
        when (action) {
            // With no navigation controller available, the safe call skips navigation, so the
            // click does nothing.
            DevSettingsClicked -> devSettingsRouter.navigationHolder.findNavController()
                ?.navigate(R.id.action_profileHomeFragment_to_devSettingsFragment)
        }
    }
}
