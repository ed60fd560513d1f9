package cyvatix.flights.search.ticket.domain.model

import cyvatix.search.shared.modelids.GateId

/**
 * Every field except isAssisted is nullable, including the gate id.
 */
data class GateInfo(
  val id: GateId?,
  val name: String?,
  val isAssisted: Boolean,
  val carrierIata: String?,
)
