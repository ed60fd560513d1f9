package cyvatix.flights.search.engine.model.tags

/**
 * Entry rules of the search destination, reported once for the whole search.
 */
enum class SearchTag(
    /**
     * The tag as the search server writes it (also sent to statistics).
     */
    val origin: String,
) {
    DESTINATION_OPENED("destination_opened"),
    DESTINATION_CLOSED("destination_closed"),
    DESTINATION_QUARANTINE("destination_quarantine"),
    DESTINATION_DIRECT_FORBIDDEN("destination_direct_forbidden");
}
