/*
 * Turns PricesOutdatedAction values into analytics events and, for the back button, closes the
 * host activity. Inside each with block, model and assistedBookingStatistics resolve against the
 * statistics object, so both branches take the booking step from it.
 */
package cyvatix.flights.booking.assisted.error.pricesoutdated

import androidx.lifecycle.ViewModel
import cyvatix.flights.booking.assisted.statistics.event.AssistedErrorShownEvent
import cyvatix.flights.booking.assisted.statistics.event.AssistedExitSuccessEvent
import cyvatix.flights.booking.assisted.statistics.param.AssistedExitSource

class PricesOutdatedViewModel(
    private val router: PricesOutdatedRouter,
    private val statistics: PricesOutdatedStatistics
) : ViewModel() {

    fun onAction(action: PricesOutdatedAction) {
        when (action) {
            PricesOutdatedAction.PricesOutdatedScreenOpened ->
                with(statistics) {
                    // Reports the error as shown, with no redirect offered, tagged with the
                    // current booking step.
                    assistedBookingStatistics.trackEvent(
                        AssistedErrorShownEvent(
                            bookingStep = model.bookingStep,
                            redirectIsAvailable = false
                        )
                    )
                }
            PricesOutdatedAction.BackToSearchResultsButtonClicked -> {
                val activity = router.appRouter.activity

                // If the router holds no activity, nothing is finished, but the exit event below
                // is still tracked.
                activity?.finish()

                // Tracked after finish() is called, with ERROR_GO_BACK as the exit source.
                with(statistics) {
                    assistedBookingStatistics.trackEvent(
                        AssistedExitSuccessEvent(
                            AssistedExitSource.ERROR_GO_BACK,
                            model.bookingStep,
                            true
                        )
                    )
                }
            }
        }
    }
}
