/*
 * Pairs an optional display label with a price for one breakdown row.
 */
package cyvatix.flights.booking.assisted.prices.item

import cyvatix.flights.booking.assisted.domain.model.Price

data class PriceItemModel(
   val label: String?,
   val price: Price
)
