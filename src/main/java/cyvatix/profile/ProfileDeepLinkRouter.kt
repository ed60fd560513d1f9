/*
 * Turns a deep link target name into navigation within the profile graph, then closes the overlays
 * and the modal bottom sheet shown over it.
 */
package cyvatix.profile

import androidx.navigation.NavController

import cyvatix.common.navigation.AppRouter
import cyvatix.profile.common.navigation.NavigationHolder

import ru.bruimafia.officialtickets.R

import timber.log.Timber

class ProfileDeepLinkRouter(
    private val appRouter: AppRouter,
    private val navigationHolder: NavigationHolder,
) {

    fun openDeepLink(target: String, maybeNavController: NavController?) {
        try {
            // The holder's controller wins, and the passed one serves only as a fallback.
            val navController = navigationHolder.findNavController() ?: maybeNavController
            val currentDestinationId = navController?.currentDestination?.id
            val deepLinkDestinationId = when (target) {
                "show_faq" -> R.id.supportFragment
                else -> null
            }

            // An unknown target, or already being on the destination, returns before anything is
            // closed.
            if (deepLinkDestinationId == null || currentDestinationId == deepLinkDestinationId) {
                return
            }

            navController?.navigate(deepLinkDestinationId)
            appRouter.closeAllOverlays()
            appRouter.closeModalBottomSheet()
        } catch (e: IllegalStateException) {
            Timber.e(e)
        } catch (e: IllegalArgumentException) {
            Timber.e(e)
        }
    }
}
