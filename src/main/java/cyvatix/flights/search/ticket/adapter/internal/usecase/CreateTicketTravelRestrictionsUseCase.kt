package cyvatix.flights.search.ticket.adapter.internal.usecase

import cyvatix.flights.search.engine.model.tags.SearchTag
import cyvatix.flights.search.engine.model.tags.TicketTag
import cyvatix.flights.search.ticket.domain.model.DestinationRestriction
import cyvatix.flights.search.ticket.domain.model.ItineraryRestriction
import cyvatix.flights.search.ticket.domain.model.TicketTravelRestrictions
import ru.cyvatix.abtests.AbTestRepository
import ru.cyvatix.abtests.SerpTravelRestrictions

/**
 * The travel restrictions of a ticket, from the entry rules of the destination (search tags) and
 * the marks of the ticket's route (ticket tags). None while the travel restrictions test is off or
 * nothing is known.
 */
class CreateTicketTravelRestrictionsUseCase(
    private val abTestRepository: AbTestRepository,
) {
    operator fun invoke(searchTags: List<SearchTag>, ticketTags: List<TicketTag>): TicketTravelRestrictions? {
        val isEnabled = abTestRepository.getTestState(SerpTravelRestrictions) ==
            SerpTravelRestrictions.SerpTravelRestrictionsState.ENABLED
        if (!isEnabled) return null

        val destination = searchTags.mapTo(linkedSetOf()) { tag ->
            when (tag) {
                SearchTag.DESTINATION_OPENED -> DestinationRestriction.Opened
                SearchTag.DESTINATION_CLOSED -> DestinationRestriction.Closed
                SearchTag.DESTINATION_QUARANTINE -> DestinationRestriction.Quarantine
                SearchTag.DESTINATION_DIRECT_FORBIDDEN -> DestinationRestriction.TransferOnly
            }
        }
        val itinerary = ticketTags.mapTo(linkedSetOf()) { tag ->
            when (tag) {
                TicketTag.RESTRICTION_UNCERTAIN_LAYOVER -> ItineraryRestriction.UncertainTransfer
                TicketTag.RESTRICTION_FORBIDDEN_LAYOVER -> ItineraryRestriction.ForbiddenTransfer
                TicketTag.RESTRICTION_FORBIDDEN_DIRECT -> ItineraryRestriction.ForbiddenDirect
            }
        }
        if (destination.isEmpty() && itinerary.isEmpty()) return null
        return TicketTravelRestrictions(
            destination = destination.takeIf { it.isNotEmpty() },
            itinerary = itinerary.takeIf { it.isNotEmpty() },
        )
    }
}
