package cyvatix.flights.booking.assisted.success.statistics

import cyvatix.flights.booking.assisted.statistics.AssistedBookingStatistics

/**
 * Gives the payment success screen the booking statistics its events are tracked through.
 */
class PaymentSuccessStatistics(
    val assistedBookingStatistics: AssistedBookingStatistics
)
