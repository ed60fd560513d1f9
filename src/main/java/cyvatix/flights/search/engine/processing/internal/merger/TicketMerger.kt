/*
 * Merges a source ticket into a destination ticket with the same signature, in place, and can
 * build a TicketDiff. Transfer tags are merged first, pairing segments and transfers by index.
 * Proposals with an unknown id are then appended, and the ticket tags gain only the keys they
 * lack. The flight diff given at construction is searched for the source ticket's flights, so the
 * ticket reports flights added or changed in the same merge. A diff is returned only when new
 * proposals or affected flights were found.
 */
package cyvatix.flights.search.engine.processing.internal.merger

import cyvatix.flights.search.engine.model.Ticket
import cyvatix.flights.search.engine.model.result.diff.FlightDiff
import cyvatix.flights.search.engine.model.result.diff.TicketDiff
import cyvatix.flights.search.engine.model.result.diff.TypedCollectionDiff
import cyvatix.flights.search.engine.processing.internal.model.MutableTicket
import cyvatix.flights.search.engine.processing.internal.model.MutableTransfer
import cyvatix.flights.search.engine.processing.internal.model.diff.MutableCollectionDiff
import cyvatix.flights.search.engine.processing.internal.model.diff.MutableTypedCollectionDiff
import cyvatix.search.shared.modelids.FlightSign
import cyvatix.search.shared.modelids.ProposalId

internal class TicketMerger(val allFlightsDiff: TypedCollectionDiff<FlightSign, FlightDiff>?) {

    fun merge(destination: Ticket, source: Ticket, calculateDiff: Boolean): TicketDiff? {
        // Assigned inside the nested lambda; stays null when there is nothing to report.
        var diff: TicketDiff? = null

        val mutator: (MutableTicket) -> Unit = { dest ->
            val destinationProposals = dest.proposals.all
            val destinationTags = dest.tags
            dest.mergeTransfersWith(source)

            // Collects proposals and flight changes of the source ticket into the destination lists
            val sourceMutator: (MutableTicket) -> Unit = { src ->
                var proposalsDiff: MutableCollectionDiff<ProposalId>? = null

                for (srcSearchProposal in src.proposals.all) {
                    // A proposal counts as new when no destination proposal has the same id; only
                    // new ones are recorded and added.
                    val isKnown = destinationProposals.any { destSearchProposal ->
                        destSearchProposal.id == srcSearchProposal.id
                    }
                    if (!isKnown) {
                        if (calculateDiff) {
                            if (proposalsDiff == null) proposalsDiff = MutableCollectionDiff()
                            proposalsDiff?.add(srcSearchProposal.id)
                        }
                        destinationProposals.add(srcSearchProposal)
                    }
                }

                var flightsDiff: MutableTypedCollectionDiff<FlightSign, FlightDiff>? = null
                val allFlightsDiffs = allFlightsDiff
                if (allFlightsDiffs != null && calculateDiff) {
                    // Every flight of every source segment is looked up in the shared flight diff,
                    // and each match copies its entry. For example, a flight added in this merge
                    // gives an Added entry here.
                    src.segments.forEach { segments ->
                        segments.flights.forEach { flight ->
                            if (allFlightsDiffs.containsKey(flight.signature)) {
                                if (flightsDiff == null) flightsDiff = MutableTypedCollectionDiff()

                                flightsDiff?.put(flight.signature, allFlightsDiffs.getValue(flight.signature))
                            }
                        }
                    }
                }

                val tagsDiff = destinationTags.mergeWith(source.tags, calculateDiff)

                if (proposalsDiff != null || flightsDiff != null) {
                    // A tag change alone creates no TicketDiff; tag changes are included only when
                    // proposals or flights also changed.
                    diff = TicketDiff(
                        proposalsDiff = proposalsDiff,
                        flightsDiff = flightsDiff,
                        tagsDiff = tagsDiff,
                    )
                }
            }
            sourceMutator(source as MutableTicket)
        }
        mutator(destination as MutableTicket)
        return diff
    }

    /**
     * Pairs segments and transfers by index, so the source needs at least as many segments and
     * transfers as the destination, or the lookup fails.
     */
    private fun MutableTicket.mergeTransfersWith(source: Ticket) {
        segments.forEachIndexed { segmentIndex, destinationSegment ->
            val sourceSegment = source.segments[segmentIndex]
            destinationSegment.transfers.forEachIndexed { transferIndex, destinationTransfer ->
                val sourceTransfer = sourceSegment.transfers[transferIndex]
                val destinationTransferTagsMutator: (MutableTransfer) -> Unit = { dest ->
                    dest.tags.mergeWith(sourceTransfer.tags)
                }
                destinationTransferTagsMutator(destinationTransfer as MutableTransfer)
            }
        }
    }
}
