/*
 * Treats search results as expired once more than 15 minutes have passed since the last search
 * time stored in the search params repository, compared against System.currentTimeMillis.
 */
package ru.cyvatix.screen.results.domain

import java.util.concurrent.TimeUnit
import ru.cyvatix.repositories.searching.params.SearchParamsRepository

class SearchResultsExpirationInteractor(
    private val searchParamsRepository: SearchParamsRepository,
) {

    fun isSearchResultsExpired(): Boolean {
        val deltaExpirationTime = SEARCH_RESULTS_EXPIRATION_MINUTES.toLong()
        val lastSearchTime = searchParamsRepository.searchTimeOfLastSearch
        val expirationTimestamp = lastSearchTime + TimeUnit.MINUTES.toMillis(deltaExpirationTime)
        // The comparison is strict: with a last search at 1,000,000 ms, the results count as
        // expired only after 1,900,000 ms.
        return System.currentTimeMillis() > expirationTimestamp
    }

    companion object {
        private const val SEARCH_RESULTS_EXPIRATION_MINUTES = 15
    }
}
