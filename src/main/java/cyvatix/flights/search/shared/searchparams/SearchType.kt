package cyvatix.flights.search.shared.searchparams

/**
 * Shape of a search: one leg, there and back, or anything else (open jaw, multi-city).
 */
enum class SearchType {
    ONE_WAY,
    ROUND_TRIP,
    COMPLEX,
}
