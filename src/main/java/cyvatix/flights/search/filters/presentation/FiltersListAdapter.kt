/*
 * Builds the RecyclerView adapter of the filters screen, with one adapter delegate per kind of
 * FiltersListItem. These range from the previous-filters offer, section dividers, headers and
 * notes to each filter's row and the sorting picker. For every item, the delegates manager asks
 * the registered delegates in turn and uses the first one that accepts it. Delegates that report
 * user actions all share the single Callback passed in.
 */
package cyvatix.flights.search.filters.presentation

import cyvatix.flights.search.filters.presentation.agencies.AgenciesFilterDelegate
import cyvatix.flights.search.filters.presentation.aircrafts.AircraftsFilterDelegate
import cyvatix.flights.search.filters.presentation.airlines.AirlinesFilterDelegate
import cyvatix.flights.search.filters.presentation.airports.AirportsFilterDelegate
import cyvatix.flights.search.filters.presentation.arrivaltime.ArrivalTimeFilterDelegate
import cyvatix.flights.search.filters.presentation.common.CheckedFilterDelegate
import cyvatix.flights.search.filters.presentation.common.FiltersNoteDelegate
import cyvatix.flights.search.filters.presentation.common.FiltersSectionDividerDelegate
import cyvatix.flights.search.filters.presentation.common.FiltersSectionHeaderDelegate
import cyvatix.flights.search.filters.presentation.departuretime.DepartureTimeFilterDelegate
import cyvatix.flights.search.filters.presentation.departuretime.DepartureTimeFilterView
import cyvatix.flights.search.filters.presentation.duration.DurationFilterDelegate
import cyvatix.flights.search.filters.presentation.overnight.OvernightFilterDelegate
import cyvatix.flights.search.filters.presentation.popular.PopularFiltersDelegate
import cyvatix.flights.search.filters.presentation.prevfilters.ApplyPrevFiltersDelegate
import cyvatix.flights.search.filters.presentation.price.PriceFilterDelegate
import cyvatix.flights.search.filters.presentation.sameairports.SameAirportsFiltersDelegate
import cyvatix.flights.search.filters.presentation.segment.SegmentFiltersDelegate
import cyvatix.flights.search.filters.presentation.sightseeing.SightseeingLayoverFilterDelegate
import cyvatix.flights.search.filters.presentation.sorting.SortingPickerItemDelegate
import cyvatix.flights.search.filters.presentation.stopoverdelay.StopOversDelayFilterDelegate
import cyvatix.flights.search.filters.presentation.stopoversize.StopOversCountFilterDelegate
import cyvatix.flights.search.filters.presentation.travelrestrictions.TravelRestrictionsReliableFilterDelegate
import cyvatix.flights.search.filters.presentation.visastopover.VisaStopoverFilterDelegate

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter

/**
 * Gets whole new lists through setItems. This class only registers delegates and does no diffing
 * itself.
 */
class FiltersListAdapter(callback: Callback) : ListDelegationAdapter<List<FiltersListItem>>() {
    /**
     * One listener implementing every delegate's callback interface, so the screen passes a single
     * object. A new delegate that takes the callback needs its interface added here.
     */
    interface Callback :
        ApplyPrevFiltersDelegate.Callback,
        AgenciesFilterDelegate.Callback,
        AirlinesFilterDelegate.Callback,
        AirportsFilterDelegate.Callback,
        SegmentFiltersDelegate.Callback,
        SortingPickerItemDelegate.Callback,
        DepartureTimeFilterView.Listener,
        AircraftsFilterDelegate.Callback,
        SightseeingLayoverFilterDelegate.Callback,
        TravelRestrictionsReliableFilterDelegate.Callback

    init {
        // Registration order sets each delegate's view-type number. It also decides which delegate
        // wins when two accept the same item, because the manager asks them in this order. An item
        // that no delegate accepts makes the manager throw.
        delegatesManager.run {
            addDelegate(ApplyPrevFiltersDelegate(callback))
            addDelegate(FiltersSectionDividerDelegate())
            addDelegate(FiltersSectionHeaderDelegate())
            addDelegate(FiltersNoteDelegate())
            addDelegate(CheckedFilterDelegate())
            addDelegate(PopularFiltersDelegate())
            addDelegate(StopOversCountFilterDelegate())
            addDelegate(StopOversDelayFilterDelegate())
            addDelegate(OvernightFilterDelegate())
            addDelegate(PriceFilterDelegate())
            addDelegate(DurationFilterDelegate())
            addDelegate(SameAirportsFiltersDelegate())
            // Receives the callback as DepartureTimeFilterView.Listener, the only view listener
            // that Callback extends.
            addDelegate(DepartureTimeFilterDelegate(callback))
            addDelegate(ArrivalTimeFilterDelegate())
            addDelegate(AgenciesFilterDelegate(callback))
            addDelegate(AirlinesFilterDelegate(callback))
            addDelegate(AirportsFilterDelegate(callback))
            addDelegate(SegmentFiltersDelegate(callback))
            addDelegate(SortingPickerItemDelegate(callback))
            addDelegate(AircraftsFilterDelegate(callback))
            addDelegate(SightseeingLayoverFilterDelegate(callback))
            // Delegates built without arguments get no callback from this adapter.
            addDelegate(VisaStopoverFilterDelegate())
            addDelegate(TravelRestrictionsReliableFilterDelegate(callback))
        }

        // Starts with an empty list rather than null, so code that reads items before the first
        // update gets an empty list.
        setItems(emptyList())
    }
}
