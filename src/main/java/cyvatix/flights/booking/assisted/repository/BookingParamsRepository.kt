package cyvatix.flights.booking.assisted.repository

import com.jakewharton.rxrelay2.BehaviorRelay
import cyvatix.flights.booking.assisted.repository.model.BookingParams

/**
 * Holds the contacts, passengers and fare the user is booking with. Empty until
 * SetInitialBookingParamsUseCase seeds it from the init data (or the activity restores it).
 */
class BookingParamsRepository {
    val bookingParamsRelay: BehaviorRelay<BookingParams> = BehaviorRelay.create()

    /**
     * Throws IllegalStateException until the params have been accepted.
     */
    fun getBookingParams(): BookingParams = checkNotNull(bookingParamsRelay.value)
}
