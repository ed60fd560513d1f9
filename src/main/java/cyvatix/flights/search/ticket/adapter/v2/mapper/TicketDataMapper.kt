/*
 * Converts an engine Proposal and a gate lookup map into a domain TicketOffer. It looks up the
 * proposal's gate to build GateInfo, turns the minimum baggage into the domain baggage shape, and
 * marks the offer as charter if any tariff is charter.
 */
package cyvatix.flights.search.ticket.adapter.v2.mapper

import cyvatix.flights.search.engine.model.Baggage
import cyvatix.flights.search.engine.model.Gate
import cyvatix.flights.search.engine.model.Proposal
import cyvatix.flights.search.ticket.adapter.v2.features.itinerary.data.mapper.ItineraryMapper
import cyvatix.flights.search.ticket.adapter.v2.features.offer.OfferMapper
import cyvatix.flights.search.ticket.adapter.v2.features.upsale.mapper.UpsaleMapper
import cyvatix.flights.search.ticket.domain.model.GateInfo
import cyvatix.flights.search.ticket.domain.model.TicketBaggage
import cyvatix.flights.search.ticket.domain.model.TicketOffer
import cyvatix.search.shared.modelids.GateId

class TicketDataMapper(
  val itineraryMapper: ItineraryMapper,
  val offerMapper: OfferMapper,
  val upsaleMapper: UpsaleMapper
) {

  fun mapToOffer(proposal: Proposal, gates: Map<GateId, Gate>): TicketOffer {
    // Both lookups throw IllegalStateException through error() when the gate or its default name
    // is missing, so callers must pass a map that holds the proposal's gate.
    val gate = gates[proposal.gateId] ?: error("Can't find gate with id ${proposal.gateId}")
    val gateName = gate.name?.default ?: error("Can't find name for gate ${proposal.gateId}")
    // Only the gate's first airline code is kept, which is null when the list is absent or empty.
    val gateInfo = GateInfo(
      proposal.gateId,
      gateName,
      gate.assisted,
      gate.airlineCodes?.firstOrNull()?.code
    )
    // Unknown maps to Unavailable. For Included, total weight is weight times count, so 2 pieces
    // of 23 give 46. Length, width and height are filled only for Units dimensions, while the sum
    // is taken from any dimensions value.
    val baggage = when (val minBaggage = proposal.minBaggage) {
      is Baggage.NotIncluded -> TicketBaggage.NotIncluded
      is Baggage.Unknown -> TicketBaggage.Unavailable
      is Baggage.Included -> TicketBaggage.Included(
        cyvatix.flights.search.ticket.domain.model.Baggage(
          minBaggage.count,
          minBaggage.weight,
          // Total weight of all included pieces
          minBaggage.weight?.let { it * minBaggage.count },
          (minBaggage.dimensions as? Baggage.Included.Dimensions.Units)?.length,
          (minBaggage.dimensions as? Baggage.Included.Dimensions.Units)?.width,
          (minBaggage.dimensions as? Baggage.Included.Dimensions.Units)?.height,
          minBaggage.dimensions?.sum
        )
      )
    }
    // An empty tariff map gives false.
    val isCharter = proposal.tariffs.values.any { it.isCharter }
    return TicketOffer(
      proposal.id.origin,
      gateInfo,
      proposal.unifiedPrice,
      proposal.originPrice,
      baggage,
      isCharter,
      proposal.orderId.origin
    )
  }
}
