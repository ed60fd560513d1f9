/*
 * Holds the ticket data provider, the remote config and a cache of Sapsan proposals, and builds
 * the view model as a Single: FilterSapsanProposalsCallable fills or reads the cache, then
 * SapsanViewModelMapper turns the list into a SapsanViewModel for one ticket sign.
 */
package cyvatix.flights.search.ticket.sapsanticket

import cyvatix.flights.search.ticket.data.dataprovider.TicketDataProvider
import cyvatix.flights.search.ticket.sapsanticket.model.SapsanViewModel

import io.reactivex.Single

import ru.cyvatix.core.remoteconfig.AsRemoteConfigRepository
import ru.cyvatix.core.search.`object`.Proposal

class SapsanTrainInteractor(
  val ticketDataProvider: TicketDataProvider,
  val remoteConfigRepository: AsRemoteConfigRepository
) {

  /**
   * Null means not loaded yet; FilterSapsanProposalsCallable sets it on first use.
   */
  var sapsanProposals: List<Proposal>? = null

  fun loadSapsanViewModel(ticketSign: String): Single<SapsanViewModel> {
    // fromCallable defers work until subscription, so each subscription reruns the callable, which
    // reuses the cache after the first run.
    return Single.fromCallable(FilterSapsanProposalsCallable(this))
        .map(SapsanViewModelMapper(this, ticketSign))
  }
}
