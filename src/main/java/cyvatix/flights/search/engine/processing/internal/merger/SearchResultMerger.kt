/*
 * Merges a source search result into a destination in place and, on request, reports what was
 * added or changed. Flights go first: they are matched by signature, unknown ones are appended and
 * matched ones go through FlightMerger. The resulting flight diff is given to two TicketMerger
 * instances, so ticket diffs can point at flights that changed in the same merge. Tickets and
 * hidden-gates tickets follow the same find-or-append pattern. Carrier, airport, city, country and
 * gate maps only gain keys they lack.
 */
package cyvatix.flights.search.engine.processing.internal.merger

import cyvatix.flights.search.engine.model.result.SearchResult
import cyvatix.flights.search.engine.model.result.diff.TicketDiff
import cyvatix.flights.search.engine.model.result.diff.FlightDiff
import cyvatix.flights.search.engine.model.result.diff.SearchResultDiff
import cyvatix.flights.search.engine.model.result.diff.TypedCollectionDiff
import cyvatix.flights.search.engine.processing.internal.model.MutableSearchResult
import cyvatix.flights.search.engine.processing.internal.model.diff.MutableCollectionDiff
import cyvatix.flights.search.engine.processing.internal.model.diff.MutableTypedCollectionDiff
import cyvatix.search.shared.modelids.FlightSign
import cyvatix.search.shared.modelids.TicketSign

internal object SearchResultMerger {

    fun merge(destination: SearchResult, source: SearchResult, calculateDiff: Boolean): SearchResultDiff? {
        val mutator: (MutableSearchResult) -> SearchResultDiff? = { dest ->
            // Flights
            val flightsToAdded = if (calculateDiff) TypedCollectionDiff.DiffType.Added<FlightDiff>() else null
            val allFlightsDiffsList: MutableTypedCollectionDiff<FlightSign, FlightDiff>? =
                source.flights.fold(null) { diff: MutableTypedCollectionDiff<FlightSign, FlightDiff>?, sourceFlight ->
                    val destFlight = dest.flights.find {
                        // Linear search per source flight; if several destination flights share a
                        // signature, the first one wins.
                        it.signature == sourceFlight.signature
                    }
                    val diffType = if (destFlight != null) {

                        val flightDiff: FlightDiff? = FlightMerger.merge(
                            destination = destFlight,
                            source = sourceFlight,
                            calculateDiff = calculateDiff,
                        )

                        // A matched flight is recorded as Changed only when FlightMerger returned
                        // a diff, that is when stops were copied and calculateDiff is true.
                        flightDiff?.let { TypedCollectionDiff.DiffType.Changed(it) }
                    } else {
                        // The source flight object itself is appended, so source and destination
                        // now hold the same instance.
                        dest.flights += sourceFlight
                        // Added carries no payload, so one instance is reused for every new
                        // flight; without calculateDiff it is null and nothing is recorded.
                        flightsToAdded
                    }

                    if (diffType != null) {
                        // The collector is created only on the first recorded entry, so the fold
                        // stays null when nothing changed. For example, one new flight and one
                        // unchanged flight give a collector with a single Added entry.
                        val diffCollector = diff ?: MutableTypedCollectionDiff<FlightSign, FlightDiff>()
                        diffCollector.put(sourceFlight.signature, diffType)
                        diffCollector
                    } else diff
                }

            // Tickets
            val ticketsMerger = TicketMerger(allFlightsDiff = allFlightsDiffsList)
            val ticketsToAdded = if (calculateDiff) TypedCollectionDiff.DiffType.Added<TicketDiff>() else null
            val ticketsDiff = source.tickets.fold(null) { diff: MutableTypedCollectionDiff<TicketSign, TicketDiff>?, sourceTicket ->
                val destTicket = dest.tickets.find {
                    // Tickets are matched by signature the same way as flights, first match
                    // winning.
                    it.signature == sourceTicket.signature
                }
                val diffType = if (destTicket != null) {

                    val ticketDiff = ticketsMerger.merge(
                        destination = destTicket,
                        source = sourceTicket,
                        calculateDiff = calculateDiff,
                    )

                    ticketDiff?.let { TypedCollectionDiff.DiffType.Changed(it) }
                } else {

                    // An appended ticket skips TicketMerger, so its entry is a bare Added with no
                    // proposal or flight detail.
                    dest.tickets += sourceTicket
                    ticketsToAdded
                }

                if (diffType != null) {
                    val diffCollector = diff ?: MutableTypedCollectionDiff()
                    diffCollector.put(sourceTicket.signature, diffType)
                    diffCollector
                } else diff
            }

            // Map items
            val carriersDiff = dest.carriers.mergeWith(source.carriers, calculateDiff)
            val airportsDiff = dest.airports.mergeWith(source.airports, calculateDiff)
            val citiesDiff = dest.cities.mergeWith(source.cities, calculateDiff)
            val countriesDiff = dest.countries.mergeWith(source.countries, calculateDiff)
            val gatesDiff = dest.gates.mergeWith(source.gates, calculateDiff)

            // Hidden gates tickets
            val hiddenGatesTicketsMerger = TicketMerger(allFlightsDiff = allFlightsDiffsList)
            val hiddenGatesTicketsToAdded = if (calculateDiff) TypedCollectionDiff.DiffType.Added<TicketDiff>() else null
            val hiddenGatesTicketsDiff =
                source.hiddenGatesTickets.fold(null) { diff: MutableTypedCollectionDiff<TicketSign, TicketDiff>?, sourceHiddenGatesTicket ->
                    val destinationHiddenGatesTickets = dest.hiddenGatesTickets.find {
                        // Hidden-gates tickets are matched only within the destination's
                        // hidden-gates list, never against its regular tickets, and use their own
                        // merger over the same flight diff.
                        it.signature == sourceHiddenGatesTicket.signature
                    }
                    val diffType = if (destinationHiddenGatesTickets != null) {

                        val ticketDiff = hiddenGatesTicketsMerger.merge(
                            destination = destinationHiddenGatesTickets,
                            source = sourceHiddenGatesTicket,
                            calculateDiff = calculateDiff,
                        )
                        ticketDiff?.let { TypedCollectionDiff.DiffType.Changed(ticketDiff) }
                    } else {
                        dest.hiddenGatesTickets += sourceHiddenGatesTicket
                        hiddenGatesTicketsToAdded
                    }
                    if (diffType != null) {
                        val diffCollector = diff ?: MutableTypedCollectionDiff<TicketSign, TicketDiff>()
                        diffCollector.put(sourceHiddenGatesTicket.signature, diffType)
                        diffCollector
                    } else diff
                }
            if (calculateDiff) {
                // A part that did not change is reported as an empty diff.
                SearchResultDiff(
                    ticketsDiff = ticketsDiff ?: MutableTypedCollectionDiff(),
                    flightsDiff = allFlightsDiffsList ?: MutableTypedCollectionDiff(),
                    carriersDiff = carriersDiff ?: MutableCollectionDiff(),
                    airportsDiff = airportsDiff ?: MutableCollectionDiff(),
                    citiesDiff = citiesDiff ?: MutableCollectionDiff(),
                    countriesDiff = countriesDiff ?: MutableCollectionDiff(),
                    gatesDiff = gatesDiff ?: MutableCollectionDiff(),
                    hiddenGatesTicketsDiff = hiddenGatesTicketsDiff ?: MutableTypedCollectionDiff(),
                )
            } else null
        }
        // The destination must be a MutableSearchResult at runtime, otherwise the cast throws
        // before anything is merged.
        return mutator(destination as MutableSearchResult)
    }
}
