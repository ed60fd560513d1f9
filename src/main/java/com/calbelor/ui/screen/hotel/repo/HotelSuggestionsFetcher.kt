package com.calbelor.ui.screen.hotel.repo

import com.calbelor.common.search.searchInfo
import com.calbelor.sdk.model.GodHotel
import com.calbelor.sdk.model.Search
import com.calbelor.sdk.model.SearchParams
import io.reactivex.Single
import io.reactivex.functions.Function

/**
 * Asks the server which hotels of the current search to suggest next to the hotel on screen and
 * gives them, in the server's order, as found among the search results (the screen's hotel and
 * ids not in the results are left out). Without a search id there is nothing to ask: empty list.
 */
class HotelSuggestionsFetcher(
    private val repository: HotelSuggestionsRepository,
) : Function<SearchParams, Single<List<GodHotel>>> {

    override fun apply(searchParams: SearchParams): Single<List<GodHotel>> {
        val searchRepository = repository.searchRepository
        val searchInfo = searchRepository.searchInfo() ?: return Single.just(emptyList())
        val searchId = searchInfo.searchId ?: return Single.just(emptyList())
        val hotelId = repository.initialData.hotelId
        return repository.api.service
            .searchSuggestions(searchId, hotelId, searchInfo.searchMode?.engine)
            .map { suggestions ->
                val hotels = (searchRepository.searchStream.value as? Search.Results)?.hotels.orEmpty()
                    .associateBy { it.hotel.id }
                suggestions.map { it.id }
                    .filter { it != hotelId }
                    .mapNotNull { hotels[it] }
            }
    }
}
