/*
 * Supplies the aircraft picker with its rows and edits for the vehicle model filter group used by
 * the second search version. The group is resolved once from the repository's current filters and
 * then read again on every repository emission to rebuild the rows. A snapshot taken at creation
 * lets revertChangedFilters undo whatever the user changed on this screen.
 */
package cyvatix.flights.search.filters.presentation.aircrafts.picker

import cyvatix.flights.search.filters.data.FiltersRepository
import cyvatix.flights.search.filters.domain.filters.ticket.VehicleModelFilter
import cyvatix.flights.search.filters.domain.filters.ticket.VehicleModelsFilterGroup
import cyvatix.flights.search.filters.presentation.FiltersListItem
import io.reactivex.Observable
import ru.cyvatix.core.R
import ru.cyvatix.source.DeviceDataProvider

internal class AircraftFiltersPickerInteractorV2(
    private val filtersRepository: FiltersRepository,
    deviceDataProvider: DeviceDataProvider,
) : AircraftFiltersPickerContract.Interactor {

    /**
     * Throws IllegalStateException right away if the current filters hold no vehicle model group.
     */
    private val filters = checkNotNull(
        filtersRepository.get().findFilter(VehicleModelsFilterGroup::class.java)
    )

    private val res = deviceDataProvider.resources

    /**
     * Set only when the group was enabled at creation, so null stands for a group that started
     * disabled.
     */
    private var snapshot: Map<String, Any>? = null

    init {
        if (filters.isEnabled) {
            snapshot = filters.takeSnapshot()
        }
    }

    override fun observeViewModel(): Observable<List<FiltersListItem>> {
        return filtersRepository.observe()
            .map {
                with(mutableListOf<FiltersListItem>()) {
                    add(
                        FiltersListItem.FilterNote(
                            title = res.getString(R.string.filters_note_title_aircrafts),
                            body = res.getString(R.string.filters_note_body_aircrafts)
                        )
                    )
                    add(
                        FiltersListItem.SelectAllFiltersItem(
                            filters = filters,
                        )
                    )
                    add(FiltersListItem.FiltersSectionDivider)
                    filters.childFilters.forEach {
                        if (it is VehicleModelFilter.Unknown) add(FiltersListItem.FiltersSectionDivider)
                        add(
                            FiltersListItem.AircraftFilterItem(
                                filter = it,
                                title = it.title
                            )
                        )
                    }
                    this
                }
            }
    }

    override fun checkAllAircrafts(checked: Boolean) {
        // Writes one checked value into every child, which backs the select-all row.
        filters.childFilters.forEach { it.params = checked }
    }

    override fun revertChangedFilters() {
        if (snapshot != null) {
            // A snapshot that no longer matches the group is skipped, and the current state stays.
            if (filters.canBeRestoredFromSnapshot(snapshot!!)) {
                filters.restoreStateFromSnapshot(snapshot!!)
            }
        } else {
            // Without a snapshot the group started disabled, so it is reset.
            filters.reset()
        }
    }
}
