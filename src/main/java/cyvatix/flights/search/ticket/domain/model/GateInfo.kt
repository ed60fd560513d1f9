package cyvatix.flights.search.ticket.domain.model

import cyvatix.search.shared.modelids.GateId

/**
 * The agency selling an offer; carrierIata is set only when the agency is an airline.
 */
data class GateInfo(
  val id: GateId,
  val name: String,
  val isAssisted: Boolean,
  val carrierIata: String?,
)
