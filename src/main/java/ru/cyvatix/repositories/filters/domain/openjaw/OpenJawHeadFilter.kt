package ru.cyvatix.repositories.filters.domain.openjaw

import com.google.android.gms.internal.ads.ExtractTicketsRestrictionsDistributionUseCase
import cyvatix.common.filters.base.Filter
import cyvatix.common.locale.LocaleRepository
import cyvatix.common.util.LocaleConstants
import cyvatix.flights.search.filters.domain.filters.base.HeadFilter
import cyvatix.flights.search.layovers.checkers.SightseeingLayoverChecker
import cyvatix.flights.search.layovers.checkers.VisaRequiredLayoverChecker
import cyvatix.flights.search.travelrestrictions.distribution.DetectIfTicketUncertainUseCase
import cyvatix.flights.search.travelrestrictions.distribution.DetectIfTicketUnreliableUseCase
import ru.cyvatix.api.planes.model.Aircraft
import ru.cyvatix.core.search.`object`.AirlineData
import ru.cyvatix.core.search.`object`.AirportData
import ru.cyvatix.core.search.`object`.FlightInfo
import ru.cyvatix.core.search.`object`.GateData
import ru.cyvatix.core.search.`object`.Proposal
import ru.cyvatix.repositories.filters.domain.AgenciesFilterGroup
import ru.cyvatix.repositories.filters.domain.AgencyFilter
import ru.cyvatix.repositories.filters.domain.AircraftsFilterGroup
import ru.cyvatix.repositories.filters.domain.AirlinesFilterGroup
import ru.cyvatix.repositories.filters.domain.AllianceFilter
import ru.cyvatix.repositories.filters.domain.AlliancesFilterGroup
import ru.cyvatix.repositories.filters.domain.BaggageFilter
import ru.cyvatix.repositories.filters.domain.PaymentTypeFilter
import ru.cyvatix.repositories.filters.domain.PriceFilter
import ru.cyvatix.repositories.filters.domain.SightseeingLayoverFilter
import ru.cyvatix.repositories.filters.domain.TravelRestrictionsReliableFilter
import ru.cyvatix.repositories.filters.domain.VisaStopoverFilter
import ru.cyvatix.repositories.filters.domain.ancillary.OneProposalByAirlineFilter
import ru.cyvatix.repositories.filters.domain.base.ProposalFilterGroup
import ru.cyvatix.repositories.filters.domain.filtering.filter

/**
 * Ticket filters of a multi-city (open jaw) search: filters of the whole ticket, and a group of
 * segment filters (times, duration, stopovers, airports) for each segment of the search. Filter
 * ranges come from the tickets seen here, so a new ticket list needs a new instance.
 */
class OpenJawHeadFilter(
    set: List<Proposal>,
    gatesInfo: Map<String, GateData>,
    airportInfo: Map<String, AirportData>,
    flightInfo: Map<String, FlightInfo>,
    presets: Map<String, String>?,
    airlines: Map<String, AirlineData>,
    aircrafts: Map<String, Aircraft?>,
    baggageInfoEnabled: Boolean,
    visaRequiredLayoverChecker: VisaRequiredLayoverChecker,
    sightseeingLayoverChecker: SightseeingLayoverChecker,
    departureCountry: String,
    localeRepository: LocaleRepository,
    extractTicketsRestrictionsDistribution: ExtractTicketsRestrictionsDistributionUseCase,
    detectIfTicketUnreliable: DetectIfTicketUnreliableUseCase,
    detectIfTicketUncertain: DetectIfTicketUncertainUseCase
) : HeadFilter<Proposal>() {

    override val tag: String = "OpenJawTicketFilters"

    private val visaStopoverFilterEnabled = LocaleConstants.Zone.CIS.contains(localeRepository.getCurrentRegion())
    private val isUzcardFilterAvailable = localeRepository.isRegionEquals("UZ")

    private val priceFilterCreator = PriceFilter.Creator()
    private val baggageFilterCreator = BaggageFilter.Creator()
    private val aircraftsFilterCreator = AircraftsFilterGroup.Creator(aircrafts)
    private val sightseeingFilterCreator = SightseeingLayoverFilter.Creator(sightseeingLayoverChecker, departureCountry)
    private val visaStopoverFilterCreator = VisaStopoverFilter.Creator(visaRequiredLayoverChecker)
    private val segmentFiltersCreators = sortedMapOf<Int, SegmentFilters.Creator>()

    /** Known gates of all tickets, unique by id, in order of first appearance. */
    private val agencies: List<GateData>

    init {
        val knownGates = LinkedHashMap<String, GateData>()
        for (proposal in set) {
            priceFilterCreator.record(proposal)
            if (baggageInfoEnabled) baggageFilterCreator.record(proposal)
            aircraftsFilterCreator.record(proposal)
            sightseeingFilterCreator.record(proposal)
            if (visaStopoverFilterEnabled) visaStopoverFilterCreator.record(proposal)
            proposal.pureOffers.keys.forEach { gateId -> gatesInfo[gateId]?.let { knownGates[gateId] = it } }

            // Creators are keyed by segment position; each segment is recorded alone, as a
            // one-element list, the way it is matched in apply.
            proposal.segments.forEachIndexed { segmentIndex, segment ->
                val creator = segmentFiltersCreators.getOrPut(segmentIndex) {
                    SegmentFilters.Creator(segmentIndex, airportInfo, flightInfo)
                }
                val segments = listOf(segment)
                creator.airportsFilterCreator.record(segments)
                creator.durationFilterCreator.record(segments)
                creator.stopOverSizeFilterCreator.record(segments)
                creator.stopOverDelayFilterCreator.record(segments)
                creator.overnightFilterCreator.record(segments)
                creator.sameAirportsFilterCreator.record(segments)
                creator.takeoffTimeFilterCreator.record(segments)
                creator.landingTimeFilterCreator.record(segments)
            }
        }
        agencies = knownGates.values.toList()
    }

    /**
     * Filters of each segment of the search, by segment index.
     */
    val segmentFilters: Map<Int, SegmentFilters> = segmentFiltersCreators.mapValues { (_, creator) -> creator.create() }

    val priceFilter: PriceFilter = priceFilterCreator.create()

    val baggageFilter: BaggageFilter = baggageFilterCreator.create(presets).apply {
        if (!baggageInfoEnabled) state = Filter.State.NOT_AVAILABLE
    }

    /**
     * "filter_gates" is a comma-separated list of gate ids; when present, only the listed
     * agencies start switched on.
     */
    val agenciesFilterGroup: AgenciesFilterGroup = run {
        val enabledAgencies = presets?.get("filter_gates")?.split(",")?.toSet()
        AgenciesFilterGroup(
            agencies.sortedBy { it.label }.map { agency ->
                AgencyFilter(agency).apply {
                    if (enabledAgencies != null) isEnabled = enabledAgencies.contains(agency.id)
                }
            }
        )
    }

    /**
     * One filter per alliance of the airlines, sorted by name, then one for the airlines outside
     * any alliance.
     */
    val alliancesFilterGroup: AlliancesFilterGroup = AlliancesFilterGroup(
        airlines.values
            .mapNotNull { it.allianceName?.takeIf(String::isNotEmpty) }
            .distinct()
            .sorted()
            .map { alliance -> AllianceFilter(alliance, airlines) } +
            AllianceFilter("", airlines)
    )

    val airlinesFilterGroup: AirlinesFilterGroup = AirlinesFilterGroup.Creator(airlines).create(presets)

    val aircraftsFilterGroup: AircraftsFilterGroup = aircraftsFilterCreator.create()

    val sightseeingLayoverFilter: SightseeingLayoverFilter = sightseeingFilterCreator.create()

    /**
     * Created even outside the CIS zone, but used only inside it.
     */
    val visaStopoverFilter: VisaStopoverFilter = visaStopoverFilterCreator.create()

    val uzcardPaymentTypeFilter: PaymentTypeFilter = PaymentTypeFilter("uzcard", agencies).apply {
        if (!isUzcardFilterAvailable) state = Filter.State.NOT_AVAILABLE
    }

    val travelRestrictionsReliableFilter = TravelRestrictionsReliableFilter(
        extractTicketsRestrictionsDistribution,
        detectIfTicketUncertain,
        detectIfTicketUnreliable
    )

    private val oneProposalByAirlineFilter = OneProposalByAirlineFilter()

    private val proposalFilters = ProposalFilterGroup(
        listOfNotNull(
            agenciesFilterGroup,
            baggageFilter,
            priceFilter,
            airlinesFilterGroup,
            alliancesFilterGroup,
            aircraftsFilterGroup,
            oneProposalByAirlineFilter,
            uzcardPaymentTypeFilter,
            sightseeingLayoverFilter,
            if (visaStopoverFilterEnabled) visaStopoverFilter else null,
            travelRestrictionsReliableFilter
        )
    )

    init {
        @Suppress("UNCHECKED_CAST")
        childFilters = (listOf(proposalFilters) + segmentFilters.values) as List<Filter<Any>>
    }

    override fun apply(items: List<Proposal>): HeadFilter.Result<Proposal> =
        filter(items, listOf(proposalFilters::match, ::matchSegments))

    /**
     * Each segment is matched by the filters of its index; a segment whose index has no filters
     * passes.
     */
    private fun matchSegments(proposal: Proposal): Double {
        var match = 1.0
        proposal.segments.forEachIndexed { index, segment ->
            val filters = segmentFilters[index] ?: return@forEachIndexed
            match = minOf(match, filters.match(listOf(segment)))
        }
        return match
    }

    /**
     * The segment's filters come before the ticket filters, so a type found in both resolves to
     * the segment's instance. An unknown segment index searches only the ticket filters.
     */
    override fun <T : Filter<*>> findFilter(type: Class<T>, segmentIndex: Int): T? =
        (segmentFilters[segmentIndex]?.childFilters.orEmpty() + proposalFilters.childFilters)
            .filterIsInstance(type)
            .firstOrNull()
}
