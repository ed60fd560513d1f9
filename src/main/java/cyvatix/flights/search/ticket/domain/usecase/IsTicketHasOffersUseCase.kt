/*
 * Holds an injected TicketDataProvider in a public property and declares no methods of its own.
 */
package cyvatix.flights.search.ticket.domain.usecase

import cyvatix.flights.search.ticket.data.dataprovider.TicketDataProvider
import dagger.Reusable
import javax.inject.Inject

@Reusable
class IsTicketHasOffersUseCase @Inject constructor(
    val ticketDataProvider: TicketDataProvider
) {

}
