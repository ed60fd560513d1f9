/*
 * Builds the agency picker rows from the AgenciesFilterGroup held in FiltersRepository and applies
 * bulk checking and revert. Construction looks up the group, with checkNotNull throwing if it is
 * absent. It also reads the dev flag once and snapshots the group only when it is enabled.
 * observeViewModel rebuilds the rows on each repository emission, and revertChangedFilters returns
 * the group to its opening state.
 */
package cyvatix.flights.search.filters.presentation.agencies.picker

import cyvatix.flights.search.filters.data.FiltersRepository
import cyvatix.flights.search.filters.presentation.FiltersListItem
import io.reactivex.Observable
import ru.cyvatix.preferences.DevSettings
import ru.cyvatix.repositories.filters.domain.AgenciesFilterGroup

class AgencyFiltersPickerInteractorV1(
    private val filtersRepository: FiltersRepository,
    devSettings: DevSettings,
) : AgencyFiltersPickerContract.Interactor {

    private val filters: AgenciesFilterGroup =
        checkNotNull(filtersRepository.get().findFilter(AgenciesFilterGroup::class.java))

    /**
     * Read once here, so a change to this dev setting is not seen by an existing instance.
     */
    private val highlightAssistedAgencies = devSettings.highlightAssistedAgenciesInFilters.get()
    /**
     * Taken at construction, so a revert goes back to the state the picker opened with. Null means
     * the group was disabled at that point.
     */
    private var snapshot: Map<String, Any>? = if (filters.isEnabled) filters.takeSnapshot() else null

    override fun observeViewModel(): Observable<List<FiltersListItem>> {
        return filtersRepository.observe()
            .map {
                val viewModels = mutableListOf<FiltersListItem>()
                viewModels += FiltersListItem.SelectAllFiltersItem(filters)
                viewModels += FiltersListItem.FiltersSectionDivider

                val agencies = filters.childFilters
                    .map { agencyFilter ->
                        val agencyName = buildString {
                            // With the flag on, an assisted agency labelled "X" becomes "⚡️ X".
                            if (highlightAssistedAgencies && agencyFilter.agency.isAssisted) {
                                append("⚡️ ")
                            }
                            append(agencyFilter.agency.label)
                        }
                        FiltersListItem.AgencyFilterItem(agencyFilter, agencyName)
                    }

                viewModels += agencies
                viewModels
            }
    }

    override fun checkAllAgencies(checked: Boolean) {
        // Sets params on every child, which makes up the select-all or clear-all action.
        filters.childFilters.forEach { it.params = checked }
    }

    override fun revertChangedFilters() {
        if (snapshot != null) {
            // If the snapshot cannot be applied, the current state is kept.
            if (filters.canBeRestoredFromSnapshot(snapshot!!)) {
                filters.restoreStateFromSnapshot(snapshot!!)
            }
        } else {
            // With no snapshot, the group was disabled on opening, so a reset restores that.
            filters.reset()
        }
    }
}
