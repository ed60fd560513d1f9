/*
 * Builds the display data for one ticket of a search result and rebuilds it each time the filtered
 * search result for initialParams.searchSign is emitted again. On each emission the ticket is
 * found by its origin signature, a main proposal and a baggage proposal are picked by a chain of
 * proposal selectors, and the ticket is copied with them. The result's tags then give the travel
 * restrictions, and up to four upsale tickets are chosen from the other tickets by price, duration
 * and rating. The copy, its offers, its itinerary steps and the upsales are mapped into one
 * TicketData. contains reads the same search result synchronously, and select returns Unit without
 * doing anything.
 */
package cyvatix.flights.search.ticket.adapter.v2

import cyvatix.flights.search.engine.model.Baggage
import cyvatix.flights.search.engine.model.Ticket
import cyvatix.flights.search.engine.processing.proposalselector.GatesDowngradeProposalSelector
import cyvatix.flights.search.engine.processing.proposalselector.MaxWeightProposalSelector
import cyvatix.flights.search.engine.processing.proposalselector.MinPriceProposalSelector
import cyvatix.flights.search.engine.processing.proposalselector.ProposalSelector
import cyvatix.flights.search.engine.usecase.filtered.GetFilteredSearchResultUseCase
import cyvatix.flights.search.engine.usecase.filtered.ObserveFilteredSearchResultUseCase
import cyvatix.flights.search.ticket.adapter.internal.usecase.CreateTicketTravelRestrictionsUseCase
import cyvatix.flights.search.ticket.adapter.v2.features.upsale.usecase.GetUpsaleTicketsUseCase
import cyvatix.flights.search.ticket.adapter.v2.features.upsale.usecase.filter.DurationRange
import cyvatix.flights.search.ticket.adapter.v2.mapper.TicketDataMapper
import cyvatix.flights.search.ticket.adapter.v2.usecase.CopyTicketUseCase
import cyvatix.flights.search.ticket.data.datasource.TicketDataSource
import cyvatix.flights.search.ticket.domain.model.ItinerarySegment
import cyvatix.flights.search.ticket.domain.model.TicketData
import cyvatix.flights.search.ticket.domain.model.TicketOfferType
import cyvatix.flights.search.ticket.domain.model.TicketUpsale
import cyvatix.flights.search.ticket.params.TicketInitialParams
import com.ixdelia.maps.R
import cyvatix.flights.search.ticket.adapter.v2.features.itinerary.data.mapper.SegmentStepsCollector
import io.reactivex.Observable

/**
 * Every lookup goes through initialParams.searchSign, so an instance serves only the tickets of
 * that one search.
 */
internal class TicketDataSourceV2Impl(
    private val initialParams: TicketInitialParams,
    private val getFilteredSearchResult: GetFilteredSearchResultUseCase,
    private val observeFilteredSearchResult: ObserveFilteredSearchResultUseCase,
    private val copyTicket: CopyTicketUseCase,
    private val getUpsaleTickets: GetUpsaleTicketsUseCase,
    private val createTicketTravelRestrictions: CreateTicketTravelRestrictionsUseCase,
    private val ticketDataMapper: TicketDataMapper,
) : TicketDataSource {

    override fun contains(signature: String): Boolean {
        // This is a one-off synchronous read. It is true if any ticket in the current filtered
        // result has this origin signature.
        return getFilteredSearchResult(initialParams.searchSign).tickets.any { it.signature.origin == signature }
    }

    /**
     * A missing ticket makes the map step throw NoSuchElementException. RxJava passes that on as
     * onError, which ends the stream for the subscriber.
     */
    override fun observe(ticketSign: String, selectedOfferType: TicketOfferType): Observable<TicketData> {
        return observeFilteredSearchResult
            .filteredSearchResultRepository
            .observe(initialParams.searchSign)
            .map { result ->
                val copiedTicket = result.tickets.find { it.signature.origin == ticketSign }?.let { originalTicket ->
                    val downgradeOptions =
                        copyTicket.getProposalSelector.getGatesDowngradeOptions.gatesDowngradeRepository.getOptions()
                    // When gates downgrade options exist, the gates selector is put in front of
                    // the min-price and max-weight chain. Without them, only that chain is used.
                    val proposalSelector: ProposalSelector = if (downgradeOptions != null) {
                        GatesDowngradeProposalSelector(
                            downgradeOptions.gates,
                            MinPriceProposalSelector(MaxWeightProposalSelector())
                        )
                    } else {
                        MinPriceProposalSelector(MaxWeightProposalSelector())
                    }
                    // The main proposal is picked from all proposals, with no baggage condition.
                    val mainProposal = proposalSelector(originalTicket.proposals.all)
                    // Only proposals whose minBaggage is Baggage.Included are considered here. If
                    // there are none, ifEmpty turns the list into null, so the selector never gets
                    // an empty list and baggageProposal stays null.
                    val baggageProposal = originalTicket.proposals.all
                        .filter { it.minBaggage is Baggage.Included }
                        .ifEmpty { null }
                        ?.let { proposalSelector(it) }
                    // The copy, not originalTicket, is what every later step reads: its proposals,
                    // tags, duration, rating and segments.
                    copyTicket.copyTicket(
                        originalTicket,
                        originalTicket.proposals.all,
                        mainProposal,
                        baggageProposal
                    )
                } ?: throw NoSuchElementException(
                    "Can't find ticket with sign $ticketSign in result of search ${result.searchSign}"
                )
                val airports = result.airports
                val gates = result.gates

                // Restrictions combine the search-wide tags with the copied ticket's own tags.
                val tags = createTicketTravelRestrictions(
                    searchTags = result.tags,
                    ticketTags = copiedTicket.tags
                )

                // Every candidate is compared against this value, taken from the copied ticket for
                // the same offer type.
                val basePrice = R.id.price(copiedTicket, selectedOfferType)
                // For any offer type other than MAIN, tickets without a baggage proposal are
                // dropped. A candidate must then have a higher price value, a strictly shorter
                // duration and a rating at least as high. Because of the duration rule, the copied
                // ticket can never be its own upsale.
                val upsaleCandidates = result.tickets
                    .filter { ticket -> selectedOfferType == TicketOfferType.MAIN || ticket.proposals.baggage != null }
                    .filter {
                        val price = R.id.price(it, selectedOfferType)
                        price > basePrice && it.duration < copiedTicket.duration && it.rating >= copiedTicket.rating
                    }
                    // The allowed price increase shrinks as the ticket price grows
                    .filter {
                        val price = R.id.price(it, selectedOfferType)
                        // The ranges meet at their ends, and when takes the first branch that
                        // matches. So a perUnit of exactly 5000.0 uses the first branch, and
                        // 15000.0 uses the 0.25 factor.
                        when (price.perUnit) {
                            in 0.0..5000.0 -> {
                                price - basePrice <= price
                            }
                            in 5000.0..10000.0 -> {
                                price - basePrice <= price * .5
                            }
                            in 10000.0..20000.0 -> {
                                price - basePrice <= price * .25
                            }
                            in 20000.0..40000.0 -> {
                                price - basePrice <= price * .20
                            }
                            else -> {
                                price - basePrice <= price * .15
                            }
                        }
                    }
                    .ifEmpty { null }
                // If no candidate is left, upsaleCandidates is null and upsales becomes an empty
                // list. So the min and max lookups below always run on a non-empty list.
                val upsales =
                    upsaleCandidates?.let { candidates ->
                        val filterByDurationRange = getUpsaleTickets.filterByDurationRange
                        val minDuration = candidates.minByOrNull { it.duration }?.duration
                            ?: error("Can't calculate min ticket by duration")
                        val maxDuration = candidates.maxByOrNull { it.duration }?.duration
                            ?: error("Can't calculate max ticket by duration")
                        // The span between the shortest and longest candidate is split into
                        // thirds. If all candidates have the same duration, step is zero and all
                        // four ranges shrink to that one duration.
                        val step = maxDuration.minus(minDuration).dividedBy(3)
                        // Each range starts one step later and spans one step, so neighbours share
                        // an end point. For example, min 3h and max 6h give step 1h and ranges 3h–4h,
                        // 4h–5h, 5h–6h and 6h–7h.
                        val ranges = (0L..3L).map { index ->
                            DurationRange(minDuration.plus(step.multipliedBy(index)), minDuration.plus(step.multipliedBy(index + 1)))
                        }
                        // Ranges with no matching candidate are skipped, so there are at most four
                        // entries here, in order of rising range start.
                        val minPriceTickets = ranges.mapNotNull { range ->
                            candidates
                                .filter { it.duration in range }
                                .ifEmpty { null }
                                ?.let { filterByDurationRange.extractMinPriceTicketInDurationRange.extractMinPriceTicket(it) }
                        }
                        // Keeps a range's cheapest ticket only if it is cheaper than all tickets already kept
                        val upsaleTickets = mutableListOf<Ticket>()
                        // One ticket can be the cheapest of several adjacent ranges, but the strict
                        // "<" keeps it from being added twice.
                        for (ticket in minPriceTickets) {
                            // The first ticket is always taken. Each later one is compared with
                            // the ticket that extractMinPriceTicket returns from the list built so
                            // far.
                            if (upsaleTickets.isEmpty() ||
                                R.id.price(ticket, selectedOfferType) <
                                R.id.price(filterByDurationRange.extractMinPriceTicket(upsaleTickets), selectedOfferType)
                            ) {
                                upsaleTickets.add(ticket)
                            }
                        }
                        // sortedBy keeps equal durations in their current order. So reversing
                        // first makes tickets of the same duration come out in reverse order of
                        // when they were added.
                        upsaleTickets.reverse()
                        upsaleTickets.sortedBy { it.duration }
                    } ?: emptyList()

                // The same segment step mapper is handed to SegmentStepsCollector and also used
                // for the final flight below, so every step in a segment is mapped the same way.
                val segmentStepMapper = ticketDataMapper.itineraryMapper.segmentStepMapper
                val upsaleMapper = ticketDataMapper.upsaleMapper
                TicketData(
                    sign = copiedTicket.signature.origin,
                    itinerary = copiedTicket.segments.map { segment ->
                        ItinerarySegment(
                            steps = buildList<ItinerarySegment.SegmentStep> {
                                // zip pairs each flight with the transfer at the same index and
                                // stops at the shorter list. windowed with partialWindows yields
                                // pairs of neighbouring entries and then a last window holding a
                                // single entry. SegmentStepsCollector gets the list builder as
                                // this, so it can add the steps itself.
                                segment.flights
                                    .zip(segment.transfers)
                                    .windowed(size = 2, step = 1, partialWindows = true, transform = SegmentStepsCollector(segmentStepMapper, this, airports))
                                // The last flight of the segment is added as its own step after
                                // the collected steps. Calling last() on a segment with no flights
                                // throws NoSuchElementException.
                                add(
                                    segmentStepMapper.map(
                                        flight = segment.flights.last(),
                                        airports = airports,
                                    )
                                )
                            }
                        )
                    },
                    mainOffer = ticketDataMapper.mapToOffer(copiedTicket.proposals.main, gates),
                    baggageOffer = copiedTicket.proposals.baggage?.let {
                        // Offers are mapped against the same gates map as the main offer, so
                        // baggageOffer is null only when the copy has no baggage proposal.
                        ticketDataMapper.mapToOffer(it, gates)
                    },
                    selectedOfferType = selectedOfferType,
                    allOffers = copiedTicket.proposals.all.map { proposal ->
                        ticketDataMapper.mapToOffer(proposal, gates)
                    },
                    directsSchedule = null,
                    upsales = upsales.map { upsaleTicket ->
                        TicketUpsale(
                            upsaleTicket.signature.origin,
                            copiedTicket.duration.minus(upsaleTicket.duration),
                            (upsaleMapper.getPrice(upsaleTicket, selectedOfferType) -
                                upsaleMapper.getPrice(copiedTicket, selectedOfferType)).value.toLong()
                        )
                    },
                    restrictions = tags,
                    airports = airports.values.toList(),
                )
            }
    }

    override fun select(signature: String, offerType: TicketOfferType) = Unit
}
