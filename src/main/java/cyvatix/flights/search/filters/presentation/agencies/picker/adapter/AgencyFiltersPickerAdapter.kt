/*
 * Builds the agency picker list from three row delegates: a select-all row that reports to the
 * callback, agency filter rows, and section dividers.
 */
package cyvatix.flights.search.filters.presentation.agencies.picker.adapter

import cyvatix.flights.search.filters.presentation.FiltersListItem
import cyvatix.flights.search.filters.presentation.common.FiltersSectionDividerDelegate
import cyvatix.flights.search.filters.presentation.common.SelectAllItemsDelegate
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter

class AgencyFiltersPickerAdapter(callback: Callback) : ListDelegationAdapter<List<FiltersListItem>>() {
    init {
        delegatesManager.apply {
            addDelegate(SelectAllItemsDelegate(callback))
            addDelegate(AgencyFilterDelegate())
            addDelegate(FiltersSectionDividerDelegate())
        }
    }

    /**
     * Adds nothing to the select-all delegate's callback, and it is passed only to that delegate.
     */
    interface Callback : SelectAllItemsDelegate.Callback
}
