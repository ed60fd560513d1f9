package cyvatix.flights.booking.assisted.error.unexpectederror

import cyvatix.flights.booking.assisted.error.unexpectederror.model.UnexpectedErrorModel
import cyvatix.flights.booking.assisted.statistics.AssistedBookingStatistics

/**
 * What the error screen's events need: the booking statistics and the model naming the step
 * that failed.
 */
internal class UnexpectedErrorStatistics(
    val assistedBookingStatistics: AssistedBookingStatistics,
    val model: UnexpectedErrorModel
)
