/*
 * Builds the layovers for every segment of every proposal in the search data and stores them on
 * the segment. compose walks each proposal and segment and calls buildLayoversForSegment. That
 * method pairs consecutive flights and takes the stopover record at the same index. It then fills
 * the layover's country, visa, baggage-recheck and tag fields from that record, using the airports
 * map as a fallback for the country. compose overwrites segment.layovers, so it changes the passed
 * data in place.
 */
package ru.cyvatix.core.search

import cyvatix.flights.search.engine.model.tags.TransferTag
import cyvatix.flights.search.layovers.Layover
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import ru.cyvatix.core.search.`object`.AirportData
import ru.cyvatix.core.search.`object`.Flight
import ru.cyvatix.core.search.`object`.Proposal
import ru.cyvatix.core.search.`object`.ProposalSegment
import ru.cyvatix.core.search.`object`.SearchData
import ru.cyvatix.core.search.`object`.StopoverDTO

/**
 * Composes [Layover] list for each [ProposalSegment] of the provided [searchData].
 */
class LayoverComposer {

    /**
     * Returns the first TransferTag whose origin equals the raw string, or null if none matches,
     * so mapNotNull below drops unknown tags.
     */
    private fun mapTag(value: String): TransferTag? =
        TransferTag.values().firstOrNull { it.origin == value }

    fun buildLayoversForSegment(
        segment: ProposalSegment,
        airports: Map<String, AirportData>,
    ): List<Layover> {
        // windowed(2) yields overlapping pairs: flights A, B, C give (A, B) and (B, C), so n
        // flights give n-1 layovers, and zero or one flight gives an empty list.
        return segment.flights.windowed(size = 2).mapIndexed { index, pair ->
            val arrivalFlight = pair[0]
            val departureFlight = pair[1]
            // The stopover for the i-th connection is matched by pair index; a missing entry is
            // null, and every stopover-based field below then uses its default.
            val stopover = segment.stopoverDTOs.getOrNull(index)

            // The stopover's country code wins, then the arrival airport's code from the map, else
            // an empty string.
            val arrivalAirportCopy = stopover?.countryCode
                ?: airports[arrivalFlight.arrival]?.countryCode
                ?: ""

            // Dates and times are parsed from ISO-8601 text, so a malformed value makes parse
            // throw and aborts the whole compose call.
            Layover(
                arrivalIata = arrivalFlight.arrival,
                arrivalDateTime = LocalDateTime.of(
                    LocalDate.parse(arrivalFlight.arrivalDate),
                    LocalTime.parse(arrivalFlight.arrivalTime)
                ),
                departureIata = departureFlight.departure,
                departureDateTime = LocalDateTime.of(
                    LocalDate.parse(departureFlight.departureDate),
                    LocalTime.parse(departureFlight.departureTime)
                ),
                countryCode = arrivalAirportCopy,
                isVisaRequired = stopover?.visaRules?.required ?: false,
                isBaggageRecheck = stopover?.recheckBaggage == true,
                tags = stopover?.tags?.mapNotNull(transform = ::mapTag)?.toMutableList()
                    ?: mutableListOf()
            )
        }
    }

    /** Composes Layover list for segment - [ProposalSegment.layovers] in the provided [searchData]. */
    fun compose(searchData: SearchData) {
        val airports = searchData.airports
        searchData.proposals.forEach { proposal ->
            proposal.segments.forEach { segment ->
                segment.layovers = buildLayoversForSegment(segment, airports)
            }
        }
    }
}
