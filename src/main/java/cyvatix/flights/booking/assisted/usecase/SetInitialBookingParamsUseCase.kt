package cyvatix.flights.booking.assisted.usecase

import cyvatix.flights.booking.assisted.domain.model.AssistedBookingInitData
import cyvatix.flights.booking.assisted.domain.model.BookParams
import cyvatix.flights.booking.assisted.repository.BookingParamsRepository
import cyvatix.flights.booking.assisted.repository.model.BookingParams

/**
 * Seeds the booking params from fresh init data: empty contacts, one passenger without a document
 * for each passenger of the order (adults, then children, then infants) and the selected tariff.
 */
class SetInitialBookingParamsUseCase(
    private val bookingParamsRepository: BookingParamsRepository
) {
    operator fun invoke(initData: AssistedBookingInitData) {
        val passengers = with(initData.passengersCount) {
            List(adults) { BookingParams.Passenger(BookParams.PassengerType.ADULT) } +
                List(children) { BookingParams.Passenger(BookParams.PassengerType.CHILDREN) } +
                List(infants) { BookingParams.Passenger(BookParams.PassengerType.INFANT) }
        }
        bookingParamsRepository.bookingParamsRelay.accept(
            BookingParams(
                contacts = BookingParams.Contacts(email = "", phoneNumber = ""),
                passengers = passengers,
                fareId = initData.tariffs.first { it.selected }.id
            )
        )
    }
}
