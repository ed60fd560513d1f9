/*
 * Builds the aircraft picker's list adapter from four delegates: a select-all row, aircraft filter
 * rows, section dividers and notes. The adapter picks the delegate for each item through that
 * delegate's type check.
 */
package cyvatix.flights.search.filters.presentation.aircrafts.picker.adapter

import cyvatix.flights.search.filters.presentation.FiltersListItem
import cyvatix.flights.search.filters.presentation.common.FiltersNoteDelegate
import cyvatix.flights.search.filters.presentation.common.FiltersSectionDividerDelegate
import cyvatix.flights.search.filters.presentation.common.SelectAllItemsDelegate
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter

class AircraftFiltersPickerAdapter(
    callback: Callback
) : ListDelegationAdapter<List<FiltersListItem>>() {

    init {
        delegatesManager.apply {
            addDelegate(SelectAllItemsDelegate(callback))
            addDelegate(AircraftFilterDelegate())
            addDelegate(FiltersSectionDividerDelegate())
            addDelegate(FiltersNoteDelegate())
        }
    }

    /**
     * Callback only passes on the select-all row's callback, so the host gets that row's events
     * through this adapter.
     */
    interface Callback : SelectAllItemsDelegate.Callback
}
