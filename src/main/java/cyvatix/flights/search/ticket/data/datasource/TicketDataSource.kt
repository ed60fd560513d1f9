/*
 * Describes an external ticket source that streams TicketData for a ticket sign and offer type.
 */
package cyvatix.flights.search.ticket.data.datasource

import cyvatix.flights.search.ticket.domain.model.TicketData
import cyvatix.flights.search.ticket.domain.model.TicketOfferType
import io.reactivex.Observable

interface TicketDataSource {
  fun observe(ticketSign: String, offerType: TicketOfferType): Observable<TicketData>
  /**
   * Checks by sign alone, without an offer type, and answers synchronously.
   */
  fun contains(ticketSign: String): Boolean
  fun select(ticketSign: String, offerType: TicketOfferType)
}
