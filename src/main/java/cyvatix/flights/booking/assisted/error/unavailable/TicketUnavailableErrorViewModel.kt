/*
 * Maps each screen action to its effects. Every action tracks an analytics event carrying the
 * booking step from the statistics model, and the back-to-results action also finishes the hosting
 * activity.
 */
package cyvatix.flights.booking.assisted.error.unavailable

import androidx.lifecycle.ViewModel
import cyvatix.flights.booking.assisted.statistics.event.AssistedErrorShownEvent
import cyvatix.flights.booking.assisted.statistics.event.AssistedExitSuccessEvent
import cyvatix.flights.booking.assisted.statistics.param.AssistedExitSource

internal class TicketUnavailableErrorViewModel(
    private val router: TicketUnavailableErrorRouter,
    private val statistics: TicketUnavailableErrorStatistics,
) : ViewModel() {

    fun onAction(action: TicketUnavailableErrorAction) {
        when (action) {
            // Only tracks the event; no navigation happens when the screen opens.
            TicketUnavailableErrorAction.TicketUnavailableScreenOpened ->
                statistics.assistedBookingStatistics.trackEvent(
                    AssistedErrorShownEvent(statistics.model.bookingStep, false)
                )
            TicketUnavailableErrorAction.BackToSearchResultsButtonClicked -> {
                // The activity may be null, in which case nothing is finished, but the exit event
                // below is still tracked.
                router.appRouter.activity?.finish()
                statistics.assistedBookingStatistics.trackEvent(
                    AssistedExitSuccessEvent(AssistedExitSource.ERROR_GO_BACK, statistics.model.bookingStep, true)
                )
            }
        }
    }
}
