/*
 * Maps a search sign to each ticket's tag list, or null.
 */
package cyvatix.flights.search.travelrestrictions.distribution

import cyvatix.flights.search.engine.model.tags.TicketTag

interface GetTicketsTagsUseCase {
    operator fun invoke(sign: String?): List<List<TicketTag>>?
}
