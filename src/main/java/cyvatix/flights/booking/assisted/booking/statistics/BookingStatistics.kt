/*
 * Bundles the assisted booking statistics object, the booking params repository and the init
 * params as public values. It has no behaviour of its own, so the three can be handed around as
 * one object.
 */
package cyvatix.flights.booking.assisted.booking.statistics

import cyvatix.flights.booking.assisted.domain.model.AssistedBookingInitParams
import cyvatix.flights.booking.assisted.repository.BookingParamsRepository
import cyvatix.flights.booking.assisted.statistics.AssistedBookingStatistics

class BookingStatistics(
    val assistedBookingStatistics: AssistedBookingStatistics,
    val bookingParamsRepository: BookingParamsRepository,
    val initParams: AssistedBookingInitParams
)
