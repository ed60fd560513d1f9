/*
 * Serves the airline picker for version-1 search. At construction it finds the airline and
 * alliance groups in the repository's head filter and wraps their children in two ad-hoc groups:
 * all filters and low-cost airlines. observeViewModel rebuilds the row list on each repository
 * emission, and the check methods set params on the child filters directly. A snapshot taken at
 * construction lets revertChangedFilters return to the state the screen opened with.
 */
package cyvatix.flights.search.filters.presentation.airlines.picker

import android.content.res.Resources
import cyvatix.common.filters.NoOpFilterGroup
import cyvatix.common.filters.serialization.base.SerializableFilterWithoutParams
import cyvatix.flights.search.filters.data.FiltersRepository
import cyvatix.flights.search.filters.domain.filters.base.HeadFilter
import cyvatix.flights.search.filters.presentation.FiltersListItem
import io.reactivex.Observable
import ru.cyvatix.core.R
import ru.cyvatix.core.search.`object`.Proposal
import ru.cyvatix.repositories.filters.domain.AirlineFilter
import ru.cyvatix.repositories.filters.domain.AirlinesFilterGroup
import ru.cyvatix.repositories.filters.domain.AlliancesFilterGroup
import ru.cyvatix.source.DeviceDataProvider

internal class AirlineFiltersPickerInteractorV1(
    private val filtersRepository: FiltersRepository,
    deviceDataProvider: DeviceDataProvider
) : AirlineFiltersPickerContract.Interactor {

    private val res: Resources = deviceDataProvider.resources
    private val airlineFilters: AirlinesFilterGroup
    private val alliancesFilters: AlliancesFilterGroup

    init {
        // If the head filter lacks either group, checkNotNull throws an IllegalStateException and
        // construction fails.
        val headFilter: HeadFilter<*> = filtersRepository.get()
        airlineFilters = checkNotNull(headFilter.findFilter(AirlinesFilterGroup::class.java))
        alliancesFilters = checkNotNull(headFilter.findFilter(AlliancesFilterGroup::class.java))
    }

    /**
     * Initializers and init blocks run in declaration order, so this property sees both groups
     * already set by the first init block. It combines the airline children followed by the
     * alliance children.
     */
    private val allFilters: NoOpFilterGroup<Proposal, SerializableFilterWithoutParams<Proposal>> = NoOpFilterGroup<Proposal, SerializableFilterWithoutParams<Proposal>>(
        airlineFilters.childFilters + alliancesFilters.childFilters, FILTERS_GROUP_KEY
    )
    private val lowCostFilters: NoOpFilterGroup<Proposal, AirlineFilter> = NoOpFilterGroup<Proposal, AirlineFilter>(
        airlineFilters.childFilters.filter { it.airline.isLowcost }, LOW_COST_KEY
    )
    /**
     * A null snapshot means no filter was enabled when the interactor was created.
     */
    private var snapshot: Map<String, Any>? = null

    /**
     * Runs after `allFilters` exists. A snapshot of the airline and alliance filters is taken only
     * if one of them is enabled when the interactor is created.
     */
    init {
        if (allFilters.isEnabled) {
            snapshot = allFilters.takeSnapshot()
        }
    }

    override fun observeViewModel(): Observable<List<FiltersListItem>> {
        // The emitted value is ignored and rows are rebuilt from the fields. The order is
        // select-all, low-cost, alliance header, alliances, airline header, airlines. For example,
        // 2 alliances and 5 airlines give 1+1+1+2+1+5 = 11 items.
        return filtersRepository.observe()
            .map {
                buildList<FiltersListItem> {
                    add(FiltersListItem.SelectAllFiltersItem(allFilters))
                    add(FiltersListItem.SelectLowcostersItem(lowCostFilters))
                    add(FiltersListItem.FilterSectionHeader(res.getString(R.string.filters_title_section_alliances)))
                    alliancesFilters.childFilters
                        .map { FiltersListItem.AllianceFilterItem(it, it.name) }
                        .let { addAll(it) }
                    add(FiltersListItem.FilterSectionHeader(res.getString(R.string.filters_title_section_airlines)))
                    airlineFilters.childFilters
                        .map { FiltersListItem.AirlineFilterItem(it, it.iata, it.airline.name) }
                        .let { addAll(it) }
                }
            }
    }

    /**
     * Only airline filters whose airline's allianceName matches are changed; no alliance filter is
     * touched here.
     */
    override fun setAllianceChecked(allianceName: String, checked: Boolean) {
        airlineFilters.childFilters
            .asSequence()
            .filter { it.airline.allianceName == allianceName }
            .forEach { it.params = checked }
    }

    override fun checkAllItems(checked: Boolean) {
        // This covers the alliance children as well as the airline children.
        allFilters.childFilters.forEach { it.params = checked }
    }

    override fun checkLowcosters(checked: Boolean) {
        airlineFilters.childFilters
            .asSequence()
            .filter { it.airline.isLowcost }
            .forEach { it.params = checked }
    }

    override fun revertChangedFilters() {
        // The local copy lets the mutable property be smart-cast to non-null.
        val snapshot = snapshot
        if (snapshot != null) {
            allFilters.restoreStateFromSnapshot(snapshot)
        } else {
            // With no snapshot, a reset takes the place of restoring, since nothing was enabled at
            // creation.
            allFilters.reset()
        }
    }

    /**
     * These keys name the two ad-hoc groups built above.
     */
    private companion object {
        const val FILTERS_GROUP_KEY = "filters"
        const val LOW_COST_KEY = "low_cost_filters"
    }
}
