/*
 * Groups the repositories the presenter reads while building ticket rows. It copies the airport
 * lookup out of the init params once, at construction.
 */
package cyvatix.flights.booking.assisted.ticket

import cyvatix.flights.booking.assisted.domain.model.AssistedBookingInitParams
import cyvatix.flights.booking.assisted.repository.AssistedBookingInitDataRepository
import ru.cyvatix.core.remoteconfig.AsRemoteConfigRepository
import ru.cyvatix.repositories.plane.PlanesRepository

class TicketInteractor(
    val planesRepository: PlanesRepository,
    val remoteConfigRepository: AsRemoteConfigRepository,
    val assistedBookingInitDataRepository: AssistedBookingInitDataRepository,
    assistedBookingInitParams: AssistedBookingInitParams
) {

    /**
     * The presenter looks airports up here by IATA code and treats a missing code as unknown.
     */
    val airports = assistedBookingInitParams.airports
}
