package cyvatix.flights.booking.assisted.ticket

import cyvatix.flights.booking.assisted.domain.model.AssistedBookingInitData
import cyvatix.flights.booking.assisted.repository.AssistedBookingInitDataRepository
import ru.cyvatix.core.remoteconfig.AsRemoteConfigRepository

/**
 * The repository getters in the property form the ticket presenter reads them in.
 */
internal val AssistedBookingInitDataRepository.initData: AssistedBookingInitData
    get() = getInitData()

internal val AsRemoteConfigRepository.isAircraftFilterEnabled: Boolean
    get() = isAircraftFilterEnabled()
