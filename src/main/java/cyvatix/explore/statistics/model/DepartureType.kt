package cyvatix.explore.statistics.model

/**
 * Where a searched trip departs from, as the statistics name it.
 */
enum class DepartureType(val value: String) {
    CITY("city")
}
