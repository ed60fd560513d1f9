/*
 * Turns a filter group into the ordered list of rows for the filters screen. build checks which
 * group type it was given and fills a mutable list with section headers, dividers and filter
 * items. Shared private extension helpers on that list add the popular, stopover, amenity,
 * aircraft and sorting blocks. Each block is added only when its filters are AVAILABLE and the A/B
 * tests, remote config and app type allow it. The list order is the order rows appear on screen,
 * so the order of the add calls matters.
 */
package cyvatix.flights.search.filters.presentation.v1

import cyvatix.common.filters.base.Filter
import cyvatix.common.filters.base.FilterGroup
import cyvatix.flights.search.filters.data.PreviousFiltersStateRepository
import cyvatix.flights.search.filters.presentation.FiltersListItem
import cyvatix.flights.search.sorttickets.SortType
import cyvatix.flights.search.sorttickets.data.SortingTypeRepository
import com.ixdelia.utils.AppBuildInfo
import com.ixdelia.utils.BuildInfo
import ru.cyvatix.abtests.AbTestRepository
import ru.cyvatix.abtests.SerpTravelRestrictions
import ru.cyvatix.core.R
import ru.cyvatix.core.remoteconfig.AsRemoteConfigRepository
import ru.cyvatix.core.remoteconfig.Firebase
import ru.cyvatix.core.search.params.Segment
import ru.cyvatix.repositories.filters.domain.AircraftsFilterGroup
import ru.cyvatix.repositories.filters.domain.BaggageFilter
import ru.cyvatix.repositories.filters.domain.MultimediaFilter
import ru.cyvatix.repositories.filters.domain.OvernightFilter
import ru.cyvatix.repositories.filters.domain.PaymentTypeFilter
import ru.cyvatix.repositories.filters.domain.SightseeingLayoverFilter
import ru.cyvatix.repositories.filters.domain.StopOversCountFilter
import ru.cyvatix.repositories.filters.domain.StopOversDelayFilter
import ru.cyvatix.repositories.filters.domain.TravelRestrictionsReliableFilter
import ru.cyvatix.repositories.filters.domain.UsbFilter
import ru.cyvatix.repositories.filters.domain.VisaStopoverFilter
import ru.cyvatix.repositories.filters.domain.WifiFilter
import ru.cyvatix.repositories.filters.domain.openjaw.OpenJawHeadFilter
import ru.cyvatix.repositories.filters.domain.openjaw.SegmentFilters
import ru.cyvatix.repositories.filters.domain.simple.SameAirportsFilter
import ru.cyvatix.repositories.filters.domain.simple.SimpleSearchHeadFilter
import ru.cyvatix.repositories.searching.params.SearchParamsRepository
import ru.cyvatix.screen.common.repository.BlockingPlacesRepository
import ru.cyvatix.source.DeviceDataProvider

/**
 * Gets everything it needs from repositories at call time and keeps no list state between calls,
 * so each build call returns a new list that reflects the current search params, sort candidate
 * and flags.
 */
class FiltersViewStateFactory(
    deviceDataProvider: DeviceDataProvider,
    private val appBuildInfo: AppBuildInfo,
    private val blockingPlacesRepository: BlockingPlacesRepository,
    private val searchParamsRepository: SearchParamsRepository,
    private val sortingTypeRepository: SortingTypeRepository,
    private val previousFiltersStateRepository: PreviousFiltersStateRepository,
    private val buildInfo: AppBuildInfo,
    @Firebase private val remoteConfigRepository: AsRemoteConfigRepository,
    private val abTestRepository: AbTestRepository,
) : cyvatix.flights.search.filters.presentation.FiltersViewStateFactory {

    /**
     * The resources are read once from the device provider at construction, and every later header
     * and sort label is resolved through this reference.
     */
    private val res = deviceDataProvider.resources

    /**
     * Only SimpleSearchHeadFilter, OpenJawHeadFilter and SegmentFilters are handled; any other
     * FilterGroup makes error() throw IllegalStateException with the group's class name.
     */
    override fun build(filters: FilterGroup<*, *>): List<FiltersListItem> {
        // In SDK builds the amenity section is left out of both the simple search list and the
        // per-segment lists.
        val showAmenities = buildInfo.appType != BuildInfo.AppType.SDK

        return when (filters) {
            is SimpleSearchHeadFilter -> {
                val searchParams = searchParamsRepository.get()
                // The search counts as round trip only with exactly two segments; then the return
                // departure header uses the last segment's origin and the return time items use
                // segment index 1.
                val isRoundTrip = searchParams.segments.size == 2
                mutableListOf<FiltersListItem>().apply {
                    // The restore row comes first and shows only if a saved snapshot exists and
                    // the current filters report that it can be applied to them.
                    val prevFiltersState = previousFiltersStateRepository.prevFiltersState
                    if (prevFiltersState != null &&
                        previousFiltersStateRepository.filtersRepository.get().canBeRestoredFromSnapshot(prevFiltersState)
                    ) {
                        add(FiltersListItem.ApplyPrevFiltersItem)
                    }
                    addPopularFiltersSection(filters.baggageFilter, filters.stopOversCountFilter, filters.uzcardPaymentTypeFilter)
                    addStopoversSection(
                        filters.stopOversCountFilter,
                        filters.stopOversDelayFilter,
                        filters.overnightFilter,
                        filters.sameAirportFilter,
                        filters.sightseeingLayoverFilter,
                        filters.visaStopoverFilter,
                        filters.travelRestrictionsReliableFilter,
                    )
                    // The first departure block always uses the first segment, so the search
                    // params must hold at least one segment or first() throws
                    // NoSuchElementException.
                    add(FiltersListItem.FilterSectionHeader(res.getString(R.string.filters_title_section_departure, searchParams.segments.first().origin)))
                    add(FiltersListItem.DepartureTimeFilterItem(filters.departureTimeFilter, segment = 0))
                    add(FiltersListItem.ArrivalTimeFilterItem(filters.arrivalTimeFilter))
                    if (isRoundTrip) {
                        add(FiltersListItem.FilterSectionHeader(res.getString(R.string.filters_title_section_departure, searchParams.segments.last().origin)))
                        add(FiltersListItem.DepartureTimeFilterItem(filters.departureBackTimeFilter, segment = 1))
                        add(FiltersListItem.ArrivalTimeFilterItem(filters.arrivalBackTimeFilter))
                    }
                    add(FiltersListItem.FiltersSectionDivider)
                    // The price item gets the passenger count along with the filter, so the price
                    // can be shown for all passengers together.
                    add(FiltersListItem.PriceFilterItem(filters.priceFilter, searchParams.passengers.passengersCount))
                    add(FiltersListItem.DurationFilterItem(filters.durationFilter))
                    if (showAmenities) {
                        addAmenitiesSection(filters.wifiFilter, filters.multimediaFilter, filters.usbFilter)
                    }
                    // The equipment header appears when any of the four filters is available, and
                    // baggage is checked here as well as in the popular section, so it can show in
                    // both places.
                    if (filters.winterTransitFilter.available() ||
                        filters.divingTransitFilter.available() ||
                        filters.bicycleTransitFilter.available() ||
                        filters.baggageFilter.available()
                    ) {
                        add(FiltersListItem.FilterSectionHeader(res.getString(R.string.filters_title_section_equipment_transfer)))
                        if (filters.baggageFilter.available()) {
                            add(FiltersListItem.CheckedFilterItem(filters.baggageFilter, R.string.filters_title_baggage, R.drawable.ic_baggage))
                        }
                        // The remote config flag hides only the winter, diving and bicycle rows;
                        // the baggage row above does not depend on it.
                        if (!remoteConfigRepository.hideSportEqupmentFilter()) {
                            if (filters.winterTransitFilter.available()) {
                                add(FiltersListItem.CheckedFilterItem(filters.winterTransitFilter, R.string.filters_title_winter, R.drawable.ic_winter_equipment))
                            }
                            if (filters.divingTransitFilter.available()) {
                                add(FiltersListItem.CheckedFilterItem(filters.divingTransitFilter, R.string.filters_title_diving, R.drawable.ic_diving))
                            }
                            if (filters.bicycleTransitFilter.available()) {
                                add(FiltersListItem.CheckedFilterItem(filters.bicycleTransitFilter, R.string.filters_title_bicycle, R.drawable.ic_bicycle))
                            }
                        }
                    }
                    // The airport, airline and agency group rows are added whatever their state,
                    // unlike the single filters above, which are checked with available().
                    add(FiltersListItem.FiltersSectionDivider)
                    add(FiltersListItem.AirportFiltersGroupItem(filters.airportsFilterGroup))
                    add(FiltersListItem.AirlineFiltersGroupItem(filters.alliancesFilterGroup, filters.airlinesFilterGroup))
                    add(FiltersListItem.AgencyFiltersGroupItem(filters.agenciesFilterGroup))
                    addAircraftFilter(filters.aircraftsFilterGroup)
                    // The sorting picker always closes the head filter lists; per-segment lists
                    // have no sorting row.
                    addSortingSection()
                }
            }
            is OpenJawHeadFilter -> {
                // An open-jaw list has no time, duration or airport rows of its own; it adds one
                // row per segment that leads to that segment's own filters.
                val searchParams = searchParamsRepository.get()
                val segments = searchParams.segments
                mutableListOf<FiltersListItem>().apply {
                    // A null stop-over count filter keeps that filter out of the popular block, so
                    // here the block shows only when baggage or the uzcard payment filter is
                    // available.
                    addPopularFiltersSection(filters.baggageFilter, stopOversCountFilter = null, uzcardPaymentTypeFilter = filters.uzcardPaymentTypeFilter)
                    val isSightseeingLayoverAvailable = filters.sightseeingLayoverFilter.available()
                    val isVisaStopoverAvailable = filters.visaStopoverFilter.available()
                    // Both availability flags are read once and reused, so the header check and
                    // the rows below always agree.
                    if (isSightseeingLayoverAvailable || isVisaStopoverAvailable) {
                        add(FiltersListItem.FilterSectionHeader(res.getString(R.string.filters_title_section_stopovers)))
                    }
                    // The travel restrictions row is placed after the stopovers header and before
                    // the visa and sightseeing rows.
                    addTravelRestrictionsFilter(filters.travelRestrictionsReliableFilter)
                    if (isVisaStopoverAvailable) {
                        add(FiltersListItem.VisaStopoverFilterItem(filters.visaStopoverFilter))
                    }
                    if (isSightseeingLayoverAvailable) {
                        add(FiltersListItem.SightseeingLayoverFilterItem(filters.sightseeingLayoverFilter))
                    }
                    add(FiltersListItem.FilterSectionHeader(res.getString(R.string.filters_title_section_segment_filters)))
                    // The position in the segment list becomes the segment index. For example,
                    // three segments give rows 0, 1 and 2, each titled with its own city pair.
                    segments.forEachIndexed { i, segment ->
                        add(FiltersListItem.SegmentFiltersItem(i, segment.buildTitle()))
                    }
                    add(FiltersListItem.FiltersSectionDivider)
                    add(FiltersListItem.PriceFilterItem(filters.priceFilter, searchParams.passengers.passengersCount))
                    add(FiltersListItem.FiltersSectionDivider)
                    add(FiltersListItem.AirlineFiltersGroupItem(filters.alliancesFilterGroup, filters.airlinesFilterGroup))
                    add(FiltersListItem.AgencyFiltersGroupItem(filters.agenciesFilterGroup))
                    addAircraftFilter(filters.aircraftsFilterGroup)
                    addSortingSection()
                }
            }
            is SegmentFilters -> {
                val searchParams = searchParamsRepository.get()
                // segmentIndex selects which search segment supplies the origin in the departure
                // header, so it must fall inside the current segment list.
                val segment = searchParams.segments[filters.segmentIndex]
                mutableListOf<FiltersListItem>().apply {
                    // Only the stop-over count can make the popular block appear in a segment
                    // list, because baggage and payment are passed as null.
                    addPopularFiltersSection(baggageFilter = null, stopOversCountFilter = filters.stopOversCountFilter, uzcardPaymentTypeFilter = null)
                    // Passing null for the sightseeing, visa and travel restrictions filters keeps
                    // those rows out of per-segment lists.
                    addStopoversSection(
                        filters.stopOversCountFilter,
                        filters.stopOversDelayFilter,
                        filters.overnightFilter,
                        filters.sameAirportsFilter,
                        sightseeingLayoverFilter = null,
                        visaStopoverFilter = null,
                        travelRestrictionsReliableFilter = null,
                    )
                    add(FiltersListItem.FilterSectionHeader(res.getString(R.string.filters_title_section_departure, segment.origin)))
                    // The departure time item receives the real segment index here, whereas the
                    // simple search list passes 0 or 1.
                    add(FiltersListItem.DepartureTimeFilterItem(filters.departureTimeFilter, filters.segmentIndex))
                    add(FiltersListItem.ArrivalTimeFilterItem(filters.arrivalTimeFilter))
                    add(FiltersListItem.FiltersSectionDivider)
                    add(FiltersListItem.DurationFilterItem(filters.durationFilter))
                    if (showAmenities) {
                        addAmenitiesSection(filters.wifiFilter, filters.multimediaFilter, filters.usbFilter)
                    }
                    add(FiltersListItem.FiltersSectionDivider)
                    add(FiltersListItem.AirportFiltersGroupItem(filters.airportsFilterGroup))
                }
            }
            else -> error("Cannot build view state of unknown class ${filters::class.java}")
        }
    }

    /**
     * Builds the same city pair title used for the open-jaw segment rows, with orEmpty() turning a
     * null result into an empty string.
     */
    override fun buildTitleForSegment(index: Int): String =
        searchParamsRepository.get().segments[index]?.buildTitle().orEmpty()

    /**
     * Looks up both city names synchronously by IATA code, so the calling thread waits for each
     * lookup, and joins them with a spaced hyphen, giving for example "CityA - CityB".
     */
    private fun Segment.buildTitle(): String {
        return "${blockingPlacesRepository.getCityNameForIataSync(origin)} - ${blockingPlacesRepository.getCityNameForIataSync(destination)}"
    }

    /**
     * Any state other than AVAILABLE counts as not available, so those filters are never shown by
     * the checks that use this.
     */
    private fun Filter<*>.available() = state == Filter.State.AVAILABLE

    /**
     * Shows the sort that is pending in the repository, not one that has already been applied,
     * after a divider.
     */
    private fun MutableList<FiltersListItem>.addSortingSection() {
        add(FiltersListItem.FiltersSectionDivider)
        val repository = sortingTypeRepository
        // The when is used as an expression with no else branch, so a new SortType value will not
        // compile until it gets a label here. The row is enabled only while the candidate differs
        // from the default, for example ByPrice against a ByBadge default.
        add(
            FiltersListItem.SortingPickerItem(
                text = when (sortingTypeRepository.candidate) {
                    SortType.ByBadge -> R.string.sorting_best_by_price
                    SortType.ByPrice -> R.string.sorting_by_price
                    SortType.ByDeparture -> R.string.sorting_by_departure
                    SortType.ByArrival -> R.string.sorting_by_arrival
                    SortType.ByDepartureOnReturn -> R.string.sorting_by_departure_on_return
                    SortType.ByArrivalOnReturn -> R.string.sorting_by_arrival_on_return
                    SortType.ByDuration -> R.string.sorting_by_duration
                    SortType.ByRating -> R.string.sorting_by_rating
                }.let(res::getString),
                enabled = sortingTypeRepository.candidate != sortingTypeRepository.default,
                // The tag's reset button brings the pending sort back to the default one.
                reset = { repository.candidate = repository.default },
            )
        )
    }

    /**
     * Shows the popular block when at least one given filter is non-null and available; null means
     * that filter is not offered for this kind of list.
     */
    private fun MutableList<FiltersListItem>.addPopularFiltersSection(
        baggageFilter: BaggageFilter?,
        stopOversCountFilter: StopOversCountFilter?,
        uzcardPaymentTypeFilter: PaymentTypeFilter?,
    ) {
        val availableBaggageFilter = baggageFilter?.takeIf { it.available() }
        val availableStopOversCountFilter = stopOversCountFilter?.takeIf { it.available() }
        val availablePaymentTypeFilter = uzcardPaymentTypeFilter?.takeIf { it.available() }
        if (availableBaggageFilter != null || availableStopOversCountFilter != null || availablePaymentTypeFilter != null) {
            add(FiltersListItem.FilterSectionHeader(res.getString(R.string.title_populars_filter)))
            // The item gets the original arguments, not the availability-checked ones. With
            // baggage available and the stop-over count unavailable, both filters are still passed
            // in.
            add(FiltersListItem.PopularFiltersItem(baggageFilter, stopOversCountFilter, uzcardPaymentTypeFilter))
        }
    }

    /**
     * The first four filters are required, and the last three may be null so per-segment lists can
     * leave them out.
     */
    private fun MutableList<FiltersListItem>.addStopoversSection(
        stopOversCountFilter: StopOversCountFilter,
        stopOversDelayFilter: StopOversDelayFilter,
        overnightFilter: OvernightFilter,
        sameAirportsFilter: SameAirportsFilter,
        sightseeingLayoverFilter: SightseeingLayoverFilter?,
        visaStopoverFilter: VisaStopoverFilter?,
        travelRestrictionsReliableFilter: TravelRestrictionsReliableFilter?,
    ) {
        // This header is added even when none of the filters below are available.
        add(FiltersListItem.FilterSectionHeader(res.getString(R.string.filters_title_section_stopovers)))
        if (stopOversCountFilter.available()) {
            add(FiltersListItem.StopOversCountFilterItem(stopOversCountFilter))
        }
        if (stopOversDelayFilter.available()) {
            add(FiltersListItem.StopOversDelayFilterItem(stopOversDelayFilter))
        }
        // The divider separates the count and delay rows from the rows for overnight, same airport
        // and the other layover filters.
        add(FiltersListItem.FiltersSectionDivider)
        // A null filter skips this step; a non-null one still has to pass the availability and A/B
        // test checks in addTravelRestrictionsFilter.
        travelRestrictionsReliableFilter?.let { addTravelRestrictionsFilter(it) }
        visaStopoverFilter?.takeIf { it.available() }?.let { add(FiltersListItem.VisaStopoverFilterItem(it)) }
        if (overnightFilter.available()) {
            add(FiltersListItem.OvernightFilterItem(overnightFilter))
        }
        if (sameAirportsFilter.available()) {
            add(FiltersListItem.SameAirportsFilterItem(sameAirportsFilter))
        }
        sightseeingLayoverFilter?.takeIf { it.available() }?.let { add(FiltersListItem.SightseeingLayoverFilterItem(it)) }
    }

    /**
     * The row needs both conditions: the filter must be available and the SerpTravelRestrictions
     * test must be in its ENABLED state; any other test state hides it.
     */
    private fun MutableList<FiltersListItem>.addTravelRestrictionsFilter(travelRestrictionsReliableFilter: TravelRestrictionsReliableFilter) {
        if (travelRestrictionsReliableFilter.available() &&
            abTestRepository.getTestState(SerpTravelRestrictions) == SerpTravelRestrictions.SerpTravelRestrictionsState.ENABLED
        ) {
            add(FiltersListItem.TravelRestrictionsReliableFilterItem(travelRestrictionsReliableFilter))
        }
    }

    /**
     * Uses appBuildInfo, not buildInfo, for the SDK check, and needs the remote config switch to
     * be on too.
     */
    private fun MutableList<FiltersListItem>.addAircraftFilter(aircraftsFilterGroup: AircraftsFilterGroup) {
        if (remoteConfigRepository.isAircraftFilterEnabled() && appBuildInfo.appType != BuildInfo.AppType.SDK) {
            add(FiltersListItem.AircraftFiltersGroupItem(aircraftsFilterGroup))
        }
    }

    /**
     * Called only when showAmenities is true; it still adds nothing, not even the header, unless
     * at least one of the three filters is available.
     */
    private fun MutableList<FiltersListItem>.addAmenitiesSection(
        wifiFilter: WifiFilter,
        multimediaFilter: MultimediaFilter,
        usbFilter: UsbFilter,
    ) {
        // Each row is checked again on its own, so with only Wi-Fi available the section holds the
        // header and a single Wi-Fi row.
        if (wifiFilter.available() || multimediaFilter.available() || usbFilter.available()) {
            add(FiltersListItem.FilterSectionHeader(res.getString(R.string.filters_title_section_multimedia)))
            if (wifiFilter.available()) {
                add(FiltersListItem.CheckedFilterItem(wifiFilter, R.string.filters_title_wifi, R.drawable.ic_wifi))
            }
            if (multimediaFilter.available()) {
                add(FiltersListItem.CheckedFilterItem(multimediaFilter, R.string.filters_title_multimedia, R.drawable.ic_multimedia))
            }
            if (usbFilter.available()) {
                add(FiltersListItem.CheckedFilterItem(usbFilter, R.string.filters_title_usb, R.drawable.ic_usb))
            }
        }
    }
}
