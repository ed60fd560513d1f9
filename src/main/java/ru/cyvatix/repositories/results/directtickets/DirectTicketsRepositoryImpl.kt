/*
 * Holds direct single-carrier proposals from search filter results, built lazily from
 * filtersResult and replaced on every filtersResultStream emission, with the mapping on the
 * computation scheduler.
 */
package ru.cyvatix.repositories.results.directtickets

import cyvatix.flights.search.directtickets.domain.repository.DirectTicketsRepository
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.CopyOnWriteArrayList
import ru.cyvatix.core.search.`object`.Proposal
import ru.cyvatix.repositories.searching.SearchDataRepository

class DirectTicketsRepositoryImpl(
    private val searchDataRepository: SearchDataRepository
) : DirectTicketsRepository {

    private val directTicketsCache by lazy {
        val proposals = searchDataRepository.filtersResult?.items ?: emptyList()
        // Copy-on-write lets readers iterate while the stream thread replaces the contents.
        CopyOnWriteArrayList(extractDirectTickets(proposals))
    }

    init {
        searchDataRepository
            .filtersResultStream
            .map { result -> extractDirectTickets(result.items) }
            .doOnNext {
                directTicketsCache.clear()
                directTicketsCache.addAll(it)
            }
            .subscribeOn(Schedulers.computation())
            .subscribe()
    }

    // Direct proposals whose flights are all operated by a single carrier
    private fun extractDirectTickets(proposals: List<Proposal>): List<Proposal> {
        return proposals.filter { proposal ->
            proposal.isDirect && proposal.allFlights.distinctBy { it.operatingCarrier }.size <= 1
        }
    }

    /**
     * Returns the live list itself, so callers see later replacements.
     */
    override val directTickets: List<Proposal> get() = directTicketsCache
}
