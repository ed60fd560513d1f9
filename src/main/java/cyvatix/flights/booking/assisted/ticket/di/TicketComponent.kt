/*
 * Defines the ticket screen's component contract, which exposes a TicketPresenter. Its nested
 * Dependencies interface lists the inputs a provider must supply: two repositories for assisted
 * booking and planes, the booking init params, and remote config.
 */
package cyvatix.flights.booking.assisted.ticket.di

import cyvatix.flights.booking.assisted.domain.model.AssistedBookingInitParams
import cyvatix.flights.booking.assisted.repository.AssistedBookingInitDataRepository
import cyvatix.flights.booking.assisted.ticket.TicketPresenter
import ru.cyvatix.core.remoteconfig.AsRemoteConfigRepository
import ru.cyvatix.repositories.plane.PlanesRepository

internal interface TicketComponent {

    val presenter: TicketPresenter

    /**
     * Whatever builds a TicketComponent has to provide all four of these values.
     */
    interface Dependencies {
        val assistedBookingInitDataRepository: AssistedBookingInitDataRepository
        val assistedBookingInitParams: AssistedBookingInitParams
        val planesRepository: PlanesRepository
        val remoteConfigRepository: AsRemoteConfigRepository
    }
}
