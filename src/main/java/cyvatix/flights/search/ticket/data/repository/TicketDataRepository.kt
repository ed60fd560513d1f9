/*
 * Copies one external ticket stream into the in-memory current-ticket holder and keeps at most one
 * subscription alive.
 */
package cyvatix.flights.search.ticket.data.repository

import cyvatix.flights.search.ticket.data.datasource.CurrentTicketDataSource
import cyvatix.flights.search.ticket.data.datasource.TicketDataSource
import cyvatix.flights.search.ticket.domain.model.TicketOfferType
import io.reactivex.disposables.Disposables

internal class TicketDataRepository(
  private val externalDataSource: TicketDataSource,
  val localDataSource: CurrentTicketDataSource,
) {

  /**
   * Starts as an already-disposed placeholder, so the first set can dispose it without a null
   * check.
   */
  private var disposable = Disposables.empty()

  fun set(sign: String, offerType: TicketOfferType) {
    // Disposing first stops an older stream from overwriting the newly chosen ticket.
    disposable.dispose()
    disposable = externalDataSource.observe(sign, offerType).subscribe(localDataSource::set)
  }
}
