/*
 * Bundles the AppRouter and NavigationHolder that OtherViewModel uses to navigate.
 */
package cyvatix.profile.home.other

import cyvatix.common.navigation.AppRouter
import cyvatix.profile.common.navigation.NavigationHolder

class OtherRouter(
    val appRouter: AppRouter,
    val navigationHolder: NavigationHolder,
)
