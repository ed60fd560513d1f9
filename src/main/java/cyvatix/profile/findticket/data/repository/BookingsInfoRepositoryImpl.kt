package cyvatix.profile.findticket.data.repository

import cyvatix.profile.findticket.data.service.BookingsInfoService
import ru.cyvatix.source.DeviceDataProvider

internal class BookingsInfoRepositoryImpl(
    private val bookingsInfoService: BookingsInfoService,
    private val deviceDataProvider: DeviceDataProvider
) {

    companion object
}
