/*
 * Defines the closed set of row kinds a filters list can contain. Most kinds wrap one filter
 * object together with the text, icon or count needed to show it. Three filter shapes appear:
 * single filters without parameters, filters with typed parameters (price, duration, time,
 * stopover count), and filter groups. A few kinds carry no filter at all: notes, headers, a
 * divider, a sorting row and a row for previous filters.
 */
package cyvatix.flights.search.filters.presentation

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import cyvatix.common.filters.base.FilterGroup
import cyvatix.common.filters.base.FilterWithParams
import cyvatix.common.filters.base.FilterWithoutParams
import cyvatix.flights.search.engine.model.VehicleType
import cyvatix.flights.search.filters.domain.filters.params.DateTimeFilterParams
import cyvatix.flights.search.filters.domain.filters.params.DurationFilterParams
import cyvatix.flights.search.filters.domain.filters.params.PriceFilterParams
import cyvatix.flights.search.filters.domain.filters.params.StopOversCountFilterParams
import cyvatix.flights.search.filters.domain.filters.params.TimeFilterParams

/**
 * Being sealed, every subclass is known here, so a `when` over an item can be exhaustive; adding a
 * new kind forces each such `when` to handle it.
 */
sealed class FiltersListItem {

    /**
     * The annotations restrict the two Int properties to string and drawable resource ids, so
     * passing any other kind of resource is flagged by lint.
     */
    data class CheckedFilterItem(
        val filter: FilterWithoutParams<*>,
        @StringRes val titleRes: Int,
        @DrawableRes val iconRes: Int,
    ) : FiltersListItem()

    /**
     * Each of the three filters is nullable, so this row may hold any subset of them, and code
     * reading it must handle each one being absent.
     */
    data class PopularFiltersItem(
        val baggageFilter: FilterWithoutParams<*>?,
        val stopOversFilter: FilterWithParams<*, StopOversCountFilterParams>?,
        val uzcardPaymentFilter: FilterWithoutParams<*>?,
    ) : FiltersListItem()

    data class SelectLowcostersItem(val filters: FilterGroup<*, *>) : FiltersListItem()

    data class AirlineFiltersGroupItem(
        val alliancesFilters: FilterGroup<*, *>,
        val airlinesFilters: FilterGroup<*, *>,
    ) : FiltersListItem()

    /**
     * Only the IATA code is required; the display name may be null.
     */
    data class AirlineFilterItem(
        val filter: FilterWithoutParams<*>,
        val iata: String,
        val name: String?,
    ) : FiltersListItem()

    data class AllianceFilterItem(
        val filter: FilterWithoutParams<*>,
        val name: String,
    ) : FiltersListItem()

    data class AircraftFilterItem(
        val filter: FilterWithoutParams<*>,
        val title: String?,
    ) : FiltersListItem()

    data class AircraftFiltersGroupItem(val filter: FilterGroup<*, *>) : FiltersListItem()

    data class AgencyFilterItem(
        val filter: FilterWithoutParams<*>,
        val title: String?,
    ) : FiltersListItem()

    data class AgencyFiltersGroupItem(val filter: FilterGroup<*, *>) : FiltersListItem()

    data class AirportFilterItem(
        val filter: FilterWithoutParams<*>,
        val iata: String,
        val countryName: String,
        val cityName: String,
        val airportName: String,
        val airportType: VehicleType,
    ) : FiltersListItem()

    data class AirportFiltersGroupItem(val filter: FilterGroup<*, *>) : FiltersListItem()

    /**
     * Uses date-time parameters, while the departure row below uses time-only parameters plus a
     * segment number.
     */
    data class ArrivalTimeFilterItem(val filter: FilterWithParams<*, DateTimeFilterParams>) :
        FiltersListItem()

    data class DepartureTimeFilterItem(
        val filter: FilterWithParams<*, TimeFilterParams>,
        val segment: Int,
    ) : FiltersListItem()

    data class DurationFilterItem(val filter: FilterWithParams<*, DurationFilterParams>) :
        FiltersListItem()

    /**
     * Stores the passenger count next to the price parameters for use wherever the price is shown.
     */
    data class PriceFilterItem(
        val filter: FilterWithParams<*, PriceFilterParams>,
        val passengersCount: Int,
    ) : FiltersListItem()

    data class SameAirportsFilterItem(val filter: FilterWithoutParams<*>) : FiltersListItem()

    data class OvernightFilterItem(val filter: FilterWithoutParams<*>) : FiltersListItem()

    data class TravelRestrictionsReliableFilterItem(val filter: FilterWithoutParams<*>) :
        FiltersListItem()

    data class VisaStopoverFilterItem(val filter: FilterWithoutParams<*>) : FiltersListItem()

    data class SightseeingLayoverFilterItem(val filter: FilterWithoutParams<*>) : FiltersListItem()

    data class StopOversDelayFilterItem(val filter: FilterWithParams<*, DurationFilterParams>) :
        FiltersListItem()

    data class StopOversCountFilterItem(
        val filter: FilterWithParams<*, StopOversCountFilterParams>,
    ) : FiltersListItem()

    /**
     * Carries no filter, only an index and a title.
     */
    data class SegmentFiltersItem(val index: Int, val title: String) : FiltersListItem()

    data class SelectAllFiltersItem(val filters: FilterGroup<*, *>) : FiltersListItem()

    data class FilterNote(val title: String?, val body: String?) : FiltersListItem()

    data class FilterSectionHeader(val title: String?) : FiltersListItem()

    /**
     * Data class equality compares the `reset` lambda by reference, so two items built with
     * different lambda instances are never equal.
     */
    data class SortingPickerItem(
        val text: String?,
        val enabled: Boolean,
        val reset: (() -> Unit)?,
    ) : FiltersListItem()

    /**
     * A singleton with no data, so every use refers to the same instance.
     */
    object FiltersSectionDivider : FiltersListItem()

    object ApplyPrevFiltersItem : FiltersListItem()
}
