package cyvatix.flights.booking.assisted.insurance.statistics

import cyvatix.flights.booking.assisted.statistics.AssistedBookingStatistics

/**
 * Gives the insurances screen the booking statistics its events are tracked through.
 */
class InsurancesStatistics(
    val assistedBookingStatistics: AssistedBookingStatistics
)
