/*
 * Bundles tariff payment info, the current booking step, the price change and the new total into
 * one value that kotlinx.serialization can encode and decode.
 */
package cyvatix.flights.booking.assisted.pricechange.model

import cyvatix.flights.booking.assisted.domain.model.AssistedBookingInitData
import cyvatix.flights.booking.assisted.domain.model.BookingStep
import cyvatix.flights.booking.assisted.domain.model.Price
import kotlinx.serialization.Serializable

@Serializable
data class TicketPriceChangeModel(
   val tariffPaymentInfo: AssistedBookingInitData.TariffPaymentInfo,
   val bookingStep: BookingStep,
   val priceChange: Price,
   val totalPrice: Price
)
