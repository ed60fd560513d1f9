/*
 * Builds the list adapter for one segment's filter screen by registering a delegate for each kind
 * of filters list item it can show. For each item the delegate manager picks a delegate whose
 * isForViewType accepts it, so an item type with no delegate registered here cannot be shown. Only
 * the departure time and airports delegates need the callback, which this adapter passes to them
 * unchanged.
 */
package cyvatix.flights.search.filters.presentation.segment.details

import cyvatix.flights.search.filters.presentation.FiltersListItem
import cyvatix.flights.search.filters.presentation.airports.AirportsFilterDelegate
import cyvatix.flights.search.filters.presentation.arrivaltime.ArrivalTimeFilterDelegate
import cyvatix.flights.search.filters.presentation.common.CheckedFilterDelegate
import cyvatix.flights.search.filters.presentation.common.FiltersSectionDividerDelegate
import cyvatix.flights.search.filters.presentation.common.FiltersSectionHeaderDelegate
import cyvatix.flights.search.filters.presentation.departuretime.DepartureTimeFilterDelegate
import cyvatix.flights.search.filters.presentation.departuretime.DepartureTimeFilterView
import cyvatix.flights.search.filters.presentation.duration.DurationFilterDelegate
import cyvatix.flights.search.filters.presentation.overnight.OvernightFilterDelegate
import cyvatix.flights.search.filters.presentation.popular.PopularFiltersDelegate
import cyvatix.flights.search.filters.presentation.sameairports.SameAirportsFiltersDelegate
import cyvatix.flights.search.filters.presentation.stopoverdelay.StopOversDelayFilterDelegate
import cyvatix.flights.search.filters.presentation.stopoversize.StopOversCountFilterDelegate
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter

class SegmentFiltersAdapter(
    callback: Callback,
) : ListDelegationAdapter<List<FiltersListItem>>() {

    init {
        // Each delegate is registered under its own view type in the order it is added, and the
        // list itself is supplied later through the adapter's items.
        delegatesManager
            .addDelegate(PopularFiltersDelegate())
            .addDelegate(FiltersSectionHeaderDelegate())
            .addDelegate(FiltersSectionDividerDelegate())
            .addDelegate(StopOversCountFilterDelegate())
            .addDelegate(StopOversDelayFilterDelegate())
            .addDelegate(OvernightFilterDelegate())
            .addDelegate(DepartureTimeFilterDelegate(callback))
            .addDelegate(ArrivalTimeFilterDelegate())
            .addDelegate(DurationFilterDelegate())
            .addDelegate(CheckedFilterDelegate())
            .addDelegate(SameAirportsFiltersDelegate())
            .addDelegate(AirportsFilterDelegate(callback))
    }

    /**
     * Merges both listener interfaces so that a single object, such as the presenter, can serve
     * the two delegates that take it.
     */
    interface Callback : AirportsFilterDelegate.Callback, DepartureTimeFilterView.Listener
}
