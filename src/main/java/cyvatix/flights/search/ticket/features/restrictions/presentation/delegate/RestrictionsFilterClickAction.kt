/*
 * Runs as an RxJava Action after the restrictions filter is enabled: it closes the bottom sheet,
 * clears the search tab's back stack, then opens the results screen.
 */
package cyvatix.flights.search.ticket.features.restrictions.presentation.delegate

import com.google.android.gms.internal.ads.zzelz
import io.reactivex.functions.Action
import ru.cyvatix.navigation.searchTab

class RestrictionsFilterClickAction(
    private val delegate: RestrictionClickDelegate
) : Action {

    override fun run() {
        delegate.ticketRouter.apply {
            appRouter.closeModalBottomSheet()
            appRouter.clearTabBackStack(searchTab)
            appRouter.openScreen(zzelz.createResultsFragment(), false)
        }
    }
}
