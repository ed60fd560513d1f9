package cyvatix.flights.search.engine.model.tags

/**
 * Properties of a layover that the search server reports.
 */
enum class TransferTag(
    /**
     * The tag as the search server writes it (also sent to statistics).
     */
    val origin: String,
) {
    SHORT("short"),
    LONG("long"),
    OVERNIGHT("overnight"),
    AIRPORT_CHANGE("airport_change"),
    RECHECK_BAGGAGE("recheck_baggage"),
    VISA_REQUIRED("visa_required"),
    SIGHTSEEING("sightseeing"),
    RESTRICTIONS_CONDITIONS("restrictions_conditions");
}
