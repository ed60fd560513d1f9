package cyvatix.explore.statistics.model

/**
 * Where a searched trip arrives, as the statistics name it; NONE when no arrival was chosen.
 */
enum class ArrivalType(val value: String) {
    NONE("none")
}
