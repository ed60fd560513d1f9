/*
 * Turns the shared filter state in FiltersRepository into the airline picker's list and applies
 * bulk check changes to carrier and alliance filters. At construction it takes the carrier and
 * alliance groups from the repository's current filter, then builds two wrapper groups over their
 * child filters: one with all children and one with the low-cost carriers. Each repository
 * emission rebuilds the whole list from these groups. The check methods write params straight onto
 * the child filters. revertChangedFilters returns them to the state captured when the interactor
 * was created.
 */
package cyvatix.flights.search.filters.presentation.airlines.picker

import android.content.res.Resources
import cyvatix.common.filters.NoOpFilterGroup
import cyvatix.common.filters.serialization.base.SerializableFilterWithoutParams
import cyvatix.flights.search.engine.model.Ticket
import cyvatix.flights.search.filters.data.FiltersRepository
import cyvatix.flights.search.filters.domain.filters.ticket.AlliancesFilterGroup
import cyvatix.flights.search.filters.domain.filters.ticket.CarrierFilter
import cyvatix.flights.search.filters.domain.filters.ticket.CarriersFilterGroup
import cyvatix.flights.search.filters.presentation.FiltersListItem
import io.reactivex.Observable
import ru.cyvatix.core.R
import ru.cyvatix.source.DeviceDataProvider

class AirlineFiltersPickerInteractorV2(
    private val filtersRepository: FiltersRepository,
    deviceDataProvider: DeviceDataProvider,
) : AirlineFiltersPickerContract.Interactor {
    private val res: Resources = deviceDataProvider.resources

    private val airlineFilters: CarriersFilterGroup

    private val alliancesFilters: AlliancesFilterGroup

    init {
        val filter = filtersRepository.get()
        // checkNotNull throws IllegalStateException when the repository's filter has no such
        // group, so the picker cannot be built without both groups.
        airlineFilters = checkNotNull(filter.findFilter(CarriersFilterGroup::class.java))
        alliancesFilters = checkNotNull(filter.findFilter(AlliancesFilterGroup::class.java))
    }

    /**
     * Declared after the first init block because Kotlin runs initializers in textual order, and
     * this one reads airlineFilters and alliancesFilters that the block assigns.
     */
    private val allFilters: NoOpFilterGroup<Ticket, SerializableFilterWithoutParams<Ticket>> =
        NoOpFilterGroup(airlineFilters.childFilters + alliancesFilters.childFilters, "filters")

    /**
     * The low-cost subset is fixed at construction, so it holds only carriers that were present
     * and low-cost then.
     */
    private val lowCostFilters: NoOpFilterGroup<Ticket, CarrierFilter> =
        NoOpFilterGroup(airlineFilters.childFilters.filter { it.carrier.isLowcost }, "low_cost_filters")

    private var snapshot: Map<String, Any>? = null

    /**
     * The snapshot of the airline and alliance filters is taken only if one of them is enabled at
     * construction. Otherwise it stays null, and revertChangedFilters falls back to reset().
     */
    init {
        if (allFilters.isEnabled) {
            snapshot = allFilters.takeSnapshot()
        }
    }

    /**
     * Each emission yields the select-all row, the low-cost row, the alliance header with one row
     * per alliance, and the airline header with one row per carrier, in that order.
     */
    override fun observeViewModel(): Observable<List<FiltersListItem>> {
        return filtersRepository
            .observe()
            .map {
                buildList<FiltersListItem> {
                    add(FiltersListItem.SelectAllFiltersItem(allFilters))
                    add(FiltersListItem.SelectLowcostersItem(lowCostFilters))
                    add(
                        FiltersListItem.FilterSectionHeader(
                            res.getString(R.string.filters_title_section_alliances),
                        ),
                    )
                    addAll(alliancesFilters.childFilters.map { FiltersListItem.AllianceFilterItem(it, it.name) })
                    add(
                        FiltersListItem.FilterSectionHeader(
                            res.getString(R.string.filters_title_section_airlines),
                        ),
                    )
                    addAll(
                        airlineFilters.childFilters.map {
                            FiltersListItem.AirlineFilterItem(
                                filter = it,
                                iata = it.iata,
                                name = it.carrier.name?.default ?: "",
                            )
                        },
                    )
                }
            }
    }

    /**
     * Sets every airline and every alliance child at once, because allFilters joins both lists.
     */
    override fun checkAllItems(checked: Boolean) {
        allFilters.childFilters.forEach {
            it.params = checked
        }
    }

    override fun setAllianceChecked(
        name: String,
        checked: Boolean,
    ) {
        // Matches on the carrier's alliance name. Carriers without an alliance never match.
        airlineFilters
            .childFilters
            .asSequence()
            .filter { name == it.carrier.allianceName }
            .forEach { filter ->
                filter.params = checked
            }
    }

    /**
     * Filters the same low-cost condition as lowCostFilters, so it touches exactly the carriers
     * that group holds.
     */
    override fun checkLowcosters(checked: Boolean) {
        airlineFilters
            .childFilters
            .asSequence()
            .filter { carrierFilter ->
                carrierFilter.carrier.isLowcost
            }
            .forEach { carrierFilter ->
                carrierFilter.params = checked
            }
    }

    /**
     * For example, if nothing was enabled when the picker opened, there is no snapshot and every
     * filter is reset. Otherwise the enabled set from opening time comes back.
     */
    override fun revertChangedFilters() {
        snapshot
            ?.let { allFilters.restoreStateFromSnapshot(it) }
            ?: allFilters.reset()
    }
}
