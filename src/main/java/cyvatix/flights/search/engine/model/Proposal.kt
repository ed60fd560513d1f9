/*
 * Models a priced offer from a gate whose derived values are computed lazily from its tariffs and
 * ids and cached on first read, so tariffs, gateId and id must be set before any derived value is
 * used.
 */
package cyvatix.flights.search.engine.model

import cyvatix.search.shared.modelids.GateId
import cyvatix.search.shared.modelids.OrderId
import cyvatix.search.shared.modelids.ProposalId
import cyvatix.shared.price.Price

abstract class Proposal {
    abstract val id: ProposalId

    abstract val originPrice: Price
    abstract val unifiedPrice: Price
    abstract val weight: Double
    abstract val tariffs: Map<Any, Tariff>

    /**
     * Badges for this particular proposal
     *
     * @see Ticket.allBadges
     */
    abstract val badges: List<Badge>
    abstract val gateId: GateId

    /**
     * Null when tariffs is empty or no tariff reports a seat count.
     */
    val availableSeatsCount: Int? by lazy {
        tariffs.values.mapNotNull { tariff -> tariff.seatsAvailable }.minOrNull()
    }

    /**
     * An empty tariffs map throws on first access.
     */
    val minBaggage: Baggage by lazy {
        tariffs.values.map { it.baggage }.minOrNull()
            ?: throw IllegalStateException("Can't find any baggage for tariffs")
    }

    val minHandbags: Baggage by lazy {
        tariffs.values.map { it.handbags }.minOrNull()
            ?: throw IllegalStateException("Can't find any baggage for tariffs")
    }

    val orderId: OrderId by lazy {
        // A gate id that is not an integer counts as 0.
        val gateId = gateId.origin.toIntOrNull() ?: 0

        // Uses the text after the last colon of the proposal id; gate 12 and id "a:345" give
        // 1200345, and a non-numeric tail throws.
        OrderId(gateId * 100_000 + id.origin.split(":").last().toLong())
    }

}
