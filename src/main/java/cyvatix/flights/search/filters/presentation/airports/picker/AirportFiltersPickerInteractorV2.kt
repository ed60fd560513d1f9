/*
 * Builds the airport picker list for one route segment and edits that segment's airport filter
 * group. setSegmentIndex must run first: it looks the group up in the repository, keeps a snapshot
 * of the group's state when the group is enabled, and signals a rebuild. observeViewModel then
 * rebuilds the whole list on every repository emission or rebuild signal. revertChangedFilters and
 * checkAllAirports change that same group in place.
 */
package cyvatix.flights.search.filters.presentation.airports.picker

import android.content.res.Resources
import androidx.annotation.StringRes
import cyvatix.flights.search.engine.model.VehicleType
import cyvatix.flights.search.filters.data.FiltersRepository
import cyvatix.flights.search.filters.domain.filters.ticket.AirportFilter
import cyvatix.flights.search.filters.domain.filters.ticket.AirportsFilterGroup
import cyvatix.flights.search.filters.presentation.FiltersListItem
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import ru.cyvatix.core.R
import ru.cyvatix.source.DeviceDataProvider

class AirportFiltersPickerInteractorV2(
    private val filtersRepository: FiltersRepository,
    deviceDataProvider: DeviceDataProvider,
) : AirportFiltersPickerContract.Interactor {

    private val res: Resources = deviceDataProvider.resources
    /**
     * Emits when the segment changes, so the list is rebuilt even without a repository emission.
     */
    private val viewModelUpdateRelay = PublishRelay.create<Unit>()

    private lateinit var filters: AirportsFilterGroup
    /**
     * Captured when a segment is selected; it stays null when the group was disabled, and a revert
     * then falls back to a full reset.
     */
    private var snapshot: Map<String, Any>? = null
    private var segmentIndex = -1

    override fun setSegmentIndex(segmentIndex: Int) {
        this.segmentIndex = segmentIndex
        viewModelUpdateRelay.accept(Unit)
        // A missing group for the index throws right away instead of leaving filters
        // uninitialised.
        filters = filtersRepository.get().findFilter(AirportsFilterGroup::class.java, segmentIndex)
            ?: throw IllegalStateException("Cannot find segment for index ${this.segmentIndex}")

        if (filters.isEnabled) {
            snapshot = filters.takeSnapshot()
        }
    }

    /**
     * Each emission produces a fresh list: the select-all row, then a header and one row per
     * airport for each non-empty section, in departure, stopover, arrival order. For example, 2
     * departures, no stopovers and 1 arrival give 6 items.
     */
    override fun observeViewModel(): Observable<List<FiltersListItem>> =
        Observable
            .merge(filtersRepository.observe(), viewModelUpdateRelay)
            .map {
                val data = mutableListOf<FiltersListItem>()
                data.add(FiltersListItem.SelectAllFiltersItem(filters))

                if (filters.departures.isNotEmpty()) {
                    addAirports(data, filters.departures, R.string.filters_title_section_departure_airports)
                }

                if (filters.stopovers.isNotEmpty()) {
                    addAirports(data, filters.stopovers, R.string.filters_title_section_stopovers)
                }

                if (filters.arrivals.isNotEmpty()) {
                    addAirports(data, filters.arrivals, R.string.filters_title_section_arrival_airports)
                }
                data
            }

    fun addAirports(
        items: MutableList<FiltersListItem>,
        airports: List<AirportFilter>,
        @StringRes header: Int,
    ) {
        items.add(FiltersListItem.FilterSectionHeader(res.getString(header)))

        // Missing localized names become empty strings, and the vehicle type is always PLANE here.
        items.addAll(airports.map { airportFilter ->
            FiltersListItem.AirportFilterItem(
                airportFilter,
                airportFilter.iata,
                airportFilter.airport.city.country.name.default.orEmpty(),
                airportFilter.airport.city.name.default.orEmpty(),
                airportFilter.airport.name.default.orEmpty(),
                VehicleType.PLANE
            )
        })
    }

    override fun revertChangedFilters() {
        val snapshot = snapshot
        if (snapshot != null) {
            // A snapshot that cannot be restored leaves the current state untouched.
            if (filters.canBeRestoredFromSnapshot(snapshot)) {
                filters.restoreStateFromSnapshot(snapshot)
            }
        } else {
            filters.reset()
        }
    }

    override fun checkAllAirports(checked: Boolean) {
        // Assigns the same value to every child filter of the group.
        filters.childFilters.forEach { it.params = checked }
    }
}
