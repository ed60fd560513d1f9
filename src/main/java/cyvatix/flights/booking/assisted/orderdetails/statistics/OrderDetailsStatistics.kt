package cyvatix.flights.booking.assisted.orderdetails.statistics

import cyvatix.flights.booking.assisted.statistics.AssistedBookingStatistics

/**
 * Gives the order details screen the booking statistics its events are tracked through.
 */
class OrderDetailsStatistics(
    val assistedBookingStatistics: AssistedBookingStatistics
)
