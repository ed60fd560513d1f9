package cyvatix.flights.search.ticket.domain

import cyvatix.flights.search.ticket.adapter.v1.dataprovider.SubscriptionTicketDataProvider
import cyvatix.search.shared.modelids.TicketSign
import io.reactivex.functions.Action

class UpdateTicketDataAction(
  private val interactor: SubscriptionTicketInteractor
) : Action {

  // Refreshes the subscribed ticket, then passes its sign on to the launch router.
  override fun run() {
    val ticketDataProvider = interactor.ticketDataProvider as SubscriptionTicketDataProvider
    ticketDataProvider.updateTicket()
    // The sign is read after updateTicket, so the router gets whatever sign the refresh left.
    interactor.changeTicket.invoke(TicketSign(interactor.ticketDataProvider.ticket.sign))
  }
}
