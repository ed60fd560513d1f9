/*
 * Opens find-ticket screens through the nav controller from the navigation holder, using shared
 * open and close animations. External URLs go to the contact delegate together with the app
 * router's activity.
 */
package cyvatix.profile.findticket.ui

import androidx.navigation.NavOptions
import cyvatix.common.navigation.AppRouter
import cyvatix.profile.common.navigation.NavigationHolder
import cyvatix.profile.common.navigation.OpenContactDelegate
import ru.cyvatix.core.R

class FindTicketRouter(
    val navigationHolder: NavigationHolder,
    val appRouter: AppRouter,
    val contactDelegate: OpenContactDelegate
) {

    /**
     * Built once at construction without popUpTo, so plain forward navigation keeps the whole back
     * stack.
     */
    val defaultNavOptions = createNavOptions(popUpToSupportGraph = false)

    fun createNavOptions(popUpToSupportGraph: Boolean): NavOptions {
        val builder = NavOptions.Builder()
            .setEnterAnim(R.animator.fragment_open_enter)
            .setExitAnim(R.animator.fragment_open_exit)
            .setPopEnterAnim(R.animator.fragment_close_enter)
            .setPopExitAnim(R.animator.fragment_close_exit)
        if (popUpToSupportGraph) {
            // Pops back to the support graph before the new destination is added; false keeps the
            // graph itself on the stack.
            builder.setPopUpTo(ru.bruimafia.officialtickets.R.id.find_ticket_support_nav_graph, false)
        }
        return builder.build()
    }

    fun openAskSellerNameScreen() {
        // If the holder finds no controller, the safe call skips navigation silently; the same
        // holds for the contact support screen.
        navigationHolder.findNavController()
            ?.navigate(ru.bruimafia.officialtickets.R.id.askSellerNameFragment, null, defaultNavOptions)
    }

    fun openContactSupportScreen() {
        navigationHolder.findNavController()
            ?.navigate(ru.bruimafia.officialtickets.R.id.contactSupportFragment, null, defaultNavOptions)
    }

    fun openUrl(url: String) {
        contactDelegate.openUrl(appRouter.activity, url)
    }
}
