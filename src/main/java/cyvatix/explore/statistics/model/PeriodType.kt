package cyvatix.explore.statistics.model

/**
 * How the dates of a searched trip were given: none, or a fixed departure day.
 */
enum class PeriodType(val value: String) {
    NONE("none"),
    DAY_FIXED("day_fixed")
}
