package cyvatix.flights.search.engine.model.tags

/**
 * Marks of an agency's proposal.
 */
enum class ProposalTag(
    /**
     * The tag as the search server writes it (also sent to statistics).
     */
    val origin: String,
) {
    ASSISTED("assisted"),
    CHARTER("charter");
}
