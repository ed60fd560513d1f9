package cyvatix.profile

import cyvatix.common.navigation.AppRouter
import cyvatix.profile.home.settings.CloseSettingsCallback

/**
 * Bindings of the profile feature component that are not plain constructor calls.
 */
abstract class ProfileFeatureModule {

    companion object {
        /**
         * The settings screens and the rate app dialog open as modal bottom sheets, so closing
         * them closes the sheet.
         */
        fun closeSettingsCallback(appRouter: AppRouter): CloseSettingsCallback =
            CloseSettingsCallback { appRouter.closeModalBottomSheet() }
    }
}
