package cyvatix.profile.home.support

import cyvatix.common.navigation.AppRouter
import cyvatix.common.navigation.NavigationEvent
import cyvatix.profile.common.navigation.NavigationHolder
import cyvatix.profile.common.navigation.OpenContactDelegate
import io.reactivex.Observable

/**
 * Holds its three navigation collaborators.
 */
class SupportRouter(
  val navigationHolder: NavigationHolder,
  val appRouter: AppRouter,
  val openContactDelegate: OpenContactDelegate,
) {

  /**
   * Closings of overlays and bottom sheets that name the closed fragment.
   */
  fun observeCloseEvent(): Observable<NavigationEvent> =
    appRouter.observeNavigationEvents().filter(CloseEventPredicate)
}
