/*
 * Runs SortTicketsUseCase over fake tickets for each sort type and compares the resulting order of
 * ticket names. Each sort call builds a fresh use case whose repository is fixed to one SortType.
 * The fakes set a price on the main proposal, a rating, and badges on the ticket or on its
 * proposal, and leave their other members empty.
 */
package cyvatix.flights.search.sorttickets

import cyvatix.flights.search.engine.model.Badge
import cyvatix.flights.search.engine.model.Proposal
import cyvatix.flights.search.engine.model.Tariff
import cyvatix.flights.search.engine.model.Ticket
import cyvatix.flights.search.engine.model.TicketSegment
import cyvatix.flights.search.engine.model.tags.TicketTag
import cyvatix.flights.search.sorttickets.data.SortingTypeRepository
import cyvatix.flights.search.sorttickets.domain.GetSortingTypeUseCase
import cyvatix.search.shared.modelids.GateId
import cyvatix.search.shared.modelids.ProposalId
import cyvatix.search.shared.modelids.TicketSign
import cyvatix.shared.price.Currency
import cyvatix.shared.price.Price
import org.junit.Assert.assertEquals
import org.junit.Test

/** Results sorting: the order of the chosen sort type, with its tie-breaks. */
class SortTicketsUseCaseTest {

    /**
     * The price becomes the origin price, the unified price and the id, so two proposals with
     * equal prices share an id.
     */
    private class FakeProposal(price: Double, override val badges: List<Badge>) : Proposal() {
        override val id = ProposalId("p$price")
        override val originPrice = Price(price, Currency.UNIFIED, 1)
        override val unifiedPrice = originPrice
        override val weight = 0.0
        override val tariffs: Map<Any, Tariff> = emptyMap()
        override val gateId = GateId("1")
    }

    /**
     * The name becomes the signature. The single main proposal holds the price and the
     * proposal-level badges, and there is no baggage proposal.
     */
    private class FakeTicket(
        name: String, price: Double, override val rating: Double,
        override val badges: List<Badge> = emptyList(), proposalBadges: List<Badge> = emptyList(),
    ) : Ticket() {
        override val signature = TicketSign(name)
        override val segments: List<TicketSegment> = emptyList()
        override val tags: List<TicketTag> = emptyList()
        override val proposals = object : Proposals {
            override val main: Proposal = FakeProposal(price, proposalBadges)
            override val baggage: Proposal? = null
            override val all = listOf(main)
        }
    }

    /**
     * The tickets go in in the order given, so each expected list shows a reordering. Results are
     * read back as the names passed to FakeTicket.
     */
    private fun sort(type: SortType, vararg tickets: Ticket): List<String> =
        SortTicketsUseCase(SortComparatorFactory(), GetSortingTypeUseCase(SortingTypeRepository(type)))
            .invoke(tickets.toList(), false).map { it.signature.origin }

    @Test
    fun byPriceCheapestFirstThenBestRated() {
        // The two 200.0 tickets tie on price, so the one rated 8.0 comes before the one rated 1.0.
        assertEquals(
            listOf("cheap", "mid-good", "mid-poor", "dear"),
            sort(SortType.ByPrice,
                FakeTicket("dear", 300.0, 9.0), FakeTicket("mid-poor", 200.0, 1.0),
                FakeTicket("cheap", 100.0, 0.0), FakeTicket("mid-good", 200.0, 8.0)),
        )
    }

    @Test
    fun byBadgeHighestBadgeFirstUnbadgedLastThenPrice() {
        // Cheapest leads at 900.0. The two Direct tickets follow by price, 400.0 before 500.0. The
        // Popular badge on the proposal ranks after them, and the unbadged ticket is last though
        // it costs 10.0.
        assertEquals(
            listOf("cheapest-badge", "direct-cheap", "direct-dear", "proposal-popular", "none"),
            sort(SortType.ByBadge,
                FakeTicket("none", 10.0, 0.0),
                FakeTicket("direct-dear", 500.0, 0.0, badges = listOf(Badge.Client.Direct(true))),
                FakeTicket("proposal-popular", 50.0, 0.0, proposalBadges = listOf(Badge.Client.Popular)),
                FakeTicket("direct-cheap", 400.0, 0.0, badges = listOf(Badge.Client.Direct(false))),
                FakeTicket("cheapest-badge", 900.0, 0.0, badges = listOf(Badge.Client.Cheapest))),
        )
    }

    @Test
    fun byRatingBestFirst() {
        assertEquals(listOf("a", "b"), sort(SortType.ByRating, FakeTicket("b", 1.0, 2.0), FakeTicket("a", 5.0, 7.5)))
    }

    @Test
    fun byRatingEqualRatingsCheapestFirst() {
        // The 8.0 rating wins despite its 900.0 price. The two 5.0 ratings then order by price,
        // with 100.0 first.
        assertEquals(
            listOf("best", "tie-cheap", "tie-dear"),
            sort(SortType.ByRating,
                FakeTicket("tie-dear", 300.0, 5.0), FakeTicket("tie-cheap", 100.0, 5.0), FakeTicket("best", 900.0, 8.0)),
        )
    }
}
