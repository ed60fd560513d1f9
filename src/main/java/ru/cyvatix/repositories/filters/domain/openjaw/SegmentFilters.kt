/*
 * Bundles the filters for one segment index of a multi-segment search into one group over a list
 * of proposal segments. A Creator holds a sub-creator per filter kind plus three amenity filters
 * built once from the flight info map. Its create builds a SegmentFilters, whose constructor takes
 * a filter from each source and registers all eleven, in a fixed order, as the group's child
 * filters. The tag embeds the segment index, so groups for different segments get distinct tags.
 */
package ru.cyvatix.repositories.filters.domain.openjaw

import cyvatix.common.filters.base.Filter
import ru.cyvatix.core.search.`object`.AirportData
import ru.cyvatix.core.search.`object`.FlightInfo
import ru.cyvatix.core.search.`object`.ProposalSegment
import ru.cyvatix.repositories.filters.domain.AirportsFilterGroup
import ru.cyvatix.repositories.filters.domain.ArrivalTimeFilter
import ru.cyvatix.repositories.filters.domain.DepartureTimeFilter
import ru.cyvatix.repositories.filters.domain.DurationFilter
import ru.cyvatix.repositories.filters.domain.MultimediaFilter
import ru.cyvatix.repositories.filters.domain.OvernightFilter
import ru.cyvatix.repositories.filters.domain.StopOversCountFilter
import ru.cyvatix.repositories.filters.domain.StopOversDelayFilter
import ru.cyvatix.repositories.filters.domain.UsbFilter
import ru.cyvatix.repositories.filters.domain.WifiFilter
import ru.cyvatix.repositories.filters.domain.base.FilterCreator
import ru.cyvatix.repositories.filters.domain.base.SegmentsFilterGroup
import ru.cyvatix.repositories.filters.domain.simple.SameAirportsFilter

class SegmentFilters(
    val segmentIndex: Int,
    tag: String,
    creator: Creator
) : SegmentsFilterGroup(tag) {

    /**
     * These eight filters are requested from the Creator's sub-creators each time a SegmentFilters
     * is constructed.
     */
    val airportsFilterGroup: AirportsFilterGroup = creator.airportsFilterCreator.create()
    val durationFilter: DurationFilter = creator.durationFilterCreator.create()
    val stopOversCountFilter: StopOversCountFilter = creator.stopOverSizeFilterCreator.create()
    val stopOversDelayFilter: StopOversDelayFilter = creator.stopOverDelayFilterCreator.create()
    val overnightFilter: OvernightFilter = creator.overnightFilterCreator.create()
    val sameAirportsFilter: SameAirportsFilter = creator.sameAirportsFilterCreator.create()
    val departureTimeFilter: DepartureTimeFilter = creator.takeoffTimeFilterCreator.create()
    val arrivalTimeFilter: ArrivalTimeFilter = creator.landingTimeFilterCreator.create()
    /**
     * These three are taken as ready instances from the Creator, so every SegmentFilters built by
     * the same Creator shares the same WifiFilter, MultimediaFilter and UsbFilter objects.
     */
    val wifiFilter: WifiFilter = creator.wifiFilter
    val multimediaFilter: MultimediaFilter = creator.multimediaFilter
    val usbFilter: UsbFilter = creator.usbFilter

    init {
        // The order of additions becomes the order of childFilters; sameAirportsFilter goes last
        // even though it is declared earlier.
        val filters: List<Filter<List<ProposalSegment>>> = mutableListOf<Filter<List<ProposalSegment>>>().also { filters ->
            filters.add(airportsFilterGroup)
            filters.add(durationFilter)
            filters.add(stopOversCountFilter)
            filters.add(stopOversDelayFilter)
            filters.add(departureTimeFilter)
            filters.add(arrivalTimeFilter)
            filters.add(overnightFilter)
            filters.add(wifiFilter)
            filters.add(multimediaFilter)
            filters.add(usbFilter)
            filters.add(sameAirportsFilter)
        }
        childFilters = filters
    }

    /**
     * airports reach only the airports group creator, and flightInfos reach only the three amenity
     * filters.
     */
    class Creator(
        val segmentIndex: Int,
        airports: Map<String, AirportData>,
        flightInfos: Map<String, FlightInfo>
    ) : FilterCreator<List<ProposalSegment>> {

        /**
         * params is ignored; index 1 gives the tag SegmentFilters_1, and passing this lets the new
         * group pull its filters from the fields below.
         */
        override fun create(params: Map<String, String>?): SegmentFilters {
            return SegmentFilters(segmentIndex, "SegmentFilters_$segmentIndex", this)
        }

        val airportsFilterCreator: AirportsFilterGroup.Creator = AirportsFilterGroup.Creator(airports)
        val durationFilterCreator: DurationFilter.Creator = DurationFilter.Creator()
        val stopOverSizeFilterCreator: StopOversCountFilter.Creator = StopOversCountFilter.Creator()
        val stopOverDelayFilterCreator: StopOversDelayFilter.Creator = StopOversDelayFilter.Creator()
        val overnightFilterCreator: OvernightFilter.Creator = OvernightFilter.Creator()
        val sameAirportsFilterCreator: SameAirportsFilter.Creator = SameAirportsFilter.Creator()
        val takeoffTimeFilterCreator: DepartureTimeFilter.Creator = DepartureTimeFilter.Creator()
        val landingTimeFilterCreator: ArrivalTimeFilter.Creator = ArrivalTimeFilter.Creator()
        val wifiFilter: WifiFilter = WifiFilter(flightInfos)
        val multimediaFilter: MultimediaFilter = MultimediaFilter(flightInfos)
        val usbFilter: UsbFilter = UsbFilter(flightInfos)
    }
}
