package cyvatix.flights.search.filters.domain

import cyvatix.flights.search.engine.repository.LastStartedSearchSignRepository
import cyvatix.flights.search.engine.usecase.result.ObserveSearchResultUseCase
import ru.cyvatix.core.search.`object`.Proposal
import ru.cyvatix.repositories.searching.SearchDataRepository

/**
 * Where the filters screen takes the tickets from: the results of the last started search (new
 * engine) or the search data (old engine), whose tickets are copied before filtering.
 */
class ObserveResultsChangedAndMakeCopyUseCase(
    val searchDataRepository: SearchDataRepository,
    val observeSearchResult: ObserveSearchResultUseCase,
    val lastStartedSearchSignRepository: LastStartedSearchSignRepository,
) {
    fun makeCopy(proposals: List<Proposal>): List<Proposal> = CopyProposalsFunction()(proposals)
}
