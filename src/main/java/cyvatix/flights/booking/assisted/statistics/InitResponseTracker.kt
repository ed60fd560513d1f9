package cyvatix.flights.booking.assisted.statistics

/**
 * Tracks the init request; InitResponseTrackAction turns each response into an event sent through
 * assistedBookingStatistics.
 */
class InitResponseTracker(
    val assistedBookingStatistics: AssistedBookingStatistics
)
