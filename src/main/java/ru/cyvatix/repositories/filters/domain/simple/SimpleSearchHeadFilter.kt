/*
 * Builds the filter tree for one set of flight proposals, then scores proposals against it. The
 * init block scans every proposal once and feeds creator objects, then builds the filters from
 * them. It marks some filters unavailable by region or by the baggage-info flag, and groups them
 * into four children: proposal-level, common segment, outbound and return. apply first recomputes
 * which layover-dependent filters are available from the current stop-over range. It then passes
 * the items to filter with five per-proposal matchers that each return a Double. findFilter looks
 * up a filter by type across the groups, using the segment index to choose between the outbound
 * and return groups.
 */
package ru.cyvatix.repositories.filters.domain.simple

import cyvatix.common.filters.base.Filter
import cyvatix.common.filters.base.FilterWithParams
import cyvatix.common.locale.LocaleRepository
import cyvatix.common.util.LocaleConstants
import cyvatix.flights.search.filters.domain.filters.base.HeadFilter
import cyvatix.flights.search.layovers.checkers.SightseeingLayoverChecker
import cyvatix.flights.search.layovers.checkers.VisaRequiredLayoverChecker
import cyvatix.flights.search.travelrestrictions.distribution.DetectIfTicketUncertainUseCase
import cyvatix.flights.search.travelrestrictions.distribution.DetectIfTicketUnreliableUseCase

import com.google.android.gms.internal.ads.ExtractTicketsRestrictionsDistributionUseCase

import ru.cyvatix.api.planes.model.Aircraft
import ru.cyvatix.core.search.`object`.AirlineData
import ru.cyvatix.core.search.`object`.AirportData
import ru.cyvatix.core.search.`object`.FlightInfo
import ru.cyvatix.core.search.`object`.GateData
import ru.cyvatix.core.search.`object`.Proposal
import ru.cyvatix.core.search.params.Segment
import ru.cyvatix.repositories.filters.domain.AgenciesFilterGroup
import ru.cyvatix.repositories.filters.domain.AgencyFilter
import ru.cyvatix.repositories.filters.domain.AircraftsFilterGroup
import ru.cyvatix.repositories.filters.domain.AirlinesFilterGroup
import ru.cyvatix.repositories.filters.domain.AirportIatasFilter
import ru.cyvatix.repositories.filters.domain.AirportsFilterGroup
import ru.cyvatix.repositories.filters.domain.AllianceFilter
import ru.cyvatix.repositories.filters.domain.AlliancesFilterGroup
import ru.cyvatix.repositories.filters.domain.ArrivalTimeFilter
import ru.cyvatix.repositories.filters.domain.BaggageFilter
import ru.cyvatix.repositories.filters.domain.DepartureTimeFilter
import ru.cyvatix.repositories.filters.domain.DurationFilter
import ru.cyvatix.repositories.filters.domain.MultimediaFilter
import ru.cyvatix.repositories.filters.domain.OvernightFilter
import ru.cyvatix.repositories.filters.domain.PaymentTypeFilter
import ru.cyvatix.repositories.filters.domain.PriceFilter
import ru.cyvatix.repositories.filters.domain.SightseeingLayoverFilter
import ru.cyvatix.repositories.filters.domain.StopOversCountFilter
import ru.cyvatix.repositories.filters.domain.StopOversDelayFilter
import ru.cyvatix.repositories.filters.domain.TravelRestrictionsReliableFilter
import ru.cyvatix.repositories.filters.domain.UsbFilter
import ru.cyvatix.repositories.filters.domain.VisaStopoverFilter
import ru.cyvatix.repositories.filters.domain.WifiFilter
import ru.cyvatix.repositories.filters.domain.ancillary.OneProposalByAirlineFilter
import ru.cyvatix.repositories.filters.domain.base.ProposalFilterGroup
import ru.cyvatix.repositories.filters.domain.base.SegmentsFilterGroup
import ru.cyvatix.repositories.filters.domain.filtering.filter

/**
 * Each filter it builds is exposed as a property so callers can read or change its params; all of
 * them are assigned in init before childFilters is set.
 */
class SimpleSearchHeadFilter(
	set: List<Proposal>,
	gatesInfo: Map<String, GateData>,
	layovers: List<Segment>,
	presets: Map<String, String>?,
	airports: Map<String, AirportData>,
	flightInfo: Map<String, FlightInfo>,
	airlines: Map<String, AirlineData>,
	equipmentTransitInfo: Map<String, List<String>>?,
	aircrafts: Map<String, Aircraft?>,
	baggageInfoEnabled: Boolean,
	visaRequiredLayoverChecker: VisaRequiredLayoverChecker,
	sightseeingLayoverChecker: SightseeingLayoverChecker,
	localeRepository: LocaleRepository,
	departureCountry: String,
	hasRoundTripPrices: Boolean,
	extractTicketsRestrictionsDistribution: ExtractTicketsRestrictionsDistributionUseCase,
	detectIfTicketUncertain: DetectIfTicketUncertainUseCase,
	detectIfTicketUnreliable: DetectIfTicketUnreliableUseCase
) : HeadFilter<Proposal>() {

	override val tag = "SimpleSearchTicketFilters"

	private val proposals: List<Proposal> = set
	private val gates: Map<String, GateData> = gatesInfo
	private val searchSegments: List<Segment> = layovers
	private val isBaggageInfoAvailable: Boolean = baggageInfoEnabled
	/**
	 * Round-trip prices switch on the airport IATA check, both in matchMetropolitanFilter and in
	 * the AirportIatasFilter built from searchSegments.
	 */
	private val isShouldFilterByIata: Boolean = hasRoundTripPrices

	/**
	 * Only the UZ region keeps the uzcard payment filter available; elsewhere it is still built
	 * and grouped, but its state is NOT_AVAILABLE.
	 */
	private val isUzcardFilterAvailable = localeRepository.isRegionEquals("UZ")
	/**
	 * When the region is outside the CIS zone, the visa creator is never fed and the visa filter
	 * is left out of proposalFilters. apply still sets its state.
	 */
	private val visaStopoverFilterEnabled =
		LocaleConstants.Zone.CIS.contains(localeRepository.getCurrentRegion())

	/**
	 * Creators collect values while init records proposals into them. Each create() is called only
	 * after the loop, so the filters see the whole set.
	 */
	private val visaStopoverFilterCreator = VisaStopoverFilter.Creator(visaRequiredLayoverChecker)

	private val priceFilterCreator = PriceFilter.Creator()
	private val baggageFilterCreator = BaggageFilter.Creator()
	private val sameAirportsFilterCreator = SameAirportsFilter.Creator()
	private val airportsFilterCreator = AirportsFilterGroup.Creator(airports)

	private val durationFilterCreator = DurationFilter.Creator()
	private val stopOverDelayFilterCreator = StopOversDelayFilter.Creator()
	private val takeoffTimeFilterCreator = DepartureTimeFilter.Creator()
	private val landingTimeFilterCreator = ArrivalTimeFilter.Creator()
	private val stopOversCountFilterCreator = StopOversCountFilter.Creator()
	/**
	 * The return-direction time creators are separate instances fed only with the second segment,
	 * so their ranges cover return legs only.
	 */
	private val takeoffBackTimeFilterCreator = DepartureTimeFilter.Creator()
	private val landingBackTimeFilterCreator = ArrivalTimeFilter.Creator()
	private val aircraftsFilterCreator = AircraftsFilterGroup.Creator(aircrafts)

	private val overnightFilterCreator = OvernightFilter.Creator()

	private val sightseeingFilterCreator = SightseeingLayoverFilter.Creator(
		sightseeingLayoverChecker,
		departureCountry
	)

	val agenciesFilterGroup: AgenciesFilterGroup
	val priceFilter: PriceFilter
	val alliancesFilterGroup: AlliancesFilterGroup
	val airlinesFilterGroup: AirlinesFilterGroup
	val sameAirportFilter: SameAirportsFilter
	val baggageFilter: BaggageFilter
	val bicycleTransitFilter: BicycleTransitFilter
	val winterTransitFilter: WinterTransitFilter
	val divingTransitFilter: DivingTransitFilter
	val visaStopoverFilter: VisaStopoverFilter
	private val airportIatasFilter: AirportIatasFilter

	//CommonFilter
	val airportsFilterGroup: AirportsFilterGroup
	val wifiFilter: WifiFilter
	val multimediaFilter: MultimediaFilter
	val usbFilter: UsbFilter
	val overnightFilter: OvernightFilter
	val durationFilter: DurationFilter
	val stopOversDelayFilter: StopOversDelayFilter
	val stopOversCountFilter: StopOversCountFilter

	//DirectFlightFilter
	val departureTimeFilter: DepartureTimeFilter
	val arrivalTimeFilter: ArrivalTimeFilter

	//ReturnFlightFilter
	val departureBackTimeFilter: DepartureTimeFilter
	val arrivalBackTimeFilter: ArrivalTimeFilter

	private val oneProposalByAirlineFilter: OneProposalByAirlineFilter
	val aircraftsFilterGroup: AircraftsFilterGroup
	/**
	 * Filled in init with the known gates of all proposals; it feeds both the agencies group and
	 * the uzcard PaymentTypeFilter.
	 */
	private var agenciesList = listOf<GateData>()

	val uzcardPaymentTypeFilter: PaymentTypeFilter
	val sightseeingLayoverFilter: SightseeingLayoverFilter
	val travelRestrictionsReliableFilter: TravelRestrictionsReliableFilter

	/**
	 * Assigned in init and never reassigned, so apply and findFilter can rely on them.
	 */
	private lateinit var proposalFilters: ProposalFilterGroup

	private lateinit var commonSegmentsFilters: SegmentsFilterGroup

	lateinit var directFlightFilters: SegmentsFilterGroup

	lateinit var returnFlightsFilters: SegmentsFilterGroup

	init {
		// known gates of all proposals, unique by gate id, in order of first appearance
		val agencies = LinkedHashMap<String, GateData>()
		// One pass over all proposals records into every creator. An empty list gives creators
		// nothing to record, and the agencies list stays empty.
		proposals.forEach { proposal ->
			priceFilterCreator.record(proposal)

			// Baggage values are recorded only when baggage info exists. The filter is still
			// created below and then forced to NOT_AVAILABLE.
			if (isBaggageInfoAvailable) baggageFilterCreator.record(proposal)
			aircraftsFilterCreator.record(proposal)
			sightseeingFilterCreator.record(proposal)
			if (visaStopoverFilterEnabled) {
				visaStopoverFilterCreator.record(proposal)
			}

			val segments = proposal.segments

			// These creators receive the full segment list, so their values come from both
			// directions of a round trip.
			durationFilterCreator.record(segments)
			airportsFilterCreator.record(segments)
			sameAirportsFilterCreator.record(segments)
			stopOversCountFilterCreator.record(segments)
			stopOverDelayFilterCreator.record(segments)
			takeoffTimeFilterCreator.record(segments)
			landingTimeFilterCreator.record(segments)
			overnightFilterCreator.record(segments)

			// A proposal with exactly two segments is treated as a round trip, with index 1 as the
			// return leg. subList(1, 2) yields a one-element view. One-way or three-segment
			// proposals never feed the back-time creators.
			if (segments.size == 2) {
				val returnSegments = segments.subList(1, 2)
				takeoffBackTimeFilterCreator.record(returnSegments)
				landingBackTimeFilterCreator.record(returnSegments)
			}
			// Gate ids that have no entry in gates are skipped. A repeated id overwrites the
			// stored value but keeps the position of its first appearance.
			proposal.pureOffers.keys.forEach { gateId ->
				gates[gateId]?.let { agencies[gateId] = it }
			}
		}
		agenciesList = agencies.values.toList()

		// The preset is a comma-separated list of gate ids with no trimming. For example, "a,b"
		// enables a and b and disables c, while " b" would not match b. Without the preset,
		// isEnabled is left as AgencyFilter sets it.
		val enabledAgencies = presets?.get("filter_gates")?.split(",")?.toSet()
		// Agencies are listed in label order, not in order of first appearance.
		agenciesFilterGroup = AgenciesFilterGroup(
			agenciesList.sortedBy { it.label }.map { agency ->
				AgencyFilter(agency).apply {
					if (enabledAgencies != null) isEnabled = enabledAgencies.contains(agency.id)
				}
			}
		)

		priceFilter = priceFilterCreator.create()

		// One airline is kept per alliance name; empty names are dropped and the rest are sorted
		// by name. Each AllianceFilter receives the full airline map rather than only that
		// airline.
		val alAirlines = airlines.values.asSequence()
			.distinctBy { it.alliance }
			.filter { it.alliance.isNotEmpty() }
			.sortedBy { it.alliance }
			.map { al -> AllianceFilter(al.alliance, airlines) }
			.toMutableList()
		// The empty-name filter is appended after the sorted ones, so it is always last in the
		// group.
		alAirlines += AllianceFilter("", airlines) //creates "No alliance" filter
		alliancesFilterGroup = AlliancesFilterGroup(alAirlines)

		airlinesFilterGroup = AirlinesFilterGroup.Creator(airlines).create(presets)

		sameAirportFilter = sameAirportsFilterCreator.create()

		baggageFilter = baggageFilterCreator.create(presets)

		bicycleTransitFilter = BicycleTransitFilter(equipmentTransitInfo)

		winterTransitFilter = WinterTransitFilter(equipmentTransitInfo)

		divingTransitFilter = DivingTransitFilter(equipmentTransitInfo)

		airportsFilterGroup = airportsFilterCreator.create()

		wifiFilter = WifiFilter(flightInfo)
		multimediaFilter = MultimediaFilter(flightInfo)
		usbFilter = UsbFilter(flightInfo)
		overnightFilter = overnightFilterCreator.create()
		durationFilter = durationFilterCreator.create()
		stopOversDelayFilter = stopOverDelayFilterCreator.create()

		departureTimeFilter = takeoffTimeFilterCreator.create()
		arrivalTimeFilter = landingTimeFilterCreator.create()
		stopOversCountFilter = stopOversCountFilterCreator.create(presets)

		departureBackTimeFilter = takeoffBackTimeFilterCreator.create()
		arrivalBackTimeFilter = landingBackTimeFilterCreator.create()

		oneProposalByAirlineFilter = OneProposalByAirlineFilter()

		aircraftsFilterGroup = aircraftsFilterCreator.create()

		uzcardPaymentTypeFilter = PaymentTypeFilter("uzcard", agenciesList)
		sightseeingLayoverFilter = sightseeingFilterCreator.create()

		visaStopoverFilter = visaStopoverFilterCreator.create()

		airportIatasFilter = AirportIatasFilter(searchSegments, isShouldFilterByIata)

		travelRestrictionsReliableFilter = TravelRestrictionsReliableFilter(
			extractTicketsRestrictionsDistribution,
			detectIfTicketUncertain,
			detectIfTicketUnreliable
		)

		// Without baggage info, the three equipment transit filters are switched off along with
		// the baggage filter.
		if (!isBaggageInfoAvailable) {
			baggageFilter.state = Filter.State.NOT_AVAILABLE
			bicycleTransitFilter.state = Filter.State.NOT_AVAILABLE
			winterTransitFilter.state = Filter.State.NOT_AVAILABLE
			divingTransitFilter.state = Filter.State.NOT_AVAILABLE
		}

		if (!isUzcardFilterAvailable) {
			uzcardPaymentTypeFilter.state = Filter.State.NOT_AVAILABLE
		}

		// listOfNotNull drops the visa filter when the region check disabled it. Every other entry
		// is non-null.
		proposalFilters = ProposalFilterGroup(
			listOfNotNull(
				agenciesFilterGroup,
				baggageFilter,
				priceFilter,
				winterTransitFilter,
				divingTransitFilter,
				bicycleTransitFilter,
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
		commonSegmentsFilters = SegmentsFilterGroup("CommonFiltersFlights").apply {
			childFilters = listOf(
				wifiFilter,
				multimediaFilter,
				usbFilter,
				overnightFilter,
				durationFilter,
				airportsFilterGroup,
				sameAirportFilter,
				stopOversCountFilter,
				stopOversDelayFilter
			)
		}
		directFlightFilters = SegmentsFilterGroup("DirectFlightFilters").apply {
			childFilters = listOf(
				departureTimeFilter,
				arrivalTimeFilter
			)
		}
		returnFlightsFilters = SegmentsFilterGroup("ReturnFlightFilters").apply {
			childFilters = listOf(
				departureBackTimeFilter,
				arrivalBackTimeFilter
			)
		}

		// The four groups have different item types, so the list is cast to the common type
		// HeadFilter expects.
		@Suppress("UNCHECKED_CAST")
		childFilters = listOf(
			proposalFilters,
			commonSegmentsFilters,
			directFlightFilters,
			returnFlightsFilters
		) as List<Filter<Any>>
	}

	override fun apply(items: List<Proposal>): HeadFilter.Result<Proposal> {
		// May be null when the stop-over filter has no params; the comparisons below then keep all
		// five filters available.
		val stopOverParams = stopOversCountFilter.params

		fun FilterWithParams<*, *>.setState(isEnabled: Boolean) {
			this.state = if (isEnabled) Filter.State.AVAILABLE else Filter.State.NOT_AVAILABLE
		}

		// When the stop-over range allows at most 0 stops, the layover-dependent filters become
		// unavailable. If the params are missing, the comparison is null != 0,
		// which is true, so they stay available. State is recomputed on every apply, so it follows
		// the user's current stop-over choice.
		stopOversDelayFilter.setState(stopOverParams?.endInclusive?.toInt() != 0)
		overnightFilter.setState(stopOverParams?.endInclusive?.toInt() != 0)
		sameAirportFilter.setState(stopOverParams?.endInclusive?.toInt() != 0)

		// The visa filter's state is set even when it is not part of proposalFilters.
		sightseeingLayoverFilter.setState(stopOverParams?.endInclusive?.toInt() != 0)
		visaStopoverFilter.setState(stopOverParams?.endInclusive?.toInt() != 0)

		// The matchers run in this order for each proposal; the metropolitan check comes first and
		// scores with 0.0 or 1.0.
		return filter(
			items,
			listOf(
				::matchMetropolitanFilter,
				::matchProposal,
				::matchCommonSegments,
				::matchDirectFlights,
				::matchReturnFlights
			)
		)
	}

	/**
	 * Returns 0.0 only when the IATA check is on and the proposal lacks the airports kept by
	 * airportIatasFilter. Otherwise it returns 1.0.
	 */
	private fun matchMetropolitanFilter(proposal: Proposal): Double {
		return if (isShouldFilterByIata) {
			if (proposal.isContainsIatas(airportIatasFilter.segments)) 1.0 else 0.0
		} else {
			1.0
		}
	}

	private fun matchProposal(proposal: Proposal): Double {
		return proposalFilters.match(proposal)
	}

	/**
	 * Common filters see the whole segment list, covering both directions.
	 */
	private fun matchCommonSegments(proposal: Proposal): Double {
		return commonSegmentsFilters.match(proposal.segments)
	}

	private fun matchDirectFlights(proposal: Proposal): Double {
		return directFlightFilters.match(proposal.segments)
	}

	/**
	 * Uses the same two-segment rule as init. Proposals without a return leg score 1.0, so the
	 * return filters never exclude them.
	 */
	private fun matchReturnFlights(proposal: Proposal): Double {
		return if (proposal.segments.size == 2) {
			returnFlightsFilters.match(proposal.segments.subList(1, 2))
		} else {
			1.0
		}
	}

	/**
	 * Searches the children of the proposal and common groups, plus the outbound children for
	 * index 0 or the return children for index 1. Any other index searches only the first two. The
	 * first match wins, so DepartureTimeFilter gives departureTimeFilter for 0 and
	 * departureBackTimeFilter for 1.
	 */
	override fun <T : Filter<*>> findFilter(type: Class<T>, segmentIndex: Int): T? {
		val filters = proposalFilters.childFilters + commonSegmentsFilters.childFilters +
			directFlightFilters.childFilters.takeIf { segmentIndex == 0 }.orEmpty() +
			returnFlightsFilters.childFilters.takeIf { segmentIndex == 1 }.orEmpty()

		return filters.filterIsInstance(type).firstOrNull()
	}
}
