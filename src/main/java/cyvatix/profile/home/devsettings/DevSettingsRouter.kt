/*
 * Holds the NavigationHolder that DevSettingsViewModel uses to reach a navigation controller.
 */
package cyvatix.profile.home.devsettings

import cyvatix.profile.common.navigation.NavigationHolder

class DevSettingsRouter(
    val navigationHolder: NavigationHolder
)
