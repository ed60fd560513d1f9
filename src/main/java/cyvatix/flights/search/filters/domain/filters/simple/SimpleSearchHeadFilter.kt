/*
 * Builds the filter tree for one set of flight search results and applies it to its tickets. The
 * constructor passes over every ticket once so each creator can record the values it sees, then
 * creates the filters. It sorts them into ticket, common-segment, outbound, return and proposal
 * groups and sets those groups as the head filter's children. apply sets the transfer filters'
 * state from the stop-over count range, then runs the tickets through five matchers. findFilter
 * looks up a filter by class for one leg of the trip.
 */
package cyvatix.flights.search.filters.domain.filters.simple

import cyvatix.common.filters.base.Filter
import cyvatix.common.locale.LocaleRepository
import cyvatix.common.util.LocaleConstants
import cyvatix.flights.search.engine.model.Ticket
import cyvatix.flights.search.engine.model.result.SearchResult
import cyvatix.flights.search.engine.usecase.model.CopyTicketUseCase
import cyvatix.flights.search.filters.domain.filters.base.HeadFilter
import cyvatix.flights.search.filters.domain.filters.base.SegmentsFilterGroup
import cyvatix.flights.search.filters.domain.filters.base.TicketFilterGroup
import cyvatix.flights.search.filters.domain.filters.base.result.MatcherResult
import cyvatix.flights.search.filters.domain.filters.dev.OneProposalByAirlineFilter
import cyvatix.flights.search.filters.domain.filters.proposal.ProposalFilters
import cyvatix.flights.search.filters.domain.filters.ticket.AirportIatasFilter
import cyvatix.flights.search.filters.domain.filters.ticket.AirportsFilterGroup
import cyvatix.flights.search.filters.domain.filters.ticket.AllianceFilter
import cyvatix.flights.search.filters.domain.filters.ticket.AlliancesFilterGroup
import cyvatix.flights.search.filters.domain.filters.ticket.ArrivalTimeFilter
import cyvatix.flights.search.filters.domain.filters.ticket.CarriersFilterGroup
import cyvatix.flights.search.filters.domain.filters.ticket.DepartureTimeFilter
import cyvatix.flights.search.filters.domain.filters.ticket.DurationFilter
import cyvatix.flights.search.filters.domain.filters.ticket.TravelRestrictionsReliableFilter
import cyvatix.flights.search.filters.domain.filters.ticket.VehicleModelsFilterGroup
import cyvatix.flights.search.filters.domain.filters.transfer.OvernightTransferFilter
import cyvatix.flights.search.filters.domain.filters.transfer.SameAirportsTransferFilter
import cyvatix.flights.search.filters.domain.filters.transfer.SightseeingTransferFilter
import cyvatix.flights.search.filters.domain.filters.transfer.StopOversCountFilter
import cyvatix.flights.search.filters.domain.filters.transfer.StopOversDelayFilter
import cyvatix.flights.search.filters.domain.filters.transfer.VisaRequiredTransferFilter
import cyvatix.flights.search.filters.domain.filters.utils.countVehicles
import cyvatix.flights.search.filters.domain.filters.utils.filter
import cyvatix.flights.search.filters.domain.filters.utils.matchWith
import cyvatix.flights.search.shared.searchparams.Segment
import cyvatix.flights.search.transferhints.detector.OvernightTransferHintDetector
import cyvatix.flights.search.transferhints.detector.SightseeingTransferHintDetector
import cyvatix.flights.search.transferhints.detector.VisaRequiredHintDetector
import cyvatix.flights.search.travelrestrictions.distribution.DetectIfTicketUncertainUseCase
import cyvatix.flights.search.travelrestrictions.distribution.DetectIfTicketUnreliableUseCase
import com.google.android.gms.internal.ads.ExtractTicketsRestrictionsDistributionUseCase

/**
 * Of the constructor arguments, only searchResult and copyTicket are kept as fields. copyTicket is
 * called only from matchProposals; every other argument is used during construction.
 */
class SimpleSearchHeadFilter(
    private val searchResult: SearchResult,
    private val copyTicket: CopyTicketUseCase,
    isBaggageInfoAvailable: Boolean,
    segments: List<Segment>,
    presets: Map<String, String>,
    visaLayoverChecker: VisaRequiredHintDetector,
    sightseeingLayoverChecker: SightseeingTransferHintDetector,
    overnightTransferHintDetector: OvernightTransferHintDetector,
    localeRepository: LocaleRepository,
    iatasStrict: Boolean,
    extractTravelRestrictionsDistribution: ExtractTicketsRestrictionsDistributionUseCase,
    detectIfTicketUncertain: DetectIfTicketUncertainUseCase,
    detectIfTicketUnreliable: DetectIfTicketUnreliableUseCase
) : HeadFilter<Ticket>() {
    override val tag: String = "SimpleSearchTicketFilters"

    /**
     * When this is false, the visa creator records nothing and the visa filter is left out of the
     * ticket group. The filter is still created, and apply still sets its state.
     */
    private val visaStopoverFilterEnabled = localeRepository.getCurrentRegion() in LocaleConstants.Zone.CIS

    private val visaRequiredTransferFilterCreator = VisaRequiredTransferFilter.Creator(visaLayoverChecker)
    private val sameAirportsFilterCreator = SameAirportsTransferFilter.Creator()
    private val airportsFilterCreator = AirportsFilterGroup.Creator(searchResult.airports)
    private val durationFilterCreator = DurationFilter.Creator()
    private val stopOverDelayFilterCreator = StopOversDelayFilter.Creator()
    private val takeoffTimeFilterCreator = DepartureTimeFilter.Creator()
    private val landingTimeFilterCreator = ArrivalTimeFilter.Creator()
    private val stopOversCountFilterCreator = StopOversCountFilter.Creator()
    /**
     * The return-leg time filters come from separate creator instances. That way they record only
     * second segments and never mix with outbound values.
     */
    private val takeoffBackTimeFilterCreator = DepartureTimeFilter.Creator()
    private val landingBackTimeFilterCreator = ArrivalTimeFilter.Creator()
    private val vehiclesFilterCreator = VehicleModelsFilterGroup.Creator(searchResult.countVehicles())
    private val overnightFilterCreator = OvernightTransferFilter.Creator(
        overnightTransferHintDetector
    )
    private val sightseeingFilterCreator = SightseeingTransferFilter.Creator(
        sightseeingLayoverChecker
    )
    private val proposalFiltersCreator = ProposalFilters.Creator(
        isBaggageInfoAvailable = isBaggageInfoAvailable,
        gates = searchResult.gates,
        presets = presets,
        localeRepository = localeRepository
    )

    val alliancesFilterGroup: AlliancesFilterGroup
    val carriersFilterGroup: CarriersFilterGroup
    val sameAirportFilter: SameAirportsTransferFilter
    val airportsFilterGroup: AirportsFilterGroup
    val overnightFilter: OvernightTransferFilter
    val durationFilter: DurationFilter
    val stopOversDelayFilter: StopOversDelayFilter
    val departureTimeFilter: DepartureTimeFilter
    val arrivalTimeFilter: ArrivalTimeFilter
    val stopOversCountFilter: StopOversCountFilter
    val departureBackTimeFilter: DepartureTimeFilter
    val arrivalBackTimeFilter: ArrivalTimeFilter
    val vehiclesFilterGroup: VehicleModelsFilterGroup
    val sightseeingTransferFilter: SightseeingTransferFilter
    val visaRequiredTransferFilter: VisaRequiredTransferFilter
    private val iatasFilter: AirportIatasFilter
    val proposalFilters: ProposalFilters
    val travelRestrictionsReliableFilter: TravelRestrictionsReliableFilter
    private val oneProposalByAirlineFilter: OneProposalByAirlineFilter

    /**
     * All four groups are assigned at the end of init. findFilter reads their child lists, so it
     * depends on init having finished.
     */
    private lateinit var ticketFilters: TicketFilterGroup
    private lateinit var commonSegmentsFilters: SegmentsFilterGroup
    private lateinit var directFlightFilters: SegmentsFilterGroup
    private lateinit var returnFlightsFilters: SegmentsFilterGroup

    init {
        // Every ticket must be recorded before any create() call below. A filter created earlier
        // would not reflect the tickets it missed.
        searchResult.tickets.forEach { ticket ->
            vehiclesFilterCreator.record(ticket)
            sightseeingFilterCreator.record(ticket)
            proposalFiltersCreator.record(ticket)

            if (visaStopoverFilterEnabled) {
                visaRequiredTransferFilterCreator.record(ticket)
            }

            ticket.segments.let { segments ->
                durationFilterCreator.record(segments)
                airportsFilterCreator.record(segments)
                sameAirportsFilterCreator.record(segments)
                stopOversCountFilterCreator.record(segments)
                stopOverDelayFilterCreator.record(segments)
                takeoffTimeFilterCreator.record(segments)
                landingTimeFilterCreator.record(segments)
                overnightFilterCreator.record(segments)
                // Only tickets with exactly two segments feed the return-leg creators. subList(1,
                // 2) is the second segment alone; for [outbound, return] it is [return]. Tickets
                // with one segment or with three or more record nothing there.
                if (segments.size == 2) {
                    takeoffBackTimeFilterCreator.record(segments.subList(1, 2))
                    landingBackTimeFilterCreator.record(segments.subList(1, 2))
                }
            }
        }
        val carriers = searchResult.carriers
        // One filter per alliance plus a trailing one for carriers without an alliance
        val allAlliancesWithCarriers = carriers
            .values
            .asSequence()
            .distinctBy { it.allianceName }
            .filter { it.allianceName != null }
            .sortedBy { it.allianceName }
            .map { AllianceFilter(allianceId = it.allianceName!!, carriers = carriers) }
            .toMutableList()
            .apply {
                add(
                    AllianceFilter(
                        allianceId = "",
                        carriers = carriers
                    )
                )
            }

        alliancesFilterGroup = AlliancesFilterGroup(allianceFilters = allAlliancesWithCarriers)
        // Unlike the other groups, the carriers group is built from searchResult.carriers and the
        // presets, not from values recorded per ticket.
        carriersFilterGroup = CarriersFilterGroup.Creator(searchResult.carriers).create(presets)
        sameAirportFilter = sameAirportsFilterCreator.create()
        airportsFilterGroup = airportsFilterCreator.create()
        overnightFilter = overnightFilterCreator.create()
        durationFilter = durationFilterCreator.create()
        stopOversDelayFilter = stopOverDelayFilterCreator.create()
        departureTimeFilter = takeoffTimeFilterCreator.create()
        arrivalTimeFilter = landingTimeFilterCreator.create()
        // Among the segment-filter creators, only the stop-over count creator takes the presets,
        // in addition to what it recorded.
        stopOversCountFilter = stopOversCountFilterCreator.create(presets)
        departureBackTimeFilter = takeoffBackTimeFilterCreator.create()
        arrivalBackTimeFilter = landingBackTimeFilterCreator.create()
        vehiclesFilterGroup = vehiclesFilterCreator.create()
        sightseeingTransferFilter = sightseeingFilterCreator.create()
        visaRequiredTransferFilter = visaRequiredTransferFilterCreator.create()
        // The IATA filter is built from the search parameters' segments and the strict flag, not
        // from the tickets.
        iatasFilter = AirportIatasFilter(segments, iatasStrict)
        // ProposalFilters is built from the creator's fields, including its price and baggage
        // creators, rather than through a create() call. Those creators must therefore already
        // hold what the loop recorded.
        proposalFilters = ProposalFilters(
            proposalFiltersCreator.isBaggageInfoAvailable,
            proposalFiltersCreator.gates,
            proposalFiltersCreator.presets,
            proposalFiltersCreator.localeRepository,
            proposalFiltersCreator.priceFilterCreator,
            proposalFiltersCreator.baggageFilterCreator
        )

        travelRestrictionsReliableFilter = TravelRestrictionsReliableFilter(
            searchResult.searchSign,
            extractTravelRestrictionsDistribution,
            detectIfTicketUncertain,
            detectIfTicketUnreliable
        )

        oneProposalByAirlineFilter = OneProposalByAirlineFilter()

        // listOfNotNull drops the visa filter when it is disabled, so this group has seven or
        // eight children depending on region.
        ticketFilters = TicketFilterGroup(
            listOfNotNull(
                iatasFilter,
                carriersFilterGroup,
                alliancesFilterGroup,
                vehiclesFilterGroup,
                oneProposalByAirlineFilter,
                sightseeingTransferFilter,
                if (visaStopoverFilterEnabled) visaRequiredTransferFilter else null,
                travelRestrictionsReliableFilter,
            )
        )

        commonSegmentsFilters = SegmentsFilterGroup("CommonFiltersFlights").apply {
            childFilters = listOf(
                overnightFilter,
                durationFilter,
                airportsFilterGroup,
                sameAirportFilter,
                stopOversCountFilter,
                stopOversDelayFilter
            )
        }

        directFlightFilters = SegmentsFilterGroup("DirectFlightFilters").apply {
            childFilters = listOf(departureTimeFilter, arrivalTimeFilter)
        }

        returnFlightsFilters = SegmentsFilterGroup("ReturnFlightFilters").apply {
            childFilters = listOf(departureBackTimeFilter, arrivalBackTimeFilter)
        }

        // The groups filter different item types, so the list is cast to Filter<Any> to serve as
        // the head filter's children.
        @Suppress("UNCHECKED_CAST")
        childFilters = listOf(
            ticketFilters,
            commonSegmentsFilters,
            directFlightFilters,
            returnFlightsFilters,
            proposalFilters
        ) as List<Filter<Any>>
    }

    override fun apply(items: List<Ticket>): HeadFilter.Result<Ticket> {
        // Transfer filters are unavailable when only direct flights are allowed
        val isZeroStops = stopOversCountFilter.params?.endInclusive == 0
        val stopovers = if (isZeroStops) Filter.State.NOT_AVAILABLE else Filter.State.AVAILABLE
        stopOversDelayFilter.state = stopovers
        overnightFilter.state = stopovers
        sameAirportFilter.state = stopovers
        sightseeingTransferFilter.state = stopovers
        // The visa filter's state is set even when that filter is not part of the ticket group.
        visaRequiredTransferFilter.state = stopovers

        // The five matchers are passed in this order. The last one, matchProposals, is the only
        // one that can replace a ticket with a copy.
        return items.filter(
            listOf(
                ::matchTicket,
                ::matchCommonSegments,
                ::matchDirectFlights,
                ::matchReturnFlights,
                ::matchProposals
            )
        )
    }

    /**
     * The time filters for both legs share classes, so flightIndex picks which one is found.
     * findFilter(DepartureTimeFilter::class.java, 1) returns departureBackTimeFilter, while index
     * 0 returns departureTimeFilter. Any other index searches only the ticket and common-segment
     * filters. The proposal filters are searched last, only when nothing earlier matches.
     */
    override fun <T : Filter<*>> findFilter(type: Class<T>, flightIndex: Int): T? {
        val commonFilterList = ticketFilters.childFilters + commonSegmentsFilters.childFilters
        val filterList = when (flightIndex) {
            0 -> commonFilterList + directFlightFilters.childFilters
            1 -> commonFilterList + returnFlightsFilters.childFilters
            else -> commonFilterList
        }
        return filterList.filterIsInstance(type).firstOrNull()
            ?: proposalFilters.childFilters.filterIsInstance(type).firstOrNull()
    }

    /**
     * The ticket group's match result is handed to matchWith for the whole ticket.
     */
    private fun matchTicket(ticket: Ticket) = ticket.matchWith(ticketFilters::match)

    /**
     * The common-segment group sees the ticket's full segment list.
     */
    private fun matchCommonSegments(ticket: Ticket) = ticket.matchWith { commonSegmentsFilters.match(it.segments) }

    /**
     * The outbound time filters also receive every segment, not only the first.
     */
    private fun matchDirectFlights(ticket: Ticket) = ticket.matchWith { directFlightFilters.match(it.segments) }

    // Only tickets with two segments have a return flight to check
    private fun matchReturnFlights(ticket: Ticket) = ticket.matchWith {
        if (ticket.segments.size == 2) {
            // As in the constructor, only the second segment is passed, so the return filters
            // judge the same data they were built from.
            returnFlightsFilters.match(it.segments.subList(1, 2))
        } else {
            // Tickets with any other segment count get 1.0 here, the same value a filled proposal
            // match carries.
            1.0
        }
    }

    /**
     * The ticket's proposals are run through the proposal filters. If any remain, the result holds
     * a copy of the ticket with only those proposals, at 1.0. If none remain, the result is Empty.
     */
    private fun matchProposals(ticket: Ticket) = proposalFilters.apply(ticket.proposals.all).let { proposals ->
        if (proposals.isNotEmpty()) {
            MatcherResult.Filled(copyTicket(ticket, proposals), 1.0)
        } else {
            MatcherResult.Empty
        }
    }
}
