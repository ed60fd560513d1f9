/*
 * Builds the property-type filter model and applies the user's toggles to filter objects taken
 * from Filters. viewModel combines the search stream, the live and final property-type filter
 * groups, and the dormitory and sold-out filters, and rebuilds the whole model whenever any of
 * them emits. The toggle methods change those same filters, and each change comes back through
 * their streams as the next model. Apart from the filter references, the class keeps only fixed
 * labels and icons keyed by the four type constants.
 */
package com.calbelor.ui.screen.filters.properties

import cyvatix.common.filters.base.Filter
import cyvatix.common.filters.serialization.base.SerializableFilterWithoutParams
import com.calbelor.core.filters.Filters
import com.calbelor.core.filters.filter.PropertyTypeFinalFilter
import com.calbelor.core.filters.filter.PropertyTypeLiveFilter
import com.calbelor.sdk.SearchRepository
import com.calbelor.sdk.model.Search
import com.calbelor.ui.screen.filters.widget.toggle.ToggleItemModel
import com.ixdelia.utils.resources.StringProvider
import io.reactivex.Observable
import ru.cyvatix.core.R
import java.util.SortedMap

internal class PropertyTypesFilterInteractor(
    filters: Filters,
    strings: StringProvider,
    private val searchRepository: SearchRepository
) : PropertyTypesFilterContract.Interactor {

    private val propertyTypeLiveFilters = filters.propertyTypeLiveFilters
    private val propertyTypeFinalFilters = filters.propertyTypeFinalFilters

    private val notDormitoryFilter = filters.notDormitoryFilter
    private val notSoldOutFilter = filters.notSoldOutFilter

    private val titles = mapOf(
        HOTEL to strings.getString(R.string.hl_filter_hotels),
        HOSTEL to strings.getString(R.string.hl_filter_hostels),
        APARTMENT to strings.getString(R.string.hl_filter_apartments),
        VILLA to strings.getString(R.string.hl_filter_villas)
    )

    private val icons = mapOf(
        HOTEL to R.drawable.hl_ic_property_type_hotel,
        HOSTEL to R.drawable.hl_ic_property_type_hostel,
        APARTMENT to R.drawable.hl_ic_property_type_apartment,
        VILLA to R.drawable.hl_ic_property_type_villa
    )

    // Property types that stay enabled while the search is still running
    private val liveEnabledPropertyTypes = setOf(HOTEL, HOSTEL, APARTMENT)

    override fun viewModel(): Observable<PropertyTypesFilterViewModel> {
        // combineLatest emits only after each of the five sources has emitted at least once. The
        // last two values are discarded and serve only as triggers, because the model reads
        // isEnabled from the two filters directly.
        return Observable.combineLatest(
            searchRepository.searchStream,
            propertyTypeLiveFilters.observe(),
            propertyTypeFinalFilters.observe(),
            notDormitoryFilter.stream,
            notSoldOutFilter.stream
        ) { search, liveState, finalState, _, _ ->
            val disabled = ToggleItemModel.ToggleState.DISABLED
            val loading = ToggleItemModel.ToggleState.LOADING
            val enabled = ToggleItemModel.ToggleState.ENABLED
            // While neither filter group is initialized, all four types from titles are listed
            // unchecked and disabled, in the map's insertion order.
            if (liveState.state == Filter.State.NOT_INITIALIZED && finalState.state == Filter.State.NOT_INITIALIZED) {
                PropertyTypesFilterViewModel(
                    propertyTypes = titles
                        .map { (type, title) ->
                            PropertyTypesFilterViewModel.PropertyType(
                                key = type.toString(),
                                title = title,
                                icon = icons.getValue(type),
                                checked = false,
                                state = disabled
                            )
                        },
                    excludeDormitories = notDormitoryFilter.isEnabled,
                    excludeSoldOutProperties = notSoldOutFilter.isEnabled,
                    excludePropertiesState = when {
                        // Before the filters exist, the exclude toggles show loading only while
                        // non-final results are arriving; otherwise they are disabled.
                        search is Search.Results && !search.isFinal -> loading
                        else -> disabled
                    }
                )
            } else {
                // Once either group is initialized, rows come from the existing filters in key
                // order. A type with no filter in either group gets no row.
                PropertyTypesFilterViewModel(
                    propertyTypes = propertyTypeFiltersByKey()
                        .map { (type, filter) ->
                            PropertyTypesFilterViewModel.PropertyType(
                                key = type.toString(),
                                title = titles.getValue(type),
                                icon = icons.getValue(type),
                                checked = filter.isEnabled,
                                state = when (search) {
                                    is Search.Results ->
                                        when {
                                            // For example, with non-final results HOTEL (0) is
                                            // enabled while VILLA (3) shows loading. Once results
                                            // are final every row is enabled, and without results
                                            // every row is disabled.
                                            search.isFinal || type in liveEnabledPropertyTypes -> enabled
                                            else -> loading
                                        }
                                    else -> disabled
                                }
                            )
                        },
                    excludeDormitories = notDormitoryFilter.isEnabled,
                    excludeSoldOutProperties = notSoldOutFilter.isEnabled,
                    excludePropertiesState = when (search) {
                        is Search.Results -> {
                            when {
                                search.isFinal -> enabled
                                else -> loading
                            }
                        }
                        else -> disabled
                    }
                )
            }
        }
    }

    override fun toggleExcludeDormitories(exclude: Boolean) {
        notDormitoryFilter.setParams(exclude)
    }

    override fun toggleExcludeSoldOutProperties(exclude: Boolean) {
        notSoldOutFilter.setParams(exclude)
    }

    /**
     * The key is the string the model built from the type constant, parsed back to an Int. A
     * non-numeric key throws NumberFormatException, and a key with no filter throws
     * NoSuchElementException from getValue. The map is rebuilt on each call, so the toggle reaches
     * whichever filter currently represents that type.
     */
    override fun togglePropertyType(key: String) {
        propertyTypeFiltersByKey()
            .getValue(key.toInt())
            .toggle()
    }

    /**
     * Maps the child filters of both groups to their type constants. Final filters come first in
     * the sequence, and associateBy keeps the last match, so a live filter replaces the final one
     * for the same type. Children that are not SerializableFilterWithoutParams are dropped, while
     * an unexpected subclass throws IllegalArgumentException. The sorted map orders the entries
     * from HOTEL to VILLA.
     */
    private fun propertyTypeFiltersByKey(): SortedMap<Int, SerializableFilterWithoutParams<*>> {
        return (propertyTypeFinalFilters.childFilters.asSequence()
            .filterIsInstance<SerializableFilterWithoutParams<*>>() +
            propertyTypeLiveFilters.childFilters.asSequence()
                .filterIsInstance<SerializableFilterWithoutParams<*>>())
            .associateBy { filter ->
                when (filter) {
                    is PropertyTypeLiveFilter.HotelFilter,
                    is PropertyTypeFinalFilter.HotelFilter ->
                        HOTEL
                    is PropertyTypeLiveFilter.HostelFilter,
                    is PropertyTypeFinalFilter.HostelFilter ->
                        HOSTEL
                    is PropertyTypeLiveFilter.ApartmentFilter,
                    is PropertyTypeFinalFilter.ApartmentFilter ->
                        APARTMENT
                    is PropertyTypeLiveFilter.VillaFilter,
                    is PropertyTypeFinalFilter.VillaFilter ->
                        VILLA
                    else ->
                        throw IllegalArgumentException("Invalid property type filter $filter")
                }
            }
            .toSortedMap()
    }

    /**
     * These constants serve as the row keys (through toString), as the keys of titles and icons,
     * and as the sort order of rows.
     */
    private companion object {
        const val HOTEL = 0
        const val HOSTEL = 1
        const val APARTMENT = 2
        const val VILLA = 3
    }
}
