/*
 * Merges a source flight into a destination flight in place. Technical stops, tags and ratings are
 * replaced from the source only when the destination has no technical stops and the source has
 * some. The returned FlightDiff marker is set only when a copy happened and calculateDiff is true.
 */
package cyvatix.flights.search.engine.processing.internal.merger

import cyvatix.flights.search.engine.model.Flight
import cyvatix.flights.search.engine.model.result.diff.FlightDiff
import cyvatix.flights.search.engine.processing.internal.model.MutableFlight

internal object FlightMerger {

    /**
     * Copies technical stops, tags and ratings from [source] only when [destination] has no technical stops yet.
     */
    fun merge(destination: Flight, source: Flight, calculateDiff: Boolean): FlightDiff? {
        return if (destination.technicalStops.isEmpty() && source.technicalStops.isNotEmpty()) {
            val mutator: (MutableFlight) -> Unit = { dest ->
                dest.technicalStops.clear()
                dest.technicalStops += source.technicalStops
                dest.tags.clear()
                dest.tags += source.tags
                dest.ratings.clear()
                dest.ratings += source.ratings
            }
            // The cast requires the destination to be a MutableFlight at runtime; any other Flight
            // throws ClassCastException.
            mutator(destination as MutableFlight)
            if (calculateDiff) FlightDiff else null
        } else null
    }
}
