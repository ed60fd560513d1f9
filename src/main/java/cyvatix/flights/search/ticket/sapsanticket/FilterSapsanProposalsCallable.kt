/*
 * Returns the interactor's cached Sapsan proposals, or, on the first call, filters the provider's
 * tickets by the remote-config carrier code and caches the result.
 */
package cyvatix.flights.search.ticket.sapsanticket

import java.util.concurrent.Callable

import ru.cyvatix.core.search.`object`.Proposal

class FilterSapsanProposalsCallable(private val interactor: SapsanTrainInteractor) :
    Callable<List<Proposal>> {

  override fun call(): List<Proposal> {
    // Only null triggers filtering, so an empty result is cached and returned as well.
    interactor.sapsanProposals?.let {
      return it
    }

    val proposals = interactor.ticketDataProvider.filteredTickets()
        .filter { it.validatingCarrier == interactor.remoteConfigRepository.sapsanCarrierIata() }

    interactor.sapsanProposals = proposals

    return proposals
  }
}
