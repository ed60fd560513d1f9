/*
 * Gathers the tags of each proposal in the current search data, one list per proposal in proposal
 * order; the signature argument is not read, and null is returned when no search data is held.
 */
package ru.cyvatix.travelrestrictions

import cyvatix.flights.search.engine.model.tags.TicketTag
import cyvatix.flights.search.travelrestrictions.distribution.GetTicketsTagsUseCase
import ru.cyvatix.repositories.searching.SearchDataRepository

class GetTicketsTagsUseCaseV1Impl(
    private val searchDataRepository: SearchDataRepository
) : GetTicketsTagsUseCase {

    override fun invoke(signature: String?): List<List<TicketTag>>? {
        return searchDataRepository.searchData?.let {
            it.proposals.map { proposal ->
                proposal.tags
            }
        }
    }
}
