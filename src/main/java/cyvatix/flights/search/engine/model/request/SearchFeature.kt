package cyvatix.flights.search.engine.model.request

/**
 * Client features a search asks the server for; each maps to one flag of the start request.
 */
enum class SearchFeature {
    ASSISTED,
    TOUR_TICKETS,
    BRAND_TICKET,
    BADGES,
    PREROLL_QUESTION,
    CREDIT_PARTNER,
    TOP_FILTERS,
    DIRECT_FLIGHTS,
}
