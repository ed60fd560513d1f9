package cyvatix.flights.search.engine.model.tags

/**
 * Travel restriction marks of a whole ticket.
 */
enum class TicketTag(
    /**
     * The tag as the search server writes it (also sent to statistics).
     */
    val origin: String,
) {
    RESTRICTION_UNCERTAIN_LAYOVER("restriction_uncertain_layover"),
    RESTRICTION_FORBIDDEN_LAYOVER("restriction_forbidden_layover"),
    RESTRICTION_FORBIDDEN_DIRECT("restriction_forbidden_direct");
}
