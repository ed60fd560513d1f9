package ru.cyvatix.screen.results.domain

import ru.cyvatix.core.search.`object`.Proposal
import ru.cyvatix.repositories.results.SearchResultsRepository

/**
 * A ticket of the current search's results, by its sign.
 */
class GetTicketInteractor(private val searchResultsRepository: SearchResultsRepository) {

    /**
     * Null when the search has no ticket with [sign] (or no results).
     */
    fun getBySign(sign: String?): Proposal? {
        if (sign == null) return null
        return searchResultsRepository.searchDataRepository.searchData?.proposals?.firstOrNull { it.sign == sign }
    }
}
