/*
 * Supplies the aircraft picker with its rows and edits for the aircraft filter group of the first
 * search version. It looks that group up once from the repository's current filters. Every
 * repository emission rebuilds the full row list from that group. revertChangedFilters puts the
 * group back to the state it had when this interactor was created.
 */
package cyvatix.flights.search.filters.presentation.aircrafts.picker

import cyvatix.flights.search.filters.data.FiltersRepository
import cyvatix.flights.search.filters.presentation.FiltersListItem
import io.reactivex.Observable
import ru.cyvatix.core.R
import ru.cyvatix.repositories.filters.domain.AircraftFilter
import ru.cyvatix.repositories.filters.domain.AircraftsFilterGroup
import ru.cyvatix.source.DeviceDataProvider

internal class AircraftFiltersPickerInteractorV1(
    private val filtersRepository: FiltersRepository,
    deviceDataProvider: DeviceDataProvider,
) : AircraftFiltersPickerContract.Interactor {

    /**
     * Fails at construction with IllegalStateException when the current filters contain no
     * aircraft group.
     */
    private val filters = checkNotNull(
        filtersRepository.get().findFilter(AircraftsFilterGroup::class.java)
    )

    private val res = deviceDataProvider.resources

    /**
     * Group state captured at construction, and only when the group was enabled then. Null means
     * the group started out disabled.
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
                        if (it is AircraftFilter.Unknown) add(FiltersListItem.FiltersSectionDivider)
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
        // Gives every child the same checked value, which is what the select-all row needs.
        filters.childFilters.forEach { it.params = checked }
    }

    override fun revertChangedFilters() {
        if (snapshot != null) {
            // If the snapshot no longer fits the group, the current state is kept as it is.
            if (filters.canBeRestoredFromSnapshot(snapshot!!)) {
                filters.restoreStateFromSnapshot(snapshot!!)
            }
        } else {
            // With no snapshot the group was disabled on entry, so it is reset instead.
            filters.reset()
        }
    }
}
