package cyvatix.explore.statistics.model

/**
 * The cabin class of a searched trip, as the statistics name it.
 */
enum class TripClass(val value: String) {
    ECONOM("econom")
}
