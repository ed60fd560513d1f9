/*
 * Applies a confirmed ticket price change to the presenter.
 */
package cyvatix.flights.booking.assisted.booking

import cyvatix.flights.booking.assisted.domain.model.BookingStep
import cyvatix.flights.booking.assisted.pricechange.TicketPriceChangeConfirmed
import io.reactivex.functions.Consumer
import timber.log.Timber

internal class TicketPriceChangeConsumer(
    private val presenter: BookingPresenter,
) : Consumer<TicketPriceChangeConfirmed> {

    override fun accept(priceChangeConfirmed: TicketPriceChangeConfirmed) {
        // Only confirmations raised at the INIT or BOOK step are acted on, and others are dropped
        // without a log entry.
        if (priceChangeConfirmed.priceChangeInfo.bookingStep in listOf(BookingStep.INIT, BookingStep.BOOK)) {
            val priceChangeInfo = priceChangeConfirmed.priceChangeInfo
            Timber.i("Ticket price change was confirmed")
            // The new tariff payment info is applied together with the step where the change
            // arose.
            presenter.applyTicketPriceChange(
                tariffPaymentInfo = priceChangeInfo.tariffPaymentInfo,
                errorStep = priceChangeInfo.bookingStep,
            )
        }
    }
}
