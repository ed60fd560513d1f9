/*
 * Turns a filter tree into the flat, ordered list of FiltersListItem rows that the filters screen
 * shows. build picks one of three layouts by the concrete group type: the simple-search head, the
 * open-jaw head, or a single open-jaw segment. Each layout adds its sections in a fixed order
 * through shared helpers, and most helpers add a header only when at least one filter under it is
 * in the AVAILABLE state. Search parameters supply the segments and passenger count, and the last
 * started search's result supplies city names for segment titles. The pending sort type drives the
 * sorting row, while an A/B test and a remote config flag gate the travel restrictions and
 * aircraft rows.
 */
package cyvatix.flights.search.filters.presentation.v2

import cyvatix.common.filters.base.Filter
import cyvatix.common.filters.base.FilterGroup
import cyvatix.flights.search.engine.repository.LastStartedSearchSignRepository
import cyvatix.flights.search.engine.usecase.result.GetSearchResultUseCase
import cyvatix.flights.search.filters.data.PreviousFiltersStateRepository
import cyvatix.flights.search.filters.domain.filters.openjaw.OpenJawHeadFilter
import cyvatix.flights.search.filters.domain.filters.openjaw.SegmentFilters
import cyvatix.flights.search.filters.domain.filters.proposal.BaggageFilter
import cyvatix.flights.search.filters.domain.filters.proposal.PaymentMethodFilter
import cyvatix.flights.search.filters.domain.filters.simple.SimpleSearchHeadFilter
import cyvatix.flights.search.filters.domain.filters.ticket.TravelRestrictionsReliableFilter
import cyvatix.flights.search.filters.domain.filters.ticket.VehicleModelsFilterGroup
import cyvatix.flights.search.filters.domain.filters.transfer.OvernightTransferFilter
import cyvatix.flights.search.filters.domain.filters.transfer.SameAirportsTransferFilter
import cyvatix.flights.search.filters.domain.filters.transfer.SightseeingTransferFilter
import cyvatix.flights.search.filters.domain.filters.transfer.StopOversCountFilter
import cyvatix.flights.search.filters.domain.filters.transfer.StopOversDelayFilter
import cyvatix.flights.search.filters.domain.filters.transfer.VisaRequiredTransferFilter
import cyvatix.flights.search.filters.presentation.FiltersListItem
import cyvatix.flights.search.sorttickets.SortType
import cyvatix.flights.search.sorttickets.data.SortingTypeRepository
import cyvatix.shared.places.LocationIata
import com.ixdelia.utils.AppBuildInfo
import com.ixdelia.utils.BuildInfo
import ru.cyvatix.abtests.AbTestRepository
import ru.cyvatix.abtests.SerpTravelRestrictions
import ru.cyvatix.core.R
import ru.cyvatix.core.remoteconfig.AsRemoteConfigRepository
import ru.cyvatix.core.remoteconfig.Firebase
import ru.cyvatix.core.search.params.Segment
import ru.cyvatix.repositories.searching.params.SearchParamsRepository
import ru.cyvatix.source.DeviceDataProvider

/**
 * Implements the presentation-layer interface that has the same simple name, which is why the
 * supertype is written fully qualified.
 */
class FiltersViewStateFactory(
    deviceDataProvider: DeviceDataProvider,
    val appBuildInfo: AppBuildInfo,
    val searchParamsRepository: SearchParamsRepository,
    val lastStartedSearchSignRepository: LastStartedSearchSignRepository,
    val getSearchResult: GetSearchResultUseCase,
    val sortingTypeRepository: SortingTypeRepository,
    val previousFiltersStateRepository: PreviousFiltersStateRepository,
    @Firebase val remoteConfigRepository: AsRemoteConfigRepository,
    val abTestRepository: AbTestRepository,
) : cyvatix.flights.search.filters.presentation.FiltersViewStateFactory {

    /**
     * Resources are taken once, at construction, from the device data provider, and every section
     * title and sorting label is resolved through them.
     */
    val res = deviceDataProvider.resources

    /**
     * Returns a new list on every call. Any filter group other than the three handled types throws
     * IllegalStateException through error().
     */
    override fun build(filters: FilterGroup<*, *>): List<FiltersListItem> {
        val result = when (filters) {
            is SimpleSearchHeadFilter -> {
                // Search parameters are read again on each build, so segment titles and the
                // passenger count follow the current search.
                val searchParams = searchParamsRepository.get()
                val segments = searchParams.segments
                val items = mutableListOf<FiltersListItem>()

                // The restore row is offered only when a previous snapshot exists and the current
                // filters can be restored from it. Because it is added before anything else, it
                // sits at the top of the list.
                val previousFiltersState = previousFiltersStateRepository.prevFiltersState
                if (previousFiltersState != null &&
                    previousFiltersStateRepository.filtersRepository.get().canBeRestoredFromSnapshot(previousFiltersState)) {
                    items += FiltersListItem.ApplyPrevFiltersItem
                }

                // with() puts the proposal filters in scope, so baggageFilter and
                // uzcardPaymentTypeFilter come from them, while the stop-overs count filter comes
                // from the head group.
                with(filters.proposalFilters) {
                    addPopularFiltersSection(
                        items = items,
                        baggageFilter = baggageFilter,
                        stopOversCountFilter = filters.stopOversCountFilter,
                        paymentMethodFilter = uzcardPaymentTypeFilter,
                    )
                }

                addStopoversSection(
                    items = items,
                    stopOversCountFilter = filters.stopOversCountFilter,
                    stopOversDelayFilter = filters.stopOversDelayFilter,
                    overnightFilter = filters.overnightFilter,
                    sameAirportsFilter = filters.sameAirportFilter,
                    sightseeingLayoverFilter = filters.sightseeingTransferFilter,
                    visaStopoverFilter = filters.visaRequiredTransferFilter,
                    reliableTravelRestrictionsFilter = filters.travelRestrictionsReliableFilter,
                )

                // first() throws NoSuchElementException on an empty segment list, so a simple
                // search is expected to have at least one segment. The title is filled with that
                // segment's origin.
                val departureSectionTitle = res.getString(R.string.filters_title_section_departure, segments.first().origin)
                items += FiltersListItem.FilterSectionHeader(departureSectionTitle)
                // The index passed with each departure-time row tells the legs apart: 0 for the
                // outbound leg, 1 for the return leg below.
                items += FiltersListItem.DepartureTimeFilterItem(filters.departureTimeFilter, 0)
                items += FiltersListItem.ArrivalTimeFilterItem(filters.arrivalTimeFilter)

                // The return-leg rows are added only for exactly two segments, so a one-segment
                // search skips them. For a trip A→B, B→A the title uses the last segment's origin,
                // B.
                if (segments.size == 2) {
                    val arrivalSectionTitle = res.getString(R.string.filters_title_section_departure, segments.last().origin)
                    items += FiltersListItem.FilterSectionHeader(arrivalSectionTitle)
                    items += FiltersListItem.DepartureTimeFilterItem(filters.departureBackTimeFilter, 1)
                    items += FiltersListItem.ArrivalTimeFilterItem(filters.arrivalBackTimeFilter)
                }

                val priceFilter = filters.proposalFilters.priceFilter
                val passengersCount = searchParams.passengers.passengersCount
                items += FiltersListItem.FiltersSectionDivider
                // The passenger count from the search parameters is handed to the price row
                // together with the proposal price filter.
                items += FiltersListItem.PriceFilterItem(priceFilter, passengersCount)

                items += FiltersListItem.DurationFilterItem(filters.durationFilter)

                val baggageFilter = filters.proposalFilters.baggageFilter
                // The equipment header and the baggage row appear only while the baggage filter is
                // AVAILABLE; otherwise the whole block is left out.
                if (available(baggageFilter)) {
                    val baggageHeaderTitle = res.getString(R.string.filters_title_section_equipment_transfer)
                    items += FiltersListItem.FilterSectionHeader(baggageHeaderTitle)
                    if (available(baggageFilter)) {
                        items += FiltersListItem.CheckedFilterItem(baggageFilter, R.string.filters_title_baggage, R.drawable.ic_baggage)
                    }
                }

                items += FiltersListItem.FiltersSectionDivider
                items += FiltersListItem.AirportFiltersGroupItem(filters.airportsFilterGroup)

                items += FiltersListItem.AirlineFiltersGroupItem(filters.alliancesFilterGroup, filters.carriersFilterGroup)
                items += FiltersListItem.AgencyFiltersGroupItem(filters.proposalFilters.gatesFilterGroup)
                addAircraftFilter(items, filters.vehiclesFilterGroup)

                // The sorting row always closes the list, preceded by its own divider.
                addSortingSection(items)

                items
            }
            is OpenJawHeadFilter -> {
                val searchParams = searchParamsRepository.get()
                val segments = searchParams.segments
                // buildList gives a MutableList receiver, which is passed as this@buildList to
                // helpers that expect a MutableList. The result handed back is read-only.
                val items = buildList<FiltersListItem> {

                    with(filters.proposalFilters) {
                        // The stop-overs count is passed as null here, so on the open-jaw head
                        // only baggage and payment method can make the popular section appear.
                        addPopularFiltersSection(
                            items = this@buildList,
                            baggageFilter = baggageFilter,
                            stopOversCountFilter = null,
                            paymentMethodFilter = uzcardPaymentTypeFilter,
                        )
                    }

                    val sightseeingLayoverFilter = filters.sightseeingLayoverFilter
                    val visaStopoverFilter = filters.visaStopoverFilter
                    val reliableTravelRestrictionsFilter = filters.travelRestrictionsReliableFilter
                    val sightseeingAvailable = available(sightseeingLayoverFilter)
                    val visaAvailable = available(visaStopoverFilter)

                    // The stop-overs header needs the sightseeing or the visa filter to be
                    // available. The travel restrictions row can still be added when neither is,
                    // in which case it has no header above it.
                    if (sightseeingAvailable || visaAvailable) {
                        val stopOversSectionTitle = res.getString(R.string.filters_title_section_stopovers)
                        add(FiltersListItem.FilterSectionHeader(stopOversSectionTitle))
                    }
                    addTravelRestrictionsFilter(
                        items = this@buildList,
                        filter = reliableTravelRestrictionsFilter,
                    )
                    if (visaAvailable) {
                        add(FiltersListItem.VisaStopoverFilterItem(visaStopoverFilter))
                    }
                    if (sightseeingAvailable) {
                        add(FiltersListItem.SightseeingLayoverFilterItem(sightseeingLayoverFilter))
                    }

                    val headerTitle = res.getString(R.string.filters_title_section_segment_filters)
                    add(FiltersListItem.FilterSectionHeader(headerTitle))
                    // Adds one row per search segment, carrying its position in the list and an
                    // origin–destination title built from city names.
                    segments.forEachIndexed { index, segment ->
                        add(FiltersListItem.SegmentFiltersItem(index, buildTitle(segment)))
                    }

                    val priceFilter = filters.proposalFilters.priceFilter
                    val passengersCount = searchParams.passengers.passengersCount
                    add(FiltersListItem.FiltersSectionDivider)
                    add(FiltersListItem.PriceFilterItem(priceFilter, passengersCount))

                    add(FiltersListItem.FiltersSectionDivider)
                    add(
                        FiltersListItem.AirlineFiltersGroupItem(
                            alliancesFilters = filters.alliancesFilterGroup,
                            airlinesFilters = filters.airlinesFilterGroup
                        )
                    )
                    add(FiltersListItem.AgencyFiltersGroupItem(filters.proposalFilters.gatesFilterGroup))
                    addAircraftFilter(this@buildList, filters.aircraftsFilterGroup)
                    addSortingSection(this@buildList)
                }

                items
            }
            is SegmentFilters -> {
                // Indexing the list throws IndexOutOfBoundsException if segmentIndex is outside
                // the current search's segments.
                val segment = searchParamsRepository.get().segments[filters.segmentIndex]
                val items = buildList<FiltersListItem> {

                    // Only the segment's stop-overs count filter is passed, so the popular section
                    // appears here only when that filter is available.
                    addPopularFiltersSection(
                        items = this@buildList,
                        baggageFilter = null,
                        stopOversCountFilter = filters.stopOversCountFilter,
                        paymentMethodFilter = null,
                    )

                    // The three head-level filters are passed as null, so the segment's stop-overs
                    // section holds only count, delay, overnight and same-airport rows.
                    addStopoversSection(
                        items = this@buildList,
                        stopOversCountFilter = filters.stopOversCountFilter,
                        stopOversDelayFilter = filters.stopOversDelayFilter,
                        overnightFilter = filters.overnightFilter,
                        sameAirportsFilter = filters.sameAirportsFilter,
                        sightseeingLayoverFilter = null,
                        visaStopoverFilter = null,
                        reliableTravelRestrictionsFilter = null,
                    )

                    val headerTitle = res.getString(R.string.filters_title_section_departure, segment.origin)
                    add(FiltersListItem.FilterSectionHeader(headerTitle))
                    // The segment's own index is used as the time-row index, unlike the fixed 0
                    // and 1 of the simple search.
                    add(FiltersListItem.DepartureTimeFilterItem(filters.departureTimeFilter, filters.segmentIndex))
                    add(FiltersListItem.ArrivalTimeFilterItem(filters.arrivalTimeFilter))
                    add(FiltersListItem.FiltersSectionDivider)
                    add(FiltersListItem.DurationFilterItem(filters.durationFilter))
                    add(FiltersListItem.FiltersSectionDivider)
                    add(FiltersListItem.AirportFiltersGroupItem(filters.airportsFilterGroup))
                }

                items
            }
            else -> error("Cannot build view state of unknown class ${filters.javaClass}")
        }

        return result
    }

    /**
     * Looks up the segment by index and formats it through buildTitle. An index outside the
     * segment list throws from the list access.
     */
    override fun buildTitleForSegment(segmentIndex: Int): String {
        val segment = searchParamsRepository.get().segments[segmentIndex]
        return segment?.let { buildTitle(segment) } ?: ""
    }

    /**
     * Reads the result of the last started search, then maps each endpoint's IATA code to a city's
     * default name. A missing city becomes an empty string, so a known origin "Paris" with an
     * unknown destination gives "Paris - ".
     */
    fun buildTitle(segment: Segment): String {
        val citiesByIata = getSearchResult(lastStartedSearchSignRepository.get()).cities
        val origin = citiesByIata[LocationIata(segment.origin)]?.name?.default.orEmpty()
        val destination = citiesByIata[LocationIata(segment.destination)]?.name?.default.orEmpty()

        return "$origin - $destination"
    }

    /**
     * The header is always added, even if no row follows it. The order is count, delay, a divider,
     * then travel restrictions, visa, overnight, same airports and sightseeing. The nullable
     * parameters let segment-level callers leave out the head-only filters.
     */
    fun addStopoversSection(
        items: MutableList<FiltersListItem>,
        stopOversCountFilter: StopOversCountFilter,
        stopOversDelayFilter: StopOversDelayFilter,
        overnightFilter: OvernightTransferFilter,
        sameAirportsFilter: SameAirportsTransferFilter,
        sightseeingLayoverFilter: SightseeingTransferFilter?,
        visaStopoverFilter: VisaRequiredTransferFilter?,
        reliableTravelRestrictionsFilter: TravelRestrictionsReliableFilter?,
    ) {
        val headerTitle = res.getString(R.string.filters_title_section_stopovers)
        items += FiltersListItem.FilterSectionHeader(headerTitle)
        if (available(stopOversCountFilter)) {
            items += FiltersListItem.StopOversCountFilterItem(stopOversCountFilter)
        }
        if (available(stopOversDelayFilter)) {
            items += FiltersListItem.StopOversDelayFilterItem(stopOversDelayFilter)
        }
        items += FiltersListItem.FiltersSectionDivider
        if (reliableTravelRestrictionsFilter != null) {
            addTravelRestrictionsFilter(
                items = items,
                filter = reliableTravelRestrictionsFilter,
            )
        }
        // The null check must come first, because available() takes a non-null filter.
        if (visaStopoverFilter != null && available(visaStopoverFilter)) {
            items += FiltersListItem.VisaStopoverFilterItem(visaStopoverFilter)
        }
        if (available(overnightFilter)) {
            items += FiltersListItem.OvernightFilterItem(overnightFilter)
        }
        if (available(sameAirportsFilter)) {
            items += FiltersListItem.SameAirportsFilterItem(sameAirportsFilter)
        }
        if (sightseeingLayoverFilter != null && available(sightseeingLayoverFilter)) {
            items += FiltersListItem.SightseeingLayoverFilterItem(sightseeingLayoverFilter)
        }
    }

    /**
     * The row needs two conditions at once: the filter must be AVAILABLE and the
     * SerpTravelRestrictions test state must be ENABLED. Any other test state drops the row.
     */
    fun addTravelRestrictionsFilter(
        items: MutableList<FiltersListItem>,
        filter: TravelRestrictionsReliableFilter,
    ) {
        if (available(filter)) {
            val travelRestrictionsState = abTestRepository.getTestState(SerpTravelRestrictions)
            if (travelRestrictionsState == SerpTravelRestrictions.SerpTravelRestrictionsState.ENABLED) {
                items += FiltersListItem.TravelRestrictionsReliableFilterItem(filter)
            }
        }
    }

    /**
     * Only the AVAILABLE state counts. Every other Filter.State hides the corresponding row
     * throughout this class.
     */
    fun available(filter: Filter<*>): Boolean {
        return filter.state == Filter.State.AVAILABLE
    }

    /**
     * The header and the item are added when at least one non-null filter is available. The item
     * then receives the original arguments, unavailable ones included. For example, with baggage
     * available and the stop-overs count unavailable, the section appears and both filters are
     * passed in.
     */
    fun addPopularFiltersSection(
        items: MutableList<FiltersListItem>,
        baggageFilter: BaggageFilter?,
        stopOversCountFilter: StopOversCountFilter?,
        paymentMethodFilter: PaymentMethodFilter?,
    ) {
        val filteredBaggageFilter = baggageFilter?.takeIf { available(it) }
        val filteredStopOversCountFilter = stopOversCountFilter?.takeIf { available(it) }
        val filteredPaymentMethodFilter = paymentMethodFilter?.takeIf { available(it) }

        if (listOfNotNull(filteredBaggageFilter, filteredStopOversCountFilter, filteredPaymentMethodFilter).isNotEmpty()) {
            val headerTitle = res.getString(R.string.title_populars_filter)
            items += FiltersListItem.FilterSectionHeader(headerTitle)
            items += FiltersListItem.PopularFiltersItem(baggageFilter, stopOversCountFilter, paymentMethodFilter)
        }
    }

    fun addSortingSection(items: MutableList<FiltersListItem>) {
        items += FiltersListItem.FiltersSectionDivider
        // The when covers every SortType listed, mapping the pending candidate to a label resource
        // that is then resolved through res.
        val sortingText = when (sortingTypeRepository.candidate) {
            SortType.ByBadge -> R.string.sorting_best_by_price
            SortType.ByPrice -> R.string.sorting_by_price
            SortType.ByDeparture -> R.string.sorting_by_departure
            SortType.ByArrival -> R.string.sorting_by_arrival
            SortType.ByDepartureOnReturn -> R.string.sorting_by_departure_on_return
            SortType.ByArrivalOnReturn -> R.string.sorting_by_arrival_on_return
            SortType.ByDuration -> R.string.sorting_by_duration
            SortType.ByRating -> R.string.sorting_by_rating
        }.let(res::getString)
        // The second argument is true only while the pending sort differs from the default,
        // marking the picker as changed.
        items += FiltersListItem.SortingPickerItem(
            sortingText,
            sortingTypeRepository.candidate != sortingTypeRepository.default,
            // The tag's reset button brings the pending sort back to the default one.
            { sortingTypeRepository.candidate = sortingTypeRepository.default }
        )
    }

    fun addAircraftFilter(items: MutableList<FiltersListItem>, aircraftFilter: VehicleModelsFilterGroup) {
        // The aircraft row needs the remote config flag to be on and the app type to be anything
        // other than SDK. If either fails, nothing is added.
        if (remoteConfigRepository.isAircraftFilterEnabled() && appBuildInfo.appType != BuildInfo.AppType.SDK) {
            items.add(FiltersListItem.AircraftFiltersGroupItem(aircraftFilter))
        }
    }
}
