/*
 * Builds the picker list adapter from five delegates, one for each kind of list item. The items
 * come from the list that the interactor emits.
 */
package cyvatix.flights.search.filters.presentation.airlines.picker.adapter

import cyvatix.flights.search.filters.presentation.FiltersListItem
import cyvatix.flights.search.filters.presentation.common.FiltersSectionHeaderDelegate
import cyvatix.flights.search.filters.presentation.common.SelectAllItemsDelegate
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter

class AirlinePickerAdapter(callback: Callback) : ListDelegationAdapter<List<FiltersListItem>>() {

    /**
     * Combines the three listener types, so a single object handles select all, low-cost and
     * alliance toggles.
     */
    interface Callback :
        SelectAllItemsDelegate.Callback,
        SelectLowcostersDelegate.Callback,
        AllianceFilterDelegate.Listener

    init {
        delegatesManager.run {
            addDelegate(FiltersSectionHeaderDelegate())
            // Airline rows and headers take no callback, because each airline row toggles its own
            // filter directly.
            addDelegate(AirlineFilterDelegate())
            addDelegate(AllianceFilterDelegate(callback))
            addDelegate(SelectAllItemsDelegate(callback))
            addDelegate(SelectLowcostersDelegate(callback))
        }
    }
}
