package cyvatix.profile.findticket.data.repository

import cyvatix.profile.findticket.data.service.model.BookingsInfoResponse
import cyvatix.profile.findticket.domain.model.Booking
import io.reactivex.functions.Function

internal object BookingsInfoResponseMapper : Function<BookingsInfoResponse, List<Booking>> {

    /**
     * A booking counts as paid exactly when paidAt is present, and an empty response yields an
     * empty list.
     */
    override fun apply(response: BookingsInfoResponse): List<Booking> =
        response.bookings.map { booking ->
            Booking(
                pnr = booking.pnr,
                orderNumber = booking.orderNumber,
                isPaid = booking.paidAt != null
            )
        }
}
