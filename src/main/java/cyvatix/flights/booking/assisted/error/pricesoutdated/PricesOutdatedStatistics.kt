package cyvatix.flights.booking.assisted.error.pricesoutdated

import cyvatix.flights.booking.assisted.error.pricesoutdated.model.PricesOutdatedModel
import cyvatix.flights.booking.assisted.statistics.AssistedBookingStatistics

/**
 * What the error screen's events need: the booking statistics and the model naming the step
 * that failed.
 */
class PricesOutdatedStatistics(
    val assistedBookingStatistics: AssistedBookingStatistics,
    val model: PricesOutdatedModel
)
