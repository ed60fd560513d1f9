/*
 * Keeps a proposal only when the origin and destination of each searched segment agree with the
 * proposal's airports at the same position. The search params are read from the repository on
 * every call, so the predicate follows the current search.
 */
package ru.cyvatix.ads.brandticket

import ru.cyvatix.core.search.`object`.Proposal

class ExcludeNonAdvertisingAirportsPredicate(private val repository: BrandTicketRepository) :
    (Proposal) -> Boolean {

    override fun invoke(proposal: Proposal): Boolean {
        val searchParams = repository.searchParamsRepository.get()
        // Segments are matched by position, and elementAt walks the sequence from its start for
        // each index; a proposal with fewer segments than the search makes elementAt throw.
        val proposalSegmentsAirports = proposal.segmentsAirports.asSequence()

        // A "city" segment accepts any airport, an "airport" segment only the searched one
        return searchParams.segments.asSequence()
            .withIndex()
            .all { (index, segment) ->
                val (proposalOriginAirport, proposalDestinationAirport) = proposalSegmentsAirports.elementAt(
                    index
                )
                // Any other type string, for example null, never matches.
                val originMatch =
                    segment.originTypeString == "city" || (segment.originTypeString == "airport" && segment.origin == proposalOriginAirport)
                val destinationMatch =
                    segment.destinationTypeString == "city" || (segment.destinationTypeString == "airport" && segment.destination == proposalDestinationAirport)
                originMatch && destinationMatch
            }
    }
}
