/*
 * Event that carries an accepted price change, published through the confirmation relay.
 */
package cyvatix.flights.booking.assisted.pricechange

import cyvatix.flights.booking.assisted.pricechange.model.TicketPriceChangeModel

data class TicketPriceChangeConfirmed(val priceChangeInfo: TicketPriceChangeModel)
