package cyvatix.flights.search.engine.model.tags

/**
 * Marks of a single flight.
 */
enum class FlightTag(
    /**
     * The tag as the search server writes it (also sent to statistics).
     */
    val origin: String,
) {
    CHARTER("charter"),
    LOWCOST("lowcost");
}
