package cyvatix.profile.findticket.data.repository

import cyvatix.profile.findticket.data.service.BookingsInfoService
import cyvatix.profile.findticket.domain.model.Booking
import io.reactivex.Single
import ru.cyvatix.source.DeviceDataProvider

internal class BookingsInfoRepositoryImpl(
    private val bookingsInfoService: BookingsInfoService,
    private val deviceDataProvider: DeviceDataProvider
) {

    /**
     * The user's bookings with the gate. A 401 answer fails with UnauthorizedException; any other
     * failure gives an empty list.
     */
    fun getBookingsInfo(gateId: Long): Single<List<Booking>> =
        bookingsInfoService.getBookingsInfo(gateId, deviceDataProvider.token)
            .map(BookingsInfoResponseMapper)
            .onErrorResumeNext(UnauthorizedErrorMapper)

    companion object
}
