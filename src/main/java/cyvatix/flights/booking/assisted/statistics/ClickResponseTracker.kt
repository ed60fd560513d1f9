package cyvatix.flights.booking.assisted.statistics

/**
 * Tracks the click request; ClickResponseTrackAction turns each response into an event sent
 * through assistedBookingStatistics.
 */
class ClickResponseTracker(
    val assistedBookingStatistics: AssistedBookingStatistics
)
