package cyvatix.flights.booking.assisted.fareselector.statistics

import cyvatix.flights.booking.assisted.statistics.AssistedBookingStatistics

/**
 * Gives the fare selector screen the booking statistics its events are tracked through.
 */
class FareSelectorStatistics(
    val assistedBookingStatistics: AssistedBookingStatistics
)
