package cyvatix.flights.booking.assisted.pricechange

import cyvatix.flights.booking.assisted.statistics.AssistedBookingStatistics

/**
 * Gives the price increase screen the booking statistics its events are tracked through.
 */
class TicketPriceIncreasedStatistics(
    val assistedBookingStatistics: AssistedBookingStatistics
)
