package cyvatix.flights.booking.assisted.payment.model

import cyvatix.flights.booking.assisted.domain.model.Ssr
import cyvatix.flights.booking.assisted.prices.model.PricesDataModel

/**
 * Price info and booked SSRs may be null; the legal URL cannot be.
 */
data class PaymentDataModel(
    val priceInfo: PricesDataModel?,
    val bookedSsr: List<Ssr>?,
    val legalUrl: String,
)
