/*
 * Connects the shared chain filter group to the multi-choice filter UI. toggleItem and
 * resetFilters change the child filters directly. viewModel recombines filter state, the current
 * search and the latest filtered hotel count whenever any of them emits, and rebuilds the item
 * list from the filters each time. Nothing is emitted until all three sources have produced a
 * value.
 */
package com.calbelor.ui.screen.filters.chain

import cyvatix.common.filters.base.Filter
import cyvatix.common.filters.base.FilterGroup

import com.calbelor.core.filters.Filters
import com.calbelor.sdk.SearchRepository
import com.calbelor.sdk.model.Search
import com.calbelor.ui.screen.filters.FiltersInteractor
import com.calbelor.ui.screen.filters.FiltersViewModel
import com.calbelor.ui.screen.filters.widget.multichoice.MultiChoiceFilterModel
import com.ixdelia.utils.resources.StringProvider

import io.reactivex.Observable
import io.reactivex.functions.Function3

import ru.cyvatix.core.R

class ChainsFilterInteractor(
    filters: Filters,
    searchRepository: SearchRepository,
    filtersInteractor: FiltersInteractor,
    private val strings: StringProvider
) : ChainsFilterContract.Interactor {

    private val chainFilters = filters.chainFilters

    override fun toggleItem(item: MultiChoiceFilterModel.Item) {
        // The select-all key sets every child filter to the item's checked value. Any other key
        // updates only the first child whose chain matches, and a key with no match is ignored.
        if (item.key == SELECT_ALL_KEY) {
            chainFilters.childFilters.forEach { it.isEnabled = item.checked }
        } else {
            chainFilters.childFilters.firstOrNull {
                it.chain == item.key
            }?.isEnabled = item.checked
        }
    }

    override fun resetFilters() {
        chainFilters.reset()
    }

    override val viewModel: Observable<MultiChoiceFilterModel> = Observable.combineLatest(
        chainFilters.observe(),
        searchRepository.searchStream,
        filtersInteractor.viewModel()
            .ofType(FiltersViewModel.FiltersResult.FilteredHotelsCount::class.java),
        Function3 { chainFilterGroup: FilterGroup<*, *>, search: Search, filtersResult: FiltersViewModel.FiltersResult.FilteredHotelsCount ->
            if (search !is Search.Results || chainFilterGroup.state != Filter.State.AVAILABLE) {
                MultiChoiceFilterModel.NotInitialized(search is Search.Results && !search.isFinal)
            } else {
                MultiChoiceFilterModel.Initialized(filtersResult, itemsList)
            }
        }
    )

    /**
     * Built again on every read. The order is a Group, the select-all item, a Group, the named
     * chains in filter order, then a Group and item pair for each unnamed chain. Example: chains
     * A, B and one unnamed give Group, SelectAll, Group, A, B, Group, Unknown.
     */
    private val itemsList: List<MultiChoiceFilterModel.BaseItem>
        get() {
            val groupedItems = mutableListOf<MultiChoiceFilterModel.BaseItem>()
            val unknownItems = mutableListOf<MultiChoiceFilterModel.BaseItem>()
            chainFilters.childFilters.forEach { filter ->
                if (filter.chain.isNotEmpty()) {
                    groupedItems.add(
                        MultiChoiceFilterModel.Item(
                            key = filter.chain,
                            text = filter.chain,
                            checked = filter.isEnabled
                        )
                    )
                } else {
                    // Each unnamed chain gets its own separator and keeps its empty string as its
                    // key, so toggleItem matches it by that empty key.
                    unknownItems.add(MultiChoiceFilterModel.Group)
                    unknownItems.add(
                        MultiChoiceFilterModel.Item(
                            key = filter.chain,
                            text = strings.getString(R.string.hl_chain_unknown),
                            checked = filter.isEnabled
                        )
                    )
                }
            }
            groupedItems.addAll(unknownItems)
            groupedItems.add(
                0,
                MultiChoiceFilterModel.Group
            )
            groupedItems.add(
                0,
                MultiChoiceFilterModel.Item(
                    key = SELECT_ALL_KEY,
                    text = strings.getString(R.string.hl_select_all),
                    checked = groupedItems.count {
                        it is MultiChoiceFilterModel.Item && it.checked
                    } == groupedItems.count { it is MultiChoiceFilterModel.Item }
                )
            )
            groupedItems.add(
                0,
                MultiChoiceFilterModel.Group
            )
            return groupedItems
        }

    private companion object {
        const val SELECT_ALL_KEY = "key_select_all"
    }
}
