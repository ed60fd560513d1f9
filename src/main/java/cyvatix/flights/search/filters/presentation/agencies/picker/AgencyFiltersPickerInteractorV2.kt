/*
 * Builds the agency picker rows from the GatesFilterGroup held in FiltersRepository and applies
 * bulk checking and revert. Construction looks up the group, with checkNotNull throwing if it is
 * absent. It reads the dev flag once and snapshots the group only if it is enabled. Each
 * repository emission produces a select-all item, a divider and one row per gate. Revert restores
 * the snapshot, or resets the group if none was taken.
 */
package cyvatix.flights.search.filters.presentation.agencies.picker

import cyvatix.flights.search.filters.data.FiltersRepository
import cyvatix.flights.search.filters.domain.filters.proposal.GatesFilterGroup
import cyvatix.flights.search.filters.presentation.FiltersListItem
import io.reactivex.Observable
import ru.cyvatix.preferences.DevSettings

class AgencyFiltersPickerInteractorV2(
    private val filtersRepository: FiltersRepository,
    devSettings: DevSettings,
) : AgencyFiltersPickerContract.Interactor {

    private val filters: GatesFilterGroup =
        checkNotNull(filtersRepository.get().findFilter(GatesFilterGroup::class.java))

    /**
     * Read once at construction, so later changes to the dev setting do not reach this instance.
     */
    private val highlightAssistedAgencies = devSettings.highlightAssistedAgenciesInFilters.get()
    /**
     * Records the opening state for revert. Null means the group was disabled at that time.
     */
    private var snapshot: Map<String, Any>? = if (filters.isEnabled) filters.takeSnapshot() else null

    override fun observeViewModel(): Observable<List<FiltersListItem>> {
        return filtersRepository.observe()
            .map {
                val viewModels = mutableListOf<FiltersListItem>()
                viewModels += FiltersListItem.SelectAllFiltersItem(filters)
                viewModels += FiltersListItem.FiltersSectionDivider

                val gates = filters.childFilters
                    .map { gateFilter ->
                        val gateName = buildString {
                            // With the flag on, an assisted gate named "Y" is labelled "⚡️ Y".
                            if (highlightAssistedAgencies && gateFilter.gate.assisted) {
                                append("⚡️ ")
                            }
                            // A gate with no name or no default gets an empty label, which is just
                            // "⚡️ " when highlighted.
                            append(gateFilter.gate.name?.default.orEmpty())
                        }
                        FiltersListItem.AgencyFilterItem(gateFilter, gateName)
                    }

                viewModels += gates
                viewModels
            }
    }

    override fun checkAllAgencies(checked: Boolean) {
        // Sets params on every gate, checking or clearing them all at once.
        filters.childFilters.forEach { it.params = checked }
    }

    override fun revertChangedFilters() {
        if (snapshot != null) {
            // An unrestorable snapshot leaves the current state as it is.
            if (filters.canBeRestoredFromSnapshot(snapshot!!)) {
                filters.restoreStateFromSnapshot(snapshot!!)
            }
        } else {
            // No snapshot means the group was disabled on opening, so a reset returns it there.
            filters.reset()
        }
    }
}
