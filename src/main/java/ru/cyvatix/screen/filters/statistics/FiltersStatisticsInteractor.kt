/*
 * Collects the state of the flight search filters into a shared statistics record and reports it
 * as one analytics event when the user applies filters. Creating the interactor clears that
 * record. filtersApplied then reads the current head filter and search params and fills the record
 * through the set...FilterStat helpers. It then derives the list of applied filter labels and
 * sends a FlightsFilters event built from the record. Open-jaw (multicity) searches are summarised
 * per segment with flags that only switch on, while one-way and return searches also record dates,
 * durations, airports and time windows.
 */
package ru.cyvatix.screen.filters.statistics

import cyvatix.common.date.legacy.DateUtils
import cyvatix.common.statistics.api.StatisticsEvent
import cyvatix.common.statistics.api.StatisticsParam
import cyvatix.common.statistics.api.StatisticsProperty
import cyvatix.flights.search.filters.data.FiltersRepository
import cyvatix.flights.search.filters.domain.filters.params.DateTimeFilterParams
import cyvatix.flights.search.filters.domain.filters.params.DurationFilterParams
import cyvatix.flights.search.filters.domain.filters.params.TimeFilterParams
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneOffset
import ru.cyvatix.repositories.filters.domain.AgenciesFilterGroup
import ru.cyvatix.repositories.filters.domain.AircraftsFilterGroup
import ru.cyvatix.repositories.filters.domain.AirlinesFilterGroup
import ru.cyvatix.repositories.filters.domain.MultimediaFilter
import ru.cyvatix.repositories.filters.domain.PriceFilter
import ru.cyvatix.repositories.filters.domain.StopOversCountFilter
import ru.cyvatix.repositories.filters.domain.StopOversDelayFilter
import ru.cyvatix.repositories.filters.domain.UsbFilter
import ru.cyvatix.repositories.filters.domain.WifiFilter
import ru.cyvatix.repositories.filters.domain.openjaw.OpenJawHeadFilter
import ru.cyvatix.repositories.filters.domain.simple.SimpleSearchHeadFilter
import ru.cyvatix.repositories.searching.params.SearchParamsRepository
import ru.cyvatix.statistics.data.FiltersStatsPersistentData
import ru.cyvatix.statistics.data.ResultsStatsPersistentData

class FiltersStatisticsInteractor(
    val resultsStatsPersistentData: ResultsStatsPersistentData,
    val filtersStatistics: FiltersStatistics,
    val filtersRepository: FiltersRepository,
    val searchParamsRepository: SearchParamsRepository,
    val statsPersistentData: FiltersStatsPersistentData,
) {
    /**
     * The record belongs to filtersStatistics, not to this interactor, so every write below is
     * seen by anything else holding that FiltersStatistics.
     */
    val statData: FiltersStatData = filtersStatistics.statData

    /**
     * Set from outside before filtersApplied is called. These values are copied into
     * directFilterTimeButtons and returnFilterTimeButtons only for one-way and return searches,
     * and null means no Filter Time buttons param is sent.
     */
    var directDepartureButtonState: String? = null
    var returnDepartureButtonState: String? = null

    /**
     * Resets the shared record to neutral values so flags from earlier use do not leak in. This
     * matters because the segment loop and the amenity and stopover helpers only turn flags on and
     * never back off. returnDate and appliedFiltersList are not reset here and keep their values
     * until filtersApplied overwrites them.
     */
    init {
        with(statData) {
            startDate = null
            isOpenJawSearch = false
            segmentsCount = 0
            nothingChanged = true
            previousFiltersRestored = false
            baggageFiltered = false
            overnightFiltered = false
            timeFiltersApplied = false
            totalDuration = null
            priceFiltered = false
            stopoversFiltered = false
            filteredPrice = null
            stopoverDuration = null
            airlinesFiltered = false
            selectedAirlines = null
            deselectedAirlines = null
            alliancesFiltered = false
            selectedAlliances = null
            agenciesFiltered = false
            selectedAgencies = null
            aircraftsFiltered = false
            selectedAircrafts = null
            origins = null
            destinations = null
            stopovers = null
            stopoversChanged = false
            sightseeingLayoversFiltered = false
            sightseeingLayoverFilterSource = ""
            directDepartureTimeStart = null
            directDepartureTimeEnd = null
            directArrivalTimeStart = null
            directArrivalTimeEnd = null
            directFilterTimeButtons = null
            returnDepartureTimeStart = null
            returnDepartureTimeEnd = null
            returnArrivalTimeStart = null
            returnArrivalTimeEnd = null
            returnFilterTimeButtons = null
            multimediaFiltered = false
            wiFiFiltered = false
            usbFiltered = false
            winterEquipmentFiltered = false
            divingFiltered = false
            bicycleFiltered = false
            visaStopoverFiltered = false
        }
    }

    /**
     * Takes a snapshot of the filters at the moment they are applied. It fills statData, stores
     * the applied-filter labels in both statData and statsPersistentData, then builds the
     * parameter map and sends it.
     */
    fun filtersApplied() {
        val headFilter = filtersRepository.get()
        // The head filter's own enabled state is stored whichever branch follows.
        resultsStatsPersistentData.filtersApplied = headFilter.isEnabled
        // Open-jaw searches leave startDate, the airport lists, the per-direction time fields and
        // the equipment flags as init set them, and the simple-search params further down are not
        // sent for them.
        if (headFilter is OpenJawHeadFilter) {
            statData.isOpenJawSearch = true
            statData.segmentsCount = searchParamsRepository.get().segments.size
            statData.nothingChanged = headFilter.enabledFilters().isEmpty()
            statData.baggageFiltered = headFilter.baggageFilter.isEnabled
            setPriceFilterStat(statData, headFilter.priceFilter)
            setAirlinesFilterStat(statData, headFilter.airlinesFilterGroup)
            // Alliances are reported as not filtered in both branches, and selectedAlliances stays
            // as init left it.
            statData.alliancesFiltered = false
            setAgenciesFilterStat(statData, headFilter.agenciesFilterGroup)
            setAircraftsFilterStat(statData, headFilter.aircraftsFilterGroup)
            statData.sightseeingLayoversFiltered = headFilter.sightseeingLayoverFilter.isEnabled
            statData.visaStopoverFiltered = headFilter.visaStopoverFilter.isEnabled

            // The flags in this loop only go from false to true, so a filter enabled on any
            // segment marks the whole search. overnightFiltered takes the enabled state of the
            // segment's overnight filter.
            headFilter.segmentFilters.forEach { (_, filters) ->
                if (!statData.overnightFiltered) {
                    statData.overnightFiltered = filters.overnightFilter.isEnabled
                }
                // timeFiltersApplied turns true as soon as one segment has a duration, departure
                // time or arrival time filter enabled.
                if (!statData.timeFiltersApplied) {
                    statData.timeFiltersApplied = filters.durationFilter.isEnabled ||
                        filters.departureTimeFilter.isEnabled ||
                        filters.arrivalTimeFilter.isEnabled
                }
                // Both helpers are sticky too. stopoverDuration comes from the delay filter of the
                // segment where a stopover filter is first found enabled, or from the last segment
                // if none is.
                setStopOverFilterStat(statData, filters.stopOversDelayFilter, filters.stopOversCountFilter)
                setAmenityFiltersStat(statData, filters.multimediaFilter, filters.wifiFilter, filters.usbFilter)
            }
        } else {
            // Any head filter that is not open-jaw must be a SimpleSearchHeadFilter; another type
            // throws ClassCastException here.
            headFilter as SimpleSearchHeadFilter
            val searchParams = searchParamsRepository.get()
            // first() throws NoSuchElementException when there are no segments. A return date is
            // kept only for exactly two segments: 1 segment gives null, 2 gives the second
            // segment's date, and 3 gives null.
            statData.startDate = searchParams.segments.first().date
            statData.returnDate = when (searchParams.segments.size) {
                2 -> searchParams.segments.last().date
                else -> null
            }
            statData.isOpenJawSearch = false
            statData.segmentsCount = searchParams.segments.size
            statData.nothingChanged = headFilter.enabledFilters().isEmpty()
            statData.baggageFiltered = headFilter.baggageFilter.isEnabled
            statData.overnightFiltered = headFilter.overnightFilter.isEnabled
            statData.sightseeingLayoversFiltered = headFilter.sightseeingLayoverFilter.isEnabled
            statData.winterEquipmentFiltered = headFilter.winterTransitFilter.isEnabled
            statData.divingFiltered = headFilter.divingTransitFilter.isEnabled
            statData.bicycleFiltered = headFilter.bicycleTransitFilter.isEnabled
            statData.visaStopoverFiltered = headFilter.visaStopoverFilter.isEnabled

            // When the duration filter is off, totalDuration keeps the null set in init. Only the
            // upper bound is reported, as whole minutes, and a null params or bound also gives
            // null.
            if (headFilter.durationFilter.isEnabled) {
                val durationParams: DurationFilterParams? = headFilter.durationFilter.params
                statData.totalDuration = durationParams?.endInclusive?.toMinutes()?.toInt()
            }

            // Unlike the open-jaw loop, the flag is assigned directly here from the duration
            // filter and the direct and return flight filter groups.
            statData.timeFiltersApplied = headFilter.durationFilter.isEnabled ||
                headFilter.directFlightFilters.isEnabled ||
                headFilter.returnFlightsFilters.isEnabled

            setPriceFilterStat(statData, headFilter.priceFilter)
            setStopOverFilterStat(statData, headFilter.stopOversDelayFilter, headFilter.stopOversCountFilter)
            setAirlinesFilterStat(statData, headFilter.airlinesFilterGroup)
            statData.alliancesFiltered = false
            setAgenciesFilterStat(statData, headFilter.agenciesFilterGroup)

            val airports = headFilter.airportsFilterGroup
            // With the airport group off, origins, destinations and stopovers stay null and no
            // airport params are sent.
            if (airports.isEnabled) {
                statData.origins = airports.departures.asSequence().filter { it.isEnabled }.map { it.iata }.toList()
                statData.destinations =
                    airports.arrivals.asSequence().filter { it.isEnabled }.map { it.iata }.toList()

                airports.stopovers.asSequence().filter { it.isEnabled }.map { it.iata }.toList().let { stopovers ->
                    statData.stopovers = stopovers
                    // Marks a partial stopover selection. With 3 stopover airports, 2 enabled
                    // gives true, while 3 of 3 or 0 of 3 gives false.
                    statData.stopoversChanged =
                        stopovers.isNotEmpty() && stopovers.size != airports.stopovers.size
                }
            }

            setAircraftsFilterStat(statData, headFilter.aircraftsFilterGroup)
            setAmenityFiltersStat(statData, headFilter.multimediaFilter, headFilter.wifiFilter, headFilter.usbFilter)

            // Departure filters hold a time of day plus a date, so both are merged into one
            // LocalDateTime and stored as minutes since the epoch at UTC. A disabled filter or a
            // missing bound stores null.
            with(headFilter.departureTimeFilter) {
                val timeParams: TimeFilterParams? = if (isEnabled) params else null
                statData.directDepartureTimeStart = timeParams?.start?.let { toMinutes(it, timeParams.date) }
                statData.directDepartureTimeEnd = timeParams?.endInclusive?.let { toMinutes(it, timeParams.date) }
            }
            // Arrival filters already carry full date-times, so only the minute conversion is
            // needed.
            with(headFilter.arrivalTimeFilter) {
                val timeParams: DateTimeFilterParams? = if (isEnabled) params else null
                statData.directArrivalTimeStart = timeParams?.start?.let { toMinutes(it) }
                statData.directArrivalTimeEnd = timeParams?.endInclusive?.let { toMinutes(it) }
            }
            statData.directFilterTimeButtons = directDepartureButtonState

            // Same conversion for the return leg. These fields are filled even for one-way
            // searches but are only sent when there are two segments.
            with(headFilter.departureBackTimeFilter) {
                val timeParams: TimeFilterParams? = if (isEnabled) params else null
                statData.returnDepartureTimeStart = timeParams?.start?.let { toMinutes(it, timeParams.date) }
                statData.returnDepartureTimeEnd = timeParams?.endInclusive?.let { toMinutes(it, timeParams.date) }
            }
            with(headFilter.arrivalBackTimeFilter) {
                val timeParams: DateTimeFilterParams? = if (isEnabled) params else null
                statData.returnArrivalTimeStart = timeParams?.start?.let { toMinutes(it) }
                statData.returnArrivalTimeEnd = timeParams?.endInclusive?.let { toMinutes(it) }
            }
            statData.returnFilterTimeButtons = returnDepartureButtonState
        }

        // getAppliedFilters is evaluated twice, so statData and statsPersistentData receive
        // separate lists with the same labels.
        statData.appliedFiltersList = getAppliedFilters()
        statsPersistentData.appliedFilters = getAppliedFilters()

        // Keys stay plain strings here and are wrapped as custom params only when the event is
        // sent.
        val parameters = mutableMapOf<String, Any>()

        // Multicity events carry only the general params from addGeneralParams plus the search
        // type.
        if (statData.isOpenJawSearch) {
            filtersStatistics.addGeneralParams(parameters, statData)
            parameters["Search type"] = "multicity"
        } else {
            // Two segments means a return search. Any other count is reported as oneway.
            val isReturn = statData.segmentsCount == 2
            filtersStatistics.addGeneralParams(parameters, statData)
            parameters["Search type"] = if (isReturn) "return" else "oneway"
            parameters["Winter equipment"] = statData.winterEquipmentFiltered
            parameters["Diving equipment"] = statData.divingFiltered
            parameters["Cycling equipment"] = statData.bicycleFiltered
            // Optional values are added only when present, so an absent key means the filter was
            // off or had no bound.
            statData.totalDuration?.let { parameters["Total Duration"] = it }
            statData.stopoverDuration?.let { parameters["Stopover Duration"] = it }

            // date.time is milliseconds since the epoch, and dividing by 60 and 1000 gives whole
            // minutes: 86,400,000 ms gives 1440. That number is added to the stored departure
            // minutes before formatting, while arrival values are formatted on their own with
            // filtersStatistics.utc. When getDateFromServerFormat returns null, none of the four
            // time params are added.
            DateUtils.getDateFromServerFormat(statData.startDate)?.let { date ->
                val res = date.time / 60 / 1000
                statData.directDepartureTimeStart?.let {
                    parameters["Departure time min 1"] = filtersStatistics.minutesToDate(it + res)
                }
                statData.directDepartureTimeEnd?.let {
                    parameters["Departure time max 1"] = filtersStatistics.minutesToDate(it + res)
                }
                statData.directArrivalTimeStart?.let {
                    parameters["Arrival time min 1"] = filtersStatistics.minutesToDate(it.toLong(), filtersStatistics.utc)
                }
                statData.directArrivalTimeEnd?.let {
                    parameters["Arrival time max 1"] = filtersStatistics.minutesToDate(it.toLong(), filtersStatistics.utc)
                }
            }

            // Unlike the return leg's button state, this one is sent even when the start date does
            // not parse.
            statData.directFilterTimeButtons?.let {
                parameters["Filter Time buttons 1"] = it
            }

            if (isReturn) {
                DateUtils.getDateFromServerFormat(statData.returnDate)?.let { date ->
                    val res = date.time / 60 / 1000
                    statData.returnDepartureTimeStart?.let {
                        parameters["Departure time min 2"] = filtersStatistics.minutesToDate(it + res)
                    }
                    statData.returnDepartureTimeEnd?.let {
                        parameters["Departure time max 2"] = filtersStatistics.minutesToDate(it + res)
                    }
                    statData.returnArrivalTimeStart?.let {
                        parameters["Arrival time min 2"] = filtersStatistics.minutesToDate(it.toLong(), filtersStatistics.utc)
                    }
                    statData.returnArrivalTimeEnd?.let {
                        parameters["Arrival time max 2"] = filtersStatistics.minutesToDate(it.toLong(), filtersStatistics.utc)
                    }
                    statData.returnFilterTimeButtons?.let {
                        parameters["Filter Time buttons 2"] = it
                    }
                }
            }

            // Lists are sent as List.toString output, e.g. [A1, B2].
            statData.selectedAirlines?.let { parameters["Filter airlines name"] = it.toString() }
            statData.deselectedAirlines?.let { parameters["Filter airlines name off"] = it.toString() }
            statData.selectedAlliances?.let { parameters["Filter alliances name"] = it.toString() }
            statData.origins?.let { parameters["Filter airports origin"] = it.toString() }
            statData.destinations?.let { parameters["Filter airports destination"] = it.toString() }
            statData.stopovers?.let { parameters["Filter airports stopover"] = it.toString() }
            // Always false for return searches; nothing here compares the airports.
            if (isReturn) {
                parameters["Same arrival and departure airports"] = false
            }
        }

        // The event is sent together with an increment of the FlightsFilters property, once per
        // filtersApplied call.
        filtersStatistics.statisticsTracker.trackEvent(
            StatisticsEvent.FlightsFilters,
            parameters.mapKeys<String, Any, StatisticsParam> { parameter ->
                StatisticsParam.CustomParam(parameter.key)
            },
            StatisticsProperty.Operation.Increment(StatisticsProperty.FlightsFilters),
        )
    }

    /**
     * Turns the flags in statData into labels in a fixed order. It reads only statData, so it
     * gives meaningful labels only after filtersApplied has filled the record; with no flag set it
     * returns an empty list.
     */
    fun getAppliedFilters(): List<String> {
        val isOj = statData.isOpenJawSearch

        // listOfNotNull drops each null branch. The duration label stands for any time filter,
        // amenities stands for any of wifi, usb or multimedia, and the three equipment labels
        // appear only for non-multicity searches.
        return listOfNotNull(
            if (statData.agenciesFiltered) {
                "agencies"
            } else {
                null
            },
            if (statData.airlinesFiltered) {
                "airlines"
            } else {
                null
            },
            if (statData.alliancesFiltered) {
                "alliances"
            } else {
                null
            },
            if (statData.overnightFiltered) {
                "overnight stopover"
            } else {
                null
            },
            if (statData.stopoversFiltered) {
                "layovers"
            } else {
                null
            },
            if (statData.priceFiltered) {
                "price"
            } else {
                null
            },
            if (statData.timeFiltersApplied) {
                "duration"
            } else {
                null
            },
            if (statData.baggageFiltered) {
                "baggage"
            } else {
                null
            },
            if (statData.wiFiFiltered || statData.usbFiltered || statData.multimediaFiltered) {
                "amenities"
            } else {
                null
            },
            if (!isOj && statData.winterEquipmentFiltered) {
                "Winter equipment"
            } else {
                null
            },
            if (!isOj && statData.bicycleFiltered) {
                "Cycling equipment"
            } else {
                null
            },
            if (!isOj && statData.divingFiltered) {
                "Diving equipment"
            } else {
                null
            },
            if (statData.visaStopoverFiltered) {
                "Filter Layover With Visa"
            } else {
                null
            },
        )
    }

    /**
     * With the group off, selectedAgencies is left unchanged (null after init) rather than
     * cleared.
     */
    fun setAgenciesFilterStat(data: FiltersStatData, agenciesGroup: AgenciesFilterGroup) {
        data.agenciesFiltered = agenciesGroup.isEnabled

        if (data.agenciesFiltered) {
            data.selectedAgencies = agenciesGroup.enabledFilters().map { it.agency.label }
        }
    }

    fun setAircraftsFilterStat(data: FiltersStatData, aircraftsGroup: AircraftsFilterGroup) {
        data.aircraftsFiltered = aircraftsGroup.isEnabled

        if (data.aircraftsFiltered) {
            // Aircraft without a title are reported under a fixed placeholder instead of being
            // dropped.
            data.selectedAircrafts = aircraftsGroup.enabledFilters().map { it.title ?: "Unknown Aircraft" }
        }
    }

    /**
     * Child filters are split by isEnabled: children A1 on and B2 off give selected [A1] and
     * deselected [B2]. When the group is off, both lists keep their previous values.
     */
    fun setAirlinesFilterStat(data: FiltersStatData, airlinesGroup: AirlinesFilterGroup) {
        data.airlinesFiltered = airlinesGroup.isEnabled

        if (data.airlinesFiltered) {
            data.selectedAirlines = airlinesGroup.childFilters.filter { it.isEnabled }.map { it.iata }
            data.deselectedAirlines = airlinesGroup.childFilters.filter { !it.isEnabled }.map { it.iata }
        }
    }

    /**
     * Each amenity flag can only be switched on here, which lets the open-jaw loop report an
     * amenity enabled on any segment.
     */
    fun setAmenityFiltersStat(
        data: FiltersStatData,
        multimediaFilter: MultimediaFilter,
        wiFiFilter: WifiFilter,
        usbFilter: UsbFilter,
    ) {
        if (data.multimediaFiltered.not()) {
            data.multimediaFiltered = multimediaFilter.isEnabled
        }
        if (data.wiFiFiltered.not()) {
            data.wiFiFiltered = wiFiFilter.isEnabled
        }
        if (data.usbFiltered.not()) {
            data.usbFiltered = usbFilter.isEnabled
        }
    }

    /**
     * Only the price ceiling is kept, converted to Long, and null params give null. When the
     * filter is disabled, filteredPrice keeps its previous value.
     */
    fun setPriceFilterStat(filterStatData: FiltersStatData, priceFilter: PriceFilter) {
        filterStatData.priceFiltered = priceFilter.isEnabled
        if (filterStatData.priceFiltered) {
            filterStatData.filteredPrice =
                priceFilter.params?.let { it.endInclusive.toLong() }
        }
    }

    /**
     * Runs only while stopoversFiltered is still false. The flag combines the delay and count
     * filters, and stopoverDuration is the delay filter's upper bound in minutes even if that
     * filter itself is off.
     */
    fun setStopOverFilterStat(
        filterStatData: FiltersStatData,
        stopOversDelayFilter: StopOversDelayFilter,
        stopOversCountFilter: StopOversCountFilter,
    ) {
        if (filterStatData.stopoversFiltered.not()) {
            filterStatData.stopoversFiltered = stopOversDelayFilter.isEnabled || stopOversCountFilter.isEnabled

            val durationParams = stopOversDelayFilter.params
            filterStatData.stopoverDuration = durationParams?.endInclusive?.toMinutes()
        }
    }

    /**
     * Divides epoch seconds at UTC by 60, truncating toward zero: 1970-01-02T01:30 gives 91,800 s
     * and so 1530 minutes. The Int holds exact values only up to about year 6053.
     */
    fun toMinutes(time: LocalDateTime): Int {
        return (time.toEpochSecond(ZoneOffset.UTC) / 60).toInt()
    }

    /**
     * The date supplies the day, so 01:30 with 1970-01-02 also yields 1530.
     */
    fun toMinutes(time: LocalTime, date: LocalDate): Int {
        return toMinutes(LocalDateTime.of(date, time))
    }
}
