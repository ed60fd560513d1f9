package cyvatix.flights.booking.assisted.payment.model

import cyvatix.flights.booking.assisted.domain.model.Ssr
import cyvatix.flights.booking.assisted.prices.model.PricesDataModel

/**
 * What the payment screen shows and pays: the price totals, the SSRs booked with the order and
 * the legal URL.
 */
data class PaymentDataModel(
    val priceInfo: PricesDataModel,
    val bookedSsr: List<Ssr>,
    val legalUrl: String,
)
