/*
 * Lists the destination restriction states, each fixed to a Restriction type.
 */
package cyvatix.flights.search.ticket.domain.model

/**
 * TransferOnly has the same ALLOWED type as Opened, so the type alone cannot tell them apart.
 */
sealed class DestinationRestriction(type: Restriction.Type) : Restriction(type) {
  object Opened : DestinationRestriction(Restriction.Type.ALLOWED)
  object Closed : DestinationRestriction(Restriction.Type.FORBIDDEN)
  object TransferOnly : DestinationRestriction(Restriction.Type.ALLOWED)
  object Quarantine : DestinationRestriction(Restriction.Type.UNCERTAIN)
}
