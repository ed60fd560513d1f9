package cyvatix.flights.booking.assisted.additionalbaggage

import cyvatix.flights.booking.assisted.statistics.AssistedBookingStatistics

/**
 * Gives the additional baggage screen the booking statistics its events are tracked through.
 */
class AdditionalBaggageStatistics(
    val assistedBookingStatistics: AssistedBookingStatistics
)
