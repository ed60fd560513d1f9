package cyvatix.flights.search.ticket.domain.model

/**
 * Holds a carrier's IATA code, its name and an optional color.
 */
data class Carrier(
  val iata: String,
  val name: String,
  val color: String?
)
