/*
 * Builds and applies the filters for a search result in which each segment position of a ticket
 * gets its own set of filters. Construction scans every ticket once. It feeds ticket-wide creators
 * and, for each segment index, a SegmentFilters.Creator, and only afterwards builds the filters,
 * so the textual order of the property initializers and init blocks matters. apply checks each
 * ticket with three matchers: ticket-wide filters, per-segment filters, and proposal filters that
 * may reduce the ticket's proposals. findFilter and reset reach both the per-segment filters and
 * the ticket-level group.
 */
package cyvatix.flights.search.filters.domain.filters.openjaw

import cyvatix.common.filters.base.Filter
import cyvatix.common.locale.LocaleRepository
import cyvatix.common.util.LocaleConstants
import cyvatix.flights.search.engine.model.Ticket
import cyvatix.flights.search.engine.model.result.SearchResult
import cyvatix.flights.search.engine.usecase.model.CopyTicketUseCase
import cyvatix.flights.search.filters.domain.filters.base.HeadFilter
import cyvatix.flights.search.filters.domain.filters.base.TicketFilterGroup
import cyvatix.flights.search.filters.domain.filters.base.result.MatcherResult
import cyvatix.flights.search.filters.domain.filters.dev.OneProposalByAirlineFilter
import cyvatix.flights.search.filters.domain.filters.proposal.ProposalFilters
import cyvatix.flights.search.filters.domain.filters.ticket.AllianceFilter
import cyvatix.flights.search.filters.domain.filters.ticket.AlliancesFilterGroup
import cyvatix.flights.search.filters.domain.filters.ticket.CarriersFilterGroup
import cyvatix.flights.search.filters.domain.filters.ticket.TravelRestrictionsReliableFilter
import cyvatix.flights.search.filters.domain.filters.ticket.VehicleModelsFilterGroup
import cyvatix.flights.search.filters.domain.filters.transfer.SightseeingTransferFilter
import cyvatix.flights.search.filters.domain.filters.transfer.VisaRequiredTransferFilter
import cyvatix.flights.search.filters.domain.filters.utils.countVehicles
import cyvatix.flights.search.filters.domain.filters.utils.filter
import cyvatix.flights.search.filters.domain.filters.utils.matchWith
import cyvatix.flights.search.filters.domain.filters.utils.smallestMatch
import cyvatix.flights.search.transferhints.detector.OvernightTransferHintDetector
import cyvatix.flights.search.transferhints.detector.SightseeingTransferHintDetector
import cyvatix.flights.search.transferhints.detector.VisaRequiredHintDetector
import cyvatix.flights.search.travelrestrictions.distribution.DetectIfTicketUncertainUseCase
import cyvatix.flights.search.travelrestrictions.distribution.DetectIfTicketUnreliableUseCase
import com.google.android.gms.internal.ads.ExtractTicketsRestrictionsDistributionUseCase
import java.util.Locale

class OpenJawHeadFilter(
  private val searchResult: SearchResult,
  private val overnightTransferHintDetector: OvernightTransferHintDetector,
  private val copyTicket: CopyTicketUseCase,
  isBaggageInfoAvailable: Boolean,
  presets: Map<String, String>,
  visaLayoverChecker: VisaRequiredHintDetector,
  sightseeingLayoverChecker: SightseeingTransferHintDetector,
  localeRepository: LocaleRepository,
  extractTravelRestrictionsDistribution: ExtractTicketsRestrictionsDistributionUseCase,
  detectIfTicketUncertain: DetectIfTicketUncertainUseCase,
  detectIfTicketUnreliable: DetectIfTicketUnreliableUseCase
) : HeadFilter<Ticket>() {

  override val tag: String = "OpenJawTicketFilters"
  /**
   * True only when the current region is in the CIS zone. When false, the visa creator records no
   * tickets and the visa filter is left out of ticketFilters, although visaStopoverFilter is still
   * created.
   */
  private val visaStopoverFilterEnabled: Boolean = LocaleConstants.Zone.CIS.contains(localeRepository.getCurrentRegion())

  private val visaStopoverFilterCreator = VisaRequiredTransferFilter.Creator(visaLayoverChecker)
  private val sightseeingFilterCreator = SightseeingTransferFilter.Creator(sightseeingLayoverChecker)

  /**
   * Keyed by segment position and filled lazily in the init loop, so it holds a creator for every
   * index that any ticket reaches. For example, tickets with 2 and 3 segments give keys 0, 1 and
   * 2.
   */
  private val segmentFiltersCreators: MutableMap<Int, SegmentFilters.Creator> = mutableMapOf()
  private val aircraftsFilterCreator = VehicleModelsFilterGroup.Creator(searchResult.countVehicles())
  private val proposalFiltersCreator = ProposalFilters.Creator(isBaggageInfoAvailable, searchResult.gates, presets, localeRepository)

  init {
    for (ticket in searchResult.tickets) {
      if (visaStopoverFilterEnabled) visaStopoverFilterCreator.record(ticket)
      sightseeingFilterCreator.record(ticket)
      aircraftsFilterCreator.record(ticket)
      proposalFiltersCreator.record(ticket)

      ticket.segments.forEachIndexed { segmentIndex, segment ->
        val creator = segmentFiltersCreators.getOrPut(segmentIndex) {
          SegmentFilters.Creator(segmentIndex, searchResult.airports, overnightTransferHintDetector)
        }
        // Each segment is recorded alone, so a creator only sees data from its own position.
        val segments = listOf(segment)
        creator.airportsFilterCreator.record(segments)
        creator.durationFilterCreator.record(segments)
        creator.stopOverSizeFilterCreator.record(segments)
        creator.stopOverDelayFilterCreator.record(segments)
        creator.sameAirportsFilterCreator.record(segments)
        creator.takeoffTimeFilterCreator.record(segments)
        creator.landingTimeFilterCreator.record(segments)
        creator.overnightFilterCreator.record(segments)
      }
    }
  }

  /**
   * Must stay below the init block that records tickets. Kotlin runs initializers in textual
   * order, so calling create() earlier would build filters from empty creators.
   */
  val segmentFilters: MutableMap<Int, SegmentFilters> =
    segmentFiltersCreators.mapValues { (_, creator) ->
      creator.create()
    }.toMutableMap()

  /**
   * Built from the creator's fields after the init loop has recorded every ticket.
   */
  val proposalFilters: ProposalFilters = ProposalFilters(
    proposalFiltersCreator.isBaggageInfoAvailable,
    proposalFiltersCreator.gates,
    proposalFiltersCreator.presets,
    proposalFiltersCreator.localeRepository,
    proposalFiltersCreator.priceFilterCreator,
    proposalFiltersCreator.baggageFilterCreator
  )

  override fun apply(items: List<Ticket>): HeadFilter.Result<Ticket> {
    return items.filter(
      listOf<(Ticket) -> MatcherResult>(
        { ticket -> ticket.matchWith(ticketFilters::match) }, // full ticket filters
        { ticket -> ticket.matchSegments() }, // every segment of ticket have to match corresponding config
        { ticket -> // every proposal of ticket have to match config
          val proposals = proposalFilters.apply(ticket.proposals.all)
          // The ticket is rebuilt with only the proposals that passed. For example, if 1 of 3
          // proposals passes, the copy carries that 1 proposal. When none pass, the matcher
          // reports Empty.
          if (proposals.isNotEmpty()) {
            MatcherResult.Filled(copyTicket(ticket, proposals), 1.0)
          } else {
            MatcherResult.Empty
          }
        }
      )
    )
  }

  /**
   * Builds one matcher per segment whose index has filters and skips indexes without them. Each
   * matcher wraps the segment in a one-element list, the same shape used when recording.
   * smallestMatch then combines these matchers for this ticket.
   */
  private fun Ticket.matchSegments(): MatcherResult =
    segments
      .mapIndexedNotNull { segmentNumber, segment ->
        segmentFilters[segmentNumber]?.let { filters ->
          { _: Ticket -> matchWith { filters.match(listOf(segment)) } }
        }
      }
      .smallestMatch(this)

  /**
   * One filter per alliance of the result's carriers, sorted by name, then one for the carriers
   * outside any alliance.
   */
  val alliancesFilterGroup = AlliancesFilterGroup(
    allianceFilters = searchResult.carriers.values
      .mapNotNull { carrier -> carrier.allianceName }
      .distinct()
      .sortedBy { alliance -> alliance.lowercase(Locale.getDefault()) }
      .map { alliance -> AllianceFilter(allianceId = alliance, carriers = searchResult.carriers) }
      .toMutableList()
      .apply {
        add(AllianceFilter(allianceId = "", carriers = searchResult.carriers))
      }
  )
  /**
   * These groups are created after the init loop, so they see every recorded ticket.
   */
  val airlinesFilterGroup = CarriersFilterGroup.Creator(searchResult.carriers).create(presets)
  val aircraftsFilterGroup = aircraftsFilterCreator.create()
  val sightseeingLayoverFilter = sightseeingFilterCreator.create()
  val visaStopoverFilter = visaStopoverFilterCreator.create()
  val travelRestrictionsReliableFilter = TravelRestrictionsReliableFilter(
    searchSign = searchResult.searchSign,
    extractTicketsRestrictionsDistribution = extractTravelRestrictionsDistribution,
    detectIfTicketUncertain = detectIfTicketUncertain,
    detectIfTicketUnreliable = detectIfTicketUnreliable,
  )

  /**
   * Must be declared after the filters it lists, because it reads their values at construction.
   * The visa filter is included only when visaStopoverFilterEnabled is true.
   */
  private val ticketFilters: TicketFilterGroup =
    TicketFilterGroup(
      items =
      listOfNotNull(
        alliancesFilterGroup,
        airlinesFilterGroup,
        aircraftsFilterGroup,
        OneProposalByAirlineFilter(),
        sightseeingLayoverFilter,
        if (visaStopoverFilterEnabled) visaStopoverFilter else null,
        travelRestrictionsReliableFilter
      )
    )

  /**
   * The segment's own filters come before the ticket-level ones, so a type present in both
   * resolves to the segment filter. A segment number with no filters searches only the
   * ticket-level filters. proposalFilters are never searched.
   */
  override fun <T : Filter<*>> findFilter(type: Class<T>, segmentNumber: Int): T? =
    (segmentFilters[segmentNumber]?.childFilters.orEmpty() + ticketFilters.childFilters)
      .filterIsInstance(type)
      .firstOrNull()

  /**
   * Runs after ticketFilters, proposalFilters and segmentFilters are all set. Children are ordered
   * as ticket filters, then proposal filters, then segment filters in map order.
   */
  init {
    @Suppress("UNCHECKED_CAST")
    childFilters = (listOf(ticketFilters, proposalFilters) + segmentFilters.values) as List<Filter<Any>>
  }

  override fun reset() {
    super.reset()
    // Resets each segment's filters after the base reset.
    segmentFilters.values.forEach(SegmentFilters::reset)
  }
}
