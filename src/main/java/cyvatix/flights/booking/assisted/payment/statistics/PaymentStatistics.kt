package cyvatix.flights.booking.assisted.payment.statistics

import cyvatix.flights.booking.assisted.statistics.AssistedBookingStatistics

/**
 * Gives the payment screen the booking statistics its events are tracked through.
 */
class PaymentStatistics(
    val assistedBookingStatistics: AssistedBookingStatistics
)
