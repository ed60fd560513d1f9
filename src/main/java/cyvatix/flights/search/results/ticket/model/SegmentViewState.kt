/*
 * Holds one flight segment's airports, times, duration in minutes and layovers, each layover
 * carrying separate warning levels for its airport and its duration.
 */
package cyvatix.flights.search.results.ticket.model

data class SegmentViewState(
    val departureIata: String,
    val arrivalIata: String,
    val departureTime: Long,
    val arrivalTime: Long,
    val durationInMin: Int,
    val layovers: List<LayoverViewItem>
) {

    data class LayoverViewItem(
        val iata: String,
        val durationInMin: Int,
        val iataWarningState: WarningState,
        val durationWarningState: WarningState
    ) {
        enum class WarningState {
            NONE,
            LOW_IMPORTANCE,
            HIGH_IMPORTANCE
        }
    }
}
