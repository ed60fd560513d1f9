package cyvatix.flights.booking.assisted.error.unavailable

import cyvatix.flights.booking.assisted.error.unavailable.model.TicketUnavailableErrorModel
import cyvatix.flights.booking.assisted.statistics.AssistedBookingStatistics

/**
 * What the error screen's events need: the booking statistics and the model naming the step
 * that failed.
 */
internal class TicketUnavailableErrorStatistics(
    val assistedBookingStatistics: AssistedBookingStatistics,
    val model: TicketUnavailableErrorModel
)
