/*
 * Handles the network error screen's actions. It reports analytics through the statistics holder
 * and navigates through the router's app router. Retry pops this screen and then pushes a Retry
 * result onto the shared networkErrorResult relay.
 */
package cyvatix.flights.booking.assisted.error.networkerror

import androidx.lifecycle.ViewModel
import cyvatix.flights.booking.assisted.error.networkerror.model.NetworkErrorModel
import cyvatix.flights.booking.assisted.statistics.event.AssistedErrorShownEvent
import cyvatix.flights.booking.assisted.statistics.event.AssistedExitSuccessEvent
import cyvatix.flights.booking.assisted.statistics.param.AssistedExitSource

class NetworkErrorViewModel(
    val model: NetworkErrorModel,
    val router: NetworkErrorRouter,
    val statistics: NetworkErrorStatistics
) : ViewModel() {

    fun onAction(action: NetworkErrorAction) {
        when (action) {
            is NetworkErrorAction.NetworkErrorScreenOpened -> {
                // The reported step comes from statistics.model, not from model.
                statistics.assistedBookingStatistics.trackEvent(
                    AssistedErrorShownEvent(
                        statistics.model.bookingStep,
                        false
                    )
                )
            }
            is NetworkErrorAction.BackButtonClicked -> {
                // On the first booking step, close the whole booking activity
                if (model.bookingStep.ordinal != 0) {
                    // Any later step only pops this screen and tracks no exit event.
                    router.appRouter.back()
                } else {
                    // If the router holds no activity, nothing is finished, yet the exit event
                    // below is still tracked.
                    router.appRouter.activity?.finish()
                    statistics.assistedBookingStatistics.trackEvent(
                        AssistedExitSuccessEvent(
                            AssistedExitSource.ERROR_GO_BACK,
                            statistics.model.bookingStep,
                            true
                        )
                    )
                }
            }
            is NetworkErrorAction.RetryButtonClicked -> {
                // Navigation happens before the result is emitted, so subscribers receive Retry
                // only after this screen has been asked to close.
                router.appRouter.back()
                networkErrorResult.accept(NetworkErrorResult.Retry(model))
            }
        }
    }
}
