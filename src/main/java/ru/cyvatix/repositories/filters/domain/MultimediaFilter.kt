/*
 * Passes an itinerary only when every flight of every segment has multimedia according to the
 * supplied info map. The filter is available when at least one entry has multimedia.
 */
package ru.cyvatix.repositories.filters.domain

import cyvatix.common.filters.base.Filter
import cyvatix.common.filters.serialization.base.SerializableFilterWithoutParams
import ru.cyvatix.core.search.`object`.FlightInfo
import ru.cyvatix.core.search.`object`.ProposalSegment

class MultimediaFilter(private val infos: Map<String, FlightInfo>) :
    SerializableFilterWithoutParams<List<ProposalSegment>>() {

    override val tag: String = "MultimediaFilter"

    override var state: Filter.State =
        if (infos.values.any { it.hasMultimedia() }) Filter.State.AVAILABLE else Filter.State.NOT_AVAILABLE

    override fun match(item: List<ProposalSegment>): Double {
        // An empty itinerary counts as a match.
        if (item.isEmpty()) return 1.0
        val allHaveMultimedia = item
            .all { segment ->
                segment.flights.all { flight ->
                    infos
                        .getOrElse("Y${flight.operatingCarrier}${flight.number}") { null }
                        ?.hasMultimedia() == true
                }
            }
        return if (allHaveMultimedia) 1.0 else 0.0
    }
}
