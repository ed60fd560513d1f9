/*
 * Opens developer settings by handing a new DevSettingsFragment to the app router on every call.
 */
package com.calbelor.navigator

import cyvatix.common.devsettings.ui.DevSettingsFragment
import cyvatix.common.navigation.AppRouter

interface DeveloperScreenNavigator {

    fun openDeveloperSettings()

    class Impl(private val appRouter: AppRouter) : DeveloperScreenNavigator {

        override fun openDeveloperSettings() {
            appRouter.openScreen(DevSettingsFragment())
        }
    }
}
