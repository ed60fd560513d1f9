/*
 * Builds the airport picker list for one segment's airport filter group and lets the user edit,
 * set wholesale or roll back that group. setSegmentIndex must run first: it looks up the group,
 * records a snapshot if the group is already enabled, and signals a rebuild. observeViewModel
 * turns every repository change or such signal into a freshly built list. The list's items wrap
 * the live filter objects, so editing an item edits the group itself. revertChangedFilters later
 * uses the snapshot to undo edits made while the picker was open.
 */
package cyvatix.flights.search.filters.presentation.airports.picker

import android.content.res.Resources
import cyvatix.flights.search.engine.model.VehicleType
import cyvatix.flights.search.filters.data.FiltersRepository
import cyvatix.flights.search.filters.presentation.FiltersListItem
import cyvatix.flights.search.filters.presentation.FiltersListItem.AirportFilterItem
import cyvatix.flights.search.filters.presentation.FiltersListItem.FilterSectionHeader
import cyvatix.flights.search.filters.presentation.FiltersListItem.SelectAllFiltersItem
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import ru.cyvatix.core.R
import ru.cyvatix.repositories.filters.domain.AirportFilter
import ru.cyvatix.repositories.filters.domain.AirportsFilterGroup
import ru.cyvatix.source.DeviceDataProvider

class AirportFiltersPickerInteractorV1(
    private val filtersRepository: FiltersRepository,
    deviceDataProvider: DeviceDataProvider
) : AirportFiltersPickerContract.Interactor {
    private val res: Resources = deviceDataProvider.resources
    /**
     * Assigned in setSegmentIndex; reading it before then throws
     * UninitializedPropertyAccessException in the list builder, revert and checkAllAirports.
     */
    private lateinit var filters: AirportsFilterGroup
    /**
     * Null means the group was not enabled when the picker opened, which makes revert reset the
     * group instead of restoring it.
     */
    private var snapshot: Map<String, Any>? = null
    private val viewModelUpdateRelay = PublishRelay.create<Unit>()
    private var segmentIndex: Int = -1

    override fun setSegmentIndex(segmentIndex: Int) {
        this.segmentIndex = segmentIndex
        // Asks observeViewModel subscribers to rebuild the list for the new segment.
        viewModelUpdateRelay.accept(Unit)
        // An index with no matching group throws IllegalStateException carrying that index.
        filters = filtersRepository
            .get()
            .findFilter(AirportsFilterGroup::class.java, segmentIndex)
            ?: error("Cannot find segment for index $segmentIndex")
        if (filters.isEnabled) {
            snapshot = filters.takeSnapshot()
        }
    }

    override fun observeViewModel(): Observable<List<FiltersListItem>> =
        Observable
            .merge(
                filtersRepository.observe(),
                viewModelUpdateRelay
            )
            .map {
                mutableListOf<FiltersListItem>()
                    .apply {
                        // Each emission builds a new list from the group's current state, and the
                        // select-all item always comes first.
                        add(SelectAllFiltersItem(filters))

                        // A section appears only when it has airports. Example: 2 departures, no
                        // stopovers and 1 arrival give 1 + (1 header + 2) + (1 header + 1) = 6
                        // items.
                        if (filters.departures.isNotEmpty()) {
                            addAirports(
                                this,
                                filters.departures,
                                R.string.filters_title_section_departure_airports
                            )
                        }
                        if (filters.stopovers.isNotEmpty()) {
                            addAirports(
                                this,
                                filters.stopovers,
                                R.string.filters_title_section_stopovers
                            )
                        }
                        if (filters.arrivals.isNotEmpty()) {
                            addAirports(
                                this,
                                filters.arrivals,
                                R.string.filters_title_section_arrival_airports
                            )
                        }
                    }
            }

    override fun revertChangedFilters() {
        // A snapshot that cannot be restored leaves the group as it is: the let block then yields
        // Unit, not null, so the reset branch is not reached.
        snapshot?.let {
            if (filters.canBeRestoredFromSnapshot(it)) {
                filters.restoreStateFromSnapshot(it)
            }
        } ?: run {
            // Reached only when no snapshot was taken, so a group that was off when the picker
            // opened goes back to its reset state.
            filters.reset()
        }
    }

    override fun checkAllAirports(isImportant: Boolean) {
        for (filter in filters.childFilters) {
            // Gives every child filter the same params value, across all sections at once.
            filter.params = isImportant
        }
    }

    private fun addAirports(list: MutableList<FiltersListItem>, airportsFilter: List<AirportFilter>, header: Int) {
        // header is a string resource id, resolved through the device resources.
        val headerString = res.getString(header)
        list.add(FilterSectionHeader(headerString))

        val mappedAirports = airportsFilter.map {
            AirportFilterItem(
                filter = it,
                iata = it.iata,
                countryName = it.airport.country,
                cityName = it.airport.city,
                airportName = it.airport.name,
                airportType = when {
                    // Bus station is tested first, so a place flagged as both a bus and a railway
                    // station gets BUS. A place flagged as neither is shown as a plane.
                    it.airport.isBusStation -> VehicleType.BUS
                    it.airport.isRailwayStation -> VehicleType.TRAIN
                    else -> VehicleType.PLANE
                }
            )
        }
        list.addAll(mappedAirports)
    }
}
