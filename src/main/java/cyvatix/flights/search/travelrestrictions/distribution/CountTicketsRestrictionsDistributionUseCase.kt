/*
 * Puts each ticket's tag list into exactly one of three buckets and returns the bucket counts.
 */
package cyvatix.flights.search.travelrestrictions.distribution

import cyvatix.flights.search.engine.model.tags.TicketTag

class CountTicketsRestrictionsDistributionUseCase(
    private val detectIfTicketUncertain: DetectIfTicketUncertainUseCase,
    private val detectIfTicketUnreliable: DetectIfTicketUnreliableUseCase,
) {

    operator fun invoke(ticketsTags: List<List<TicketTag>>): TicketsRestrictionsDistribution {
        var good = 0
        var uncertain = 0
        var unreliable = 0
        ticketsTags.forEach { tags ->
            when {
                // Unreliable is checked first, so a ticket that is both unreliable and uncertain
                // counts only as unreliable. The three counts always add up to ticketsTags.size,
                // and an empty list gives (0, 0, 0). For example, tickets [unreliable+uncertain,
                // uncertain, neither] give good 1, uncertain 1, unreliable 1.
                detectIfTicketUnreliable(tags) -> {
                    unreliable++
                }
                detectIfTicketUncertain(tags) -> {
                    uncertain++
                }
                else ->
                    good++
            }
        }

        return TicketsRestrictionsDistribution(good, uncertain, unreliable)
    }
}
