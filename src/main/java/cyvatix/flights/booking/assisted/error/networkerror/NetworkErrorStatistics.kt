package cyvatix.flights.booking.assisted.error.networkerror

import cyvatix.flights.booking.assisted.error.networkerror.model.NetworkErrorModel
import cyvatix.flights.booking.assisted.statistics.AssistedBookingStatistics

/**
 * What the error screen's events need: the booking statistics and the model naming the step
 * that failed.
 */
class NetworkErrorStatistics(
    val assistedBookingStatistics: AssistedBookingStatistics,
    val model: NetworkErrorModel
)
