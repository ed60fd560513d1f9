/*
 * Opens a profile deep link target, either inside the profile screen already shown or by launching
 * the profile tab with the target as an argument.
 */
package cyvatix.profile

import androidx.core.os.bundleOf

import cyvatix.common.navigation.AppRouter

import ru.cyvatix.navigation.ProfileTab
import ru.cyvatix.ui.launch.AbstractProfileRouter

class GlobalProfileRouter(
    private val appRouter: AppRouter,
    private val profileDeepLinkRouter: ProfileDeepLinkRouter
) : AbstractProfileRouter {

    override fun showProfile(target: String) {
        val currentScreen = appRouter.currentScreen()
        if (currentScreen is ProfileFeatureFragment) {
            // Passing no controller leaves the lookup to the router's NavigationHolder.
            profileDeepLinkRouter.openDeepLink(target, null)
        } else {
            // ProfileFeatureFragment reads this key in onViewCreated and then removes it.
            val args = bundleOf(
                "deep_link_target" to target,
            )

            appRouter.launch(ProfileTab, args)
        }
    }
}
