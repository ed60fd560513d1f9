/*
 * Builds the agency multi-choice model and writes the user's choices back into the agency filters.
 * The model combines the agency filter group, the search stream and the filtered hotel count.
 * Gate-name children become items keyed by name, optionally followed by the official-website item,
 * and a Select all item is put in front. toggleItem and resetFilters only change filter state,
 * routing on the item key.
 */
package com.calbelor.ui.screen.filters.agencies

import cyvatix.common.filters.base.Filter
import com.calbelor.core.filters.Filters
import com.calbelor.core.filters.filter.GateNameFilter
import com.calbelor.core.filters.filter.OfficialHotelWebsiteAgencyFilter
import com.calbelor.sdk.SearchRepository
import com.calbelor.sdk.model.Search
import com.calbelor.ui.screen.filters.FiltersInteractor
import com.calbelor.ui.screen.filters.FiltersViewModel
import com.calbelor.ui.screen.filters.widget.multichoice.MultiChoiceFilterModel
import com.ixdelia.utils.resources.StringProvider
import io.reactivex.Observable
import ru.cyvatix.core.R

class AgenciesFilterInteractor(
    filters: Filters,
    searchRepository: SearchRepository,
    filtersInteractor: FiltersInteractor,
    private val strings: StringProvider,
) : AgenciesFilterContract.Interactor {
    private val agencyFilters = filters.agencyFilters

    /**
     * combineLatest waits until all three sources have emitted once, then rebuilds the whole model
     * on each later emission. ofType drops FiltersNotAvailable, so only hotel counts arrive.
     */
    override val viewModel: Observable<MultiChoiceFilterModel> =
        Observable.combineLatest(
            agencyFilters.observe(),
            searchRepository.getSearchStream(),
            filtersInteractor.viewModel().ofType(FiltersViewModel.FiltersResult.FilteredHotelsCount::class.java),
            { agenciesFilter, search, hotelsCount ->
                if (search is Search.Results && agenciesFilter.state == Filter.State.AVAILABLE) {
                    // Each gate name is both the key and the label, which is how toggleItem later
                    // finds the matching filter.
                    val listItems = agencyFilters.childFilters
                        .filterIsInstance<GateNameFilter>()
                        .map {
                            MultiChoiceFilterModel.Item(
                                key = it.name,
                                text = it.name,
                                checked = it.isEnabled
                            )
                        }
                        .toMutableList<MultiChoiceFilterModel.BaseItem>()

                    // first throws NoSuchElementException if there is no official-website child.
                    // The item, after a Group separator, is shown only while that child is
                    // AVAILABLE.
                    if (agencyFilters.childFilters.first { it is OfficialHotelWebsiteAgencyFilter }.state == Filter.State.AVAILABLE) {
                        listItems.add(MultiChoiceFilterModel.Group)
                        listItems.add(
                            MultiChoiceFilterModel.Item(
                                key = OFFICIAL_HOTEL_WEBSITE_KEY,
                                text = strings.getString(R.string.hl_official_hotel_websites),
                                checked = agencyFilters.childFilters.first { it is OfficialHotelWebsiteAgencyFilter }.isEnabled
                            )
                        )
                    }

                    // The three inserts at index 0 give the order Group, Select all, Group, then
                    // the gate items. Select all is computed before it is inserted, so it counts
                    // only gate and official items. With gate A checked and B unchecked the count
                    // is 1 of 2, so it is unchecked. With no items, 0 equals 0, so it is checked.
                    listItems.add(0, MultiChoiceFilterModel.Group)
                    listItems.add(
                        index = 0,
                        element = MultiChoiceFilterModel.Item(
                            key = SELECT_ALL_KEY,
                            text = strings.getString(R.string.hl_select_all),
                            // "Select all" is checked only when every item is checked
                            checked = listItems.count { it is MultiChoiceFilterModel.Item && it.checked } ==
                                    listItems.count { it is MultiChoiceFilterModel.Item }
                        )
                    )
                    listItems.add(0, MultiChoiceFilterModel.Group)

                    MultiChoiceFilterModel.Initialized(
                        filteredHotelsCount = hotelsCount,
                        items = listItems
                    )
                } else {
                    // isLoading is true only for results that are not yet final; any other search
                    // state gives false.
                    MultiChoiceFilterModel.NotInitialized(
                        isLoading = search is Search.Results && !search.isFinal
                    )
                }
            }
        )

    /**
     * Resets the parent group, then the official child and every gate child.
     */
    override fun resetFilters() {
        agencyFilters.reset()
        agencyFilters.childFilters.first { it is OfficialHotelWebsiteAgencyFilter }.reset()
        agencyFilters.childFilters.filterIsInstance<GateNameFilter>().forEach {
            it.reset()
        }
    }

    override fun toggleItem(item: MultiChoiceFilterModel.Item) {
        // Reserved keys are matched first, so a gate whose name equals one of them would go to
        // that branch.
        when (item.key) {
            OFFICIAL_HOTEL_WEBSITE_KEY -> {
                agencyFilters.childFilters.first { it is OfficialHotelWebsiteAgencyFilter }.isEnabled =
                    item.checked
            }

            SELECT_ALL_KEY -> {
                // Sets every child, including the official-website filter even when it is not
                // AVAILABLE.
                agencyFilters.childFilters.forEach {
                    it.isEnabled = item.checked
                }
            }

            else -> {
                // Throws NoSuchElementException if no gate filter has the item's name.
                val agencyFilter =
                    agencyFilters.childFilters.filterIsInstance<GateNameFilter>().first { it.name == item.key }
                agencyFilter.isEnabled = item.checked
            }
        }
    }

    companion object {
        private const val SELECT_ALL_KEY = "key_select_all"
        private const val OFFICIAL_HOTEL_WEBSITE_KEY = "official_hotel_website"
    }
}
