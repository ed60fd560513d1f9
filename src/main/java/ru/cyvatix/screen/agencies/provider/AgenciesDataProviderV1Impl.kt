/*
 * Serves search data by reading two repositories on every access, with nothing cached. Ticket
 * lookups search only the filtered proposals. The map and id properties require search data to be
 * loaded, while the completion time simply becomes null without it.
 */
package ru.cyvatix.screen.agencies.provider

import ru.cyvatix.core.search.`object`.AirlineData
import ru.cyvatix.core.search.`object`.AirportData
import ru.cyvatix.core.search.`object`.GateData
import ru.cyvatix.core.search.`object`.Proposal
import ru.cyvatix.core.search.params.SearchParams
import ru.cyvatix.repositories.searching.SearchDataRepository
import ru.cyvatix.repositories.searching.params.SearchParamsRepository

class AgenciesDataProviderV1Impl(
    private val searchDataRepository: SearchDataRepository,
    private val searchParamsRepository: SearchParamsRepository
) : AgenciesDataProvider {

    override fun getTicket(sign: String): Proposal {
        // Linear scan where the first proposal with a matching sign wins; a miss throws
        // IllegalStateException naming the sign.
        return checkNotNull(searchDataRepository.filteredProposals.find { it.sign == sign }) {
            "Can't find ticket $sign"
        }
    }

    override val searchFinishedTimestamp: Long?
        get() = searchDataRepository.searchData?.searchCompletionTime

    /**
     * checkNotNull throws IllegalStateException while no search data is loaded; airlines, searchId
     * and gatesInfo behave the same way.
     */
    override val airports: Map<String, AirportData>
        get() = checkNotNull(searchDataRepository.searchData).airports

    override val airlines: Map<String, AirlineData>
        get() = checkNotNull(searchDataRepository.searchData).airlines

    override val searchParams: SearchParams
        get() = searchParamsRepository.get()

    override val searchId: String
        get() = checkNotNull(searchDataRepository.searchData).searchId

    override val gatesInfo: Map<String, GateData>
        get() = checkNotNull(searchDataRepository.searchData).gatesInfo
}
