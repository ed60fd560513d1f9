package cyvatix.flights.search.shared.searchparams

/**
 * Cabin class; value is the code the search server takes.
 */
enum class TripClass(val value: String) {
    ECONOMY("Y"),
    PREMIUM_ECONOMY("W"),
    BUSINESS("C"),
    FIRST("F"),
}
