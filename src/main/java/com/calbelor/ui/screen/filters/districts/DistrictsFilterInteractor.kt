/*
 * Builds the multi-choice list for the district filters and writes user choices back to them. The
 * viewModel stream rebuilds the list whenever the district filter group, the search stream or the
 * filtered hotel count emits. Each item's checked flag comes from its child filter's isEnabled.
 * toggleItem and resetFilters change the same districtFilters that viewModel observes.
 */
package com.calbelor.ui.screen.filters.districts

import cyvatix.common.filters.base.Filter
import com.calbelor.core.filters.Filters
import com.calbelor.sdk.SearchRepository
import com.calbelor.sdk.model.Search
import com.calbelor.ui.screen.filters.FiltersInteractor
import com.calbelor.ui.screen.filters.FiltersViewModel
import com.calbelor.ui.screen.filters.districts.DistrictsFilterContract.Companion.SELECT_ALL_FILTER_KEY
import com.calbelor.ui.screen.filters.widget.multichoice.MultiChoiceFilterModel
import com.calbelor.ui.screen.filters.widget.multichoice.MultiChoiceFilterModel.Group
import com.calbelor.ui.screen.filters.widget.multichoice.MultiChoiceFilterModel.Item
import com.ixdelia.utils.resources.StringProvider
import io.reactivex.Observable
import io.reactivex.functions.Function3
import ru.cyvatix.core.R

internal class DistrictsFilterInteractor(
    filters: Filters,
    searchRepository: SearchRepository,
    filtersInteractor: FiltersInteractor,
    private val strings: StringProvider
) : DistrictsFilterContract.Interactor {

    private val districtFilters = filters.districtFilters

    /**
     * combineLatest waits until all three sources have emitted once, and ofType lets only
     * FilteredHotelsCount results from the shared filters view model through.
     */
    override val viewModel: Observable<MultiChoiceFilterModel> =
        Observable.combineLatest(
            districtFilters.observe(),
            searchRepository.searchStream,
            filtersInteractor.viewModel().ofType(FiltersViewModel.FiltersResult.FilteredHotelsCount::class.java),
            Function3 { group, search, filteredHotelsCount ->
                if (search is Search.Results && group.state == Filter.State.AVAILABLE) {
                    // Known districts are sorted by name, then stably by path depth, so each depth
                    // group stays in alphabetical order. For example, paths "1.2" and "1.3.4" fall
                    // into groups of depth 2 and 3, and each group starts with a Group header.
                    districtFilters.childFilters
                        .filter { it.district.id != -1 }
                        .sortedBy { it.district.name }.sortedBy { pathWeight(it.district.path) }
                        .asSequence()
                        .groupBy { pathWeight(it.district.path) }
                        .flatMap { (_, filters) ->
                            mutableListOf<MultiChoiceFilterModel.BaseItem>(Group).apply {
                                addAll(
                                    filters.map {
                                        Item(
                                            key = it.district.id.toString(),
                                            text = it.district.name,
                                            checked = it.isEnabled
                                        )
                                    }
                                )
                            }
                        }
                        .toMutableList()
                        .apply {
                            // The district with id -1 stands for an unknown district and goes last
                            val unknownDistrict = districtFilters.childFilters
                                .find { it.district.id == -1 }
                            if (unknownDistrict != null) {
                                add(Group)
                                add(
                                    Item(
                                        key = unknownDistrict.district.id.toString(),
                                        text = strings.getString(R.string.hl_district_unknown),
                                        checked = unknownDistrict.isEnabled
                                    )
                                )
                            }
                            // Select all goes first and is checked only when every Item already in
                            // the list is checked, including the unknown district. With no items,
                            // both counts are zero and it shows as checked.
                            add(
                                index = 0,
                                element = Item(
                                    key = SELECT_ALL_FILTER_KEY,
                                    text = strings.getString(R.string.hl_select_all),
                                    checked = count { it is Item && it.checked } ==
                                            count { it is Item }
                                )
                            )
                            // Final order is Group, select all, each depth group with its header,
                            // then the unknown district with its own header.
                            add(0, Group)
                        }
                        .let {
                            MultiChoiceFilterModel.Initialized(
                                filteredHotelsCount = filteredHotelsCount,
                                items = it
                            )
                        }
                } else {
                    // Loading shows only while results exist but are not final. If there are no
                    // results, or the filter group is not available, the placeholder is shown
                    // without loading.
                    MultiChoiceFilterModel.NotInitialized(
                        isLoading = search is Search.Results && !search.isFinal
                    )
                }
            }
        )

    override fun resetFilters() = districtFilters.reset()

    override fun toggleItem(item: MultiChoiceFilterModel.Item) {
        // Select all sets every child filter to the item's checked state, including the unknown
        // district. Any other key must parse as an Int that matches a district id, or toInt or
        // getValue throws. If ids repeat, associateBy keeps the last one in name order.
        when (item.key) {
            SELECT_ALL_FILTER_KEY ->
                districtFilters.childFilters.forEach { it.isEnabled = item.checked }
            else ->
                districtFilters.childFilters
                    .sortedBy { it.district.name }
                    .associateBy { it.district.id }
                    .getValue(item.key.toInt())
                    .isEnabled = item.checked
        }
    }

    // Depth of a district in its dot-separated path
    fun pathWeight(path: String) = path.split('.').size
}
