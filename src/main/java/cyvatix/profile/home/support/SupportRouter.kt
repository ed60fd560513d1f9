package cyvatix.profile.home.support

import cyvatix.common.navigation.AppRouter
import cyvatix.profile.common.navigation.NavigationHolder
import cyvatix.profile.common.navigation.OpenContactDelegate

/**
 * Only holds its three navigation collaborators.
 */
class SupportRouter(
  private val navigationHolder: NavigationHolder,
  private val appRouter: AppRouter,
  private val openContactDelegate: OpenContactDelegate,
)
