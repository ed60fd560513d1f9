package cyvatix.flights.booking.assisted.statistics

/**
 * Tracks the 3-D Secure cancel request; CancelThreeDSecureVerificationTrackFunction turns each
 * response into an event sent through assistedBookingStatistics.
 */
class CancelThreeDSecureVerificationResponseTracker(
    val assistedBookingStatistics: AssistedBookingStatistics
)
