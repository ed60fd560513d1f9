/*
 * Turns the price-increase screen's three actions into analytics events and navigation, using the
 * price change the view model was built with. Opening logs that the change was shown. Confirming
 * logs the confirmation, publishes the change on the shared relay and navigates back. Rejecting
 * finishes the host activity and logs an assisted-booking exit.
 */
package cyvatix.flights.booking.assisted.pricechange

import androidx.lifecycle.ViewModel
import cyvatix.flights.booking.assisted.pricechange.model.TicketPriceChangeModel
import cyvatix.flights.booking.assisted.statistics.event.AssistedExitSuccessEvent
import cyvatix.flights.booking.assisted.statistics.event.PriceChangeConfirmedEvent
import cyvatix.flights.booking.assisted.statistics.event.PriceChangeShownEvent
import cyvatix.flights.booking.assisted.statistics.param.AssistedExitSource

class TicketPriceIncreasedViewModel(
    private val router: TicketPriceIncreasedRouter,
    private val statistics: TicketPriceIncreasedStatistics,
    private val priceChangeInfo: TicketPriceChangeModel
) : ViewModel() {

    /**
     * Both price events take the amount and currency from totalPrice and the increase from
     * priceChange.
     */
    fun onAction(action: TicketPriceIncreasedAction) {
        when (action) {
            TicketPriceIncreaseOpened -> {
                statistics.assistedBookingStatistics.trackEvent(
                    PriceChangeShownEvent(
                        priceChangeInfo.totalPrice.value,
                        priceChangeInfo.priceChange.value,
                        priceChangeInfo.totalPrice.currencyCode,
                        priceChangeInfo.bookingStep
                    )
                )
            }
            TicketPriceIncreaseConfirmed -> {
                statistics.assistedBookingStatistics.trackEvent(
                    PriceChangeConfirmedEvent(
                        priceChangeInfo.totalPrice.value,
                        priceChangeInfo.priceChange.value,
                        priceChangeInfo.totalPrice.currencyCode,
                        priceChangeInfo.bookingStep
                    )
                )
                // Published before navigating back. Only subscribers already attached receive the
                // accepted change; later ones miss it.
                priceChangeInfo.let { ticketPriceChangeConfirmationResult.accept(TicketPriceChangeConfirmed(priceChangeInfo)) }
                router.appRouter.back()
            }
            TicketPriceIncreaseRejected -> {
                // If activity is null, nothing is finished, but the exit event below is still
                // tracked.
                router.appRouter.activity?.finish()
                // Reports the exit with the price-change source, the booking step and the flag
                // true.
                statistics.assistedBookingStatistics.trackEvent(
                    AssistedExitSuccessEvent(
                        AssistedExitSource.PAYMENT_PRICE_CHANGED,
                        priceChangeInfo.bookingStep,
                        true
                    )
                )
            }
        }
    }
}
