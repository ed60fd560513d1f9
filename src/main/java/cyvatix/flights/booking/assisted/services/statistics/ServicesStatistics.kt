package cyvatix.flights.booking.assisted.services.statistics

import cyvatix.flights.booking.assisted.statistics.AssistedBookingStatistics

/**
 * Gives the additional services screen the booking statistics its events are tracked through.
 */
class ServicesStatistics(
    val assistedBookingStatistics: AssistedBookingStatistics
)
