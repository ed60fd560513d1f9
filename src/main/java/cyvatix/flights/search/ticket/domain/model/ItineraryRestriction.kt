/*
 * Defines the itinerary restriction states, each bound to a Restriction type.
 */
package cyvatix.flights.search.ticket.domain.model

/**
 * ForbiddenDirect and ForbiddenTransfer both map to FORBIDDEN, so only the object itself tells
 * them apart.
 */
sealed class ItineraryRestriction(type: Restriction.Type) : Restriction(type) {
  object UncertainTransfer : ItineraryRestriction(Restriction.Type.UNCERTAIN)
  object ForbiddenDirect : ItineraryRestriction(Restriction.Type.FORBIDDEN)
  object ForbiddenTransfer : ItineraryRestriction(Restriction.Type.FORBIDDEN)
}
