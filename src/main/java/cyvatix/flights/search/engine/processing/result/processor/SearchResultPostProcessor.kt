/*
 * Finishes a search result in two stages. Inside model.mutate, the visible tickets and then the
 * hidden-gate tickets each run through a sequence that picks a main proposal and a baggage
 * proposal with the injected ProposalSelector. After that, badges are recomputed for the visible
 * tickets only by a private extension invoke on the use case. That extension clears old badges,
 * runs a fixed list of detectors and pins each result onto a ticket or proposal. The same model
 * instance is mutated and returned.
 */
package cyvatix.flights.search.engine.processing.result.processor

import cyvatix.flights.search.clientbadges.BadgeCandidate
import cyvatix.flights.search.clientbadges.detectors.CheapestBadgeDetector
import cyvatix.flights.search.clientbadges.detectors.CheapestDirectBadgeDetector
import cyvatix.flights.search.clientbadges.detectors.CheapestDirectWithBaggageBadgeDetector
import cyvatix.flights.search.clientbadges.detectors.CheapestWithBaggageBadgeDetector
import cyvatix.flights.search.clientbadges.detectors.ComfortableStopBadgeDetector
import cyvatix.flights.search.clientbadges.detectors.ComfortableStopWithBaggageBadgeDetector
import cyvatix.flights.search.clientbadges.detectors.ConvenientBadgeDetector
import cyvatix.flights.search.clientbadges.detectors.FastestBadgeDetector
import cyvatix.flights.search.clientbadges.detectors.MorningEveningBadgeDetector
import cyvatix.flights.search.clientbadges.detectors.PopularBadgeDetector
import cyvatix.flights.search.clientbadges.detectors.PopularDirectBadgeDetector
import cyvatix.flights.search.clientbadges.detectors.SelectedBadgeDetector
import cyvatix.flights.search.clientbadges.detectors.SightseeingBadgeDetector
import cyvatix.flights.search.engine.model.Ticket
import cyvatix.flights.search.engine.model.result.SearchResult
import cyvatix.flights.search.engine.processing.internal.model.mutate
import cyvatix.flights.search.engine.processing.internal.processor.asProcessingSequence
import cyvatix.flights.search.engine.processing.internal.processor.post.BaggageProposalProcessor
import cyvatix.flights.search.engine.processing.internal.processor.post.CalculateClientBadgesUseCase
import cyvatix.flights.search.engine.processing.internal.processor.post.MainProposalProcessor
import cyvatix.flights.search.engine.processing.proposalselector.ProposalSelector
import cyvatix.flights.search.shared.searchparams.SearchParams

internal class SearchResultPostProcessor(
    private val proposalSelector: ProposalSelector,
    private val calculateClientBadges: CalculateClientBadgesUseCase
) {

    operator fun invoke(model: SearchResult, params: SearchParams): SearchResult {
        model.mutate {
            tickets.asProcessingSequence()
                .apply {
                    addProcessor(MainProposalProcessor(proposalSelector))
                    addProcessor(BaggageProposalProcessor(proposalSelector))
                }
                .process()

            // Hidden-gate tickets get the same proposal selection but are left out of badge
            // calculation below.
            hiddenGatesTickets.asProcessingSequence()
                .apply {
                    addProcessor(MainProposalProcessor(proposalSelector))
                    addProcessor(BaggageProposalProcessor(proposalSelector))
                }
                .process()
        }
        // Runs after the mutate block closes, so the detectors see the proposals chosen above.
        calculateClientBadges(model.tickets, params)
        return model
    }

    private operator fun CalculateClientBadgesUseCase.invoke(
        tickets: List<Ticket>,
        searchParams: SearchParams
    ) {
        // With no tickets, nothing is cleared and no detector runs.
        if (tickets.isEmpty()) return

        // clear badges assigned earlier before detecting new ones
        tickets.forEach { ticket ->
            ticket.mutate { clearBadges() }
            // Proposal badges are cleared too, because ProposalOnly candidates pin onto proposals.
            // Without this, repeated calls would keep badges from an earlier pass.
            ticket.proposals.all.forEach { proposal -> proposal.mutate { clearBadges() } }
        }

        // Detectors are built anew on each call. MorningEveningBadgeDetector depends on the search
        // params, and the stop and sightseeing detectors take helpers from the use case.
        val badgeDetectors = listOf(
            CheapestBadgeDetector(),
            CheapestDirectBadgeDetector(),
            CheapestDirectWithBaggageBadgeDetector(),
            CheapestWithBaggageBadgeDetector(),
            ComfortableStopBadgeDetector(convenientTransferDetector),
            ComfortableStopWithBaggageBadgeDetector(convenientTransferDetector),
            ConvenientBadgeDetector(),
            FastestBadgeDetector(),
            MorningEveningBadgeDetector(searchParams),
            PopularBadgeDetector(),
            PopularDirectBadgeDetector(),
            SelectedBadgeDetector(null),
            SightseeingBadgeDetector(sightseeingTransferHintDetector, sightseeingBadgeAvailabilityCriteria),
        )

        // A detector that returns null adds nothing, so each detector gives at most one candidate.
        val candidates = badgeDetectors.mapNotNull { it.detect(tickets) }

        // A FullTicket candidate whose ticket is null is skipped by the safe call.
        candidates.forEach { candidate ->
            when (candidate) {
                is BadgeCandidate.FullTicket -> candidate.ticket?.mutate { pinTicketBadges(candidate) }
                is BadgeCandidate.ProposalOnly -> candidate.proposal.mutate { pinProposalBadges(candidate) }
            }
        }
    }
}
