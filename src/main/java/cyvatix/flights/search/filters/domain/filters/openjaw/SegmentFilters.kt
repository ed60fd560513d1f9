/*
 * Groups the filters that apply to one segment of a multi-segment ticket into a single
 * SegmentsFilterGroup. A SegmentFilters.Creator holds one creator for each filter kind. Each
 * create call builds a new SegmentFilters, which takes a new filter from every one of those
 * creators. All the child filters work on List<TicketSegment> and reach the base group through
 * childFilters.
 */
package cyvatix.flights.search.filters.domain.filters.openjaw

import cyvatix.common.filters.base.Filter
import cyvatix.flights.search.engine.model.TicketSegment
import cyvatix.flights.search.filters.domain.filters.base.FilterCreator
import cyvatix.flights.search.filters.domain.filters.base.SegmentsFilterGroup
import cyvatix.flights.search.filters.domain.filters.ticket.AirportsFilterGroup
import cyvatix.flights.search.filters.domain.filters.ticket.ArrivalTimeFilter
import cyvatix.flights.search.filters.domain.filters.ticket.DepartureTimeFilter
import cyvatix.flights.search.filters.domain.filters.ticket.DurationFilter
import cyvatix.flights.search.filters.domain.filters.transfer.OvernightTransferFilter
import cyvatix.flights.search.filters.domain.filters.transfer.SameAirportsTransferFilter
import cyvatix.flights.search.filters.domain.filters.transfer.StopOversCountFilter
import cyvatix.flights.search.filters.domain.filters.transfer.StopOversDelayFilter
import cyvatix.flights.search.transferhints.detector.OvernightTransferHintDetector
import cyvatix.shared.places.Airport
import cyvatix.shared.places.LocationIata

class SegmentFilters(
    val segmentIndex: Int,
    tag: String,
    creator: Creator,
) : SegmentsFilterGroup(tag) {

    val airportsFilterGroup: AirportsFilterGroup =
        creator.airportsFilterCreator.create()
    val durationFilter = creator.durationFilterCreator.create()
    val stopOversCountFilter = creator.stopOverSizeFilterCreator.create()
    val stopOversDelayFilter = creator.stopOverDelayFilterCreator.create()
    val overnightFilter = creator.overnightFilterCreator.create()
    val sameAirportsFilter = creator.sameAirportsFilterCreator.create()
    val departureTimeFilter = creator.takeoffTimeFilterCreator.create()
    val arrivalTimeFilter = creator.landingTimeFilterCreator.create()

    /**
     * This block runs after the property initializers above, so every filter already exists here;
     * moving it above them would put nulls into the list. The base group gets its children in this
     * order, not in declaration order.
     */
    init {
        childFilters = listOf<Filter<List<TicketSegment>>>(
            airportsFilterGroup,
            durationFilter,
            stopOversCountFilter,
            stopOversDelayFilter,
            departureTimeFilter,
            arrivalTimeFilter,
            overnightFilter,
            sameAirportsFilter,
        )
    }

    /**
     * Child creators are made once here and reused by every create call, so all groups built by
     * one Creator share the airports map and the overnight hint detector.
     */
    class Creator(
        val segmentIndex: Int,
        airports: Map<LocationIata, Airport>,
        overnightTransferHintDetector: OvernightTransferHintDetector,
    ) : FilterCreator<List<TicketSegment>> {

        val airportsFilterCreator = AirportsFilterGroup.Creator(airports)
        val durationFilterCreator = DurationFilter.Creator()
        val stopOverSizeFilterCreator = StopOversCountFilter.Creator()
        val stopOverDelayFilterCreator = StopOversDelayFilter.Creator()
        val overnightFilterCreator = OvernightTransferFilter.Creator(overnightTransferHintDetector)
        val sameAirportsFilterCreator = SameAirportsTransferFilter.Creator()
        val takeoffTimeFilterCreator = DepartureTimeFilter.Creator()
        val landingTimeFilterCreator = ArrivalTimeFilter.Creator()

        /**
         * presets is not used; each child filter comes from its creator's parameterless create.
         * For segmentIndex 2 the tag is "SegmentFilters_2".
         */
        override fun create(presets: Map<String, String>): SegmentFilters {
            return SegmentFilters(
                segmentIndex = segmentIndex,
                tag = "SegmentFilters_$segmentIndex",
                creator = this,
            )
        }
    }
}
