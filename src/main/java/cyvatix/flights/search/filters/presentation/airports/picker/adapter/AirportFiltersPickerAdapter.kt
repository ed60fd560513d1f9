/*
 * Lists the airport picker rows by handing each item type to its own delegate: section headers,
 * airport rows and the select-all row. The callback reaches only the select-all delegate.
 */
package cyvatix.flights.search.filters.presentation.airports.picker.adapter

import cyvatix.flights.search.filters.presentation.FiltersListItem
import cyvatix.flights.search.filters.presentation.common.FiltersSectionHeaderDelegate
import cyvatix.flights.search.filters.presentation.common.SelectAllItemsDelegate
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter

class AirportFiltersPickerAdapter(callback: Callback) :
    ListDelegationAdapter<List<FiltersListItem>>() {

    init {
        delegatesManager.apply {
            addDelegate(FiltersSectionHeaderDelegate())
            addDelegate(AirportFilterDelegate())
            addDelegate(SelectAllItemsDelegate(callback))
        }
    }

    /**
     * Hosts implement this to supply the select-all delegate's callback.
     */
    interface Callback : SelectAllItemsDelegate.Callback
}
