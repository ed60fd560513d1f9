/*
 * Keeps the latest TicketData in memory and replays it to each new subscriber.
 */
package cyvatix.flights.search.ticket.data.datasource

import cyvatix.flights.search.ticket.domain.model.TicketData
import com.jakewharton.rxrelay2.BehaviorRelay

class CurrentTicketDataSource {
  /**
   * Starts empty, so subscribers get nothing until set is first called.
   */
  val currentTicket: BehaviorRelay<TicketData> = BehaviorRelay.create()

  fun set(ticket: TicketData) {
    currentTicket.accept(ticket)
  }
}
