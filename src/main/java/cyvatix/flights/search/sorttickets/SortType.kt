package cyvatix.flights.search.sorttickets

/**
 * Orders the results can be sorted in.
 */
enum class SortType {
    ByBadge,
    ByPrice,
    ByRating,
    ByDuration,
    ByDeparture,
    ByArrival,
    ByDepartureOnReturn,
    ByArrivalOnReturn,
}
