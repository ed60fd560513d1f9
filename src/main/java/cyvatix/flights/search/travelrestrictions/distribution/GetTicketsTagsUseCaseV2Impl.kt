/*
 * Fetches the search result for the sign and returns each ticket's tags in ticket order.
 */
package cyvatix.flights.search.travelrestrictions.distribution

import cyvatix.flights.search.engine.model.SearchSign
import cyvatix.flights.search.engine.model.tags.TicketTag
import cyvatix.flights.search.engine.usecase.result.GetSearchResultUseCase

class GetTicketsTagsUseCaseV2Impl(
    private val getSearchResult: GetSearchResultUseCase,
) : GetTicketsTagsUseCase {
    override fun invoke(sign: String?): List<List<TicketTag>>? {
        // A null sign throws IllegalArgumentException here, before the try block, so the caller
        // sees it rather than getting null.
        requireNotNull(sign) {
            "Sign should be not null if v2 is turned on"
        }
        // Any Exception from the lookup becomes null, so a failed search returns null instead of
        // throwing.
        return try {
            getSearchResult(SearchSign(sign))
        } catch (e: Exception) {
            null
        }?.tickets?.map { ticket ->
            ticket.tags
        }
    }
}
