/*
 * Builds room amenity filter view models and applies the user's toggles to the filters. viewModel
 * pairs the latest filter group with the latest search. When results exist and the group is
 * available, it lists the available filters. Otherwise it lists a fixed set of unchecked titles.
 * Items and toggleItem refer to a filter by the same integer key, which amenityFilterMap derives
 * from the filter's concrete type. So a key string the view sends back resolves to the filter it
 * came from.
 */
package com.calbelor.ui.screen.filters.amenities.room

import cyvatix.common.filters.base.Filter

import com.calbelor.core.filters.Filters
import com.calbelor.core.filters.filter.AirConditioningFilter
import com.calbelor.core.filters.filter.DoubleBedFilter
import com.calbelor.core.filters.filter.HairdryerFilter
import com.calbelor.core.filters.filter.PrivateBathroomFilter
import com.calbelor.core.filters.filter.PrivatePoolFilter
import com.calbelor.core.filters.filter.RoomAmenityFilter
import com.calbelor.core.filters.filter.SafeFilter
import com.calbelor.core.filters.filter.SmokingAllowedFilter
import com.calbelor.core.filters.filter.TvFilter
import com.calbelor.core.filters.filter.TwinBedsFilter
import com.calbelor.core.filters.filter.ViewFilter
import com.calbelor.core.filters.filter.WiFiFilter
import com.calbelor.sdk.SearchRepository
import com.calbelor.sdk.model.Search
import com.ixdelia.utils.resources.StringProvider

import io.reactivex.Observable
import io.reactivex.functions.BiFunction

import ru.cyvatix.core.R

internal class RoomAmenitiesFilterInteractor(
    filters: Filters,
    stringProvider: StringProvider,
    private val searchRepository: SearchRepository,
) : RoomAmenitiesFilterContract.Interactor {

    private val roomAmenityFilters = filters.roomAmenityFilters

    /**
     * These titles use the keys that amenityFilterMap assigns. createEnabledFilters reads them
     * with getValue, so every key it can produce needs an entry here, or the mapping throws.
     */
    private val titles = mapOf(
        PRIVATE_BATHROOM to stringProvider.getString(R.string.hl_filter_private_bathroom),
        BED_TYPE_DOUBLE to stringProvider.getString(R.string.hl_filter_bed_type_double),
        BED_TYPE_TWIN to stringProvider.getString(R.string.hl_filter_bed_type_twin),
        PRIVATE_POOL to stringProvider.getString(R.string.hl_filter_private_pool),
        WIFI to stringProvider.getString(R.string.hl_hotel_room_option_wifi),
        CONDITION to stringProvider.getString(R.string.hl_filter_condition),
        HAIRDRYER to stringProvider.getString(R.string.hl_filter_hairdyer),
        TV to stringProvider.getString(R.string.hl_filter_tv),
        VIEW to stringProvider.getString(R.string.hl_filter_view),
        SAFE to stringProvider.getString(R.string.hl_filter_safe),
        SMOKING to stringProvider.getString(R.string.hl_filter_smoking),
    )

    override fun viewModel(): Observable<RoomAmenitiesFilterViewModel> {
        return Observable.combineLatest(
            roomAmenityFilters.observe(),
            searchRepository.searchStream,
            BiFunction { group, search ->
                if (search is Search.Results && group.state == Filter.State.AVAILABLE) {
                    val items = createEnabledFilters()
                    RoomAmenitiesFilterViewModel(items, RoomAmenitiesFilterViewModel.State.ENABLED)
                } else {
                    val items = createDisabledFilters()
                    // Final Results with an unavailable group also end up DISABLED.
                    val state = if (search is Search.Results && !search.isFinal) {
                        RoomAmenitiesFilterViewModel.State.LOADING
                    } else {
                        RoomAmenitiesFilterViewModel.State.DISABLED
                    }
                    RoomAmenitiesFilterViewModel(items, state)
                }
            },
        )
    }

    /**
     * id must be a key string from createEnabledFilters. toInt throws on non-numeric text, and
     * getValue throws if that filter is no longer among the available ones.
     */
    override fun toggleItem(id: String) {
        amenityFilterMap(roomAmenityFilters.availableFilters())
            .toSortedMap()
            .getValue(id.toInt())
            .toggle()
    }

    /**
     * The list is sorted by key, so items follow the companion constants in ascending order
     * whatever order availableFilters returns. Checked mirrors each filter's isEnabled.
     */
    private fun createEnabledFilters(): List<RoomAmenitiesFilterViewModel.Item> {
        return amenityFilterMap(roomAmenityFilters.availableFilters())
            .toSortedMap()
            .map { (key, value) ->
                RoomAmenitiesFilterViewModel.Item(
                    key = key.toString(),
                    title = titles.getValue(key),
                    checked = value.isEnabled,
                )
            }
    }

    // Bed type options are not listed while the filters are unavailable
    private fun createDisabledFilters(): List<RoomAmenitiesFilterViewModel.Item> {
        // mapOf keeps insertion order, and it was filled in ascending key order. So this list has
        // the enabled list's order, minus the two bed types.
        return titles
            .filterKeys { it != BED_TYPE_DOUBLE && it != BED_TYPE_TWIN }
            .map { (key, value) ->
                RoomAmenitiesFilterViewModel.Item(
                    key = key.toString(),
                    title = value,
                    checked = false,
                )
            }
    }

    private fun amenityFilterMap(list: List<RoomAmenityFilter>): Map<Int, RoomAmenityFilter> {
        // LinkedHashMap keeps insertion order. If two filters map to the same key, the later one
        // replaces the earlier one.
        val filters: MutableMap<Int, RoomAmenityFilter> = LinkedHashMap()
        for (filter in list) {
            // The when has no else branch, so the compiler requires these branches to cover every
            // RoomAmenityFilter subtype. A new subtype needs a key here and a title above.
            val key = when (filter) {
                is AirConditioningFilter -> CONDITION
                is HairdryerFilter -> HAIRDRYER
                is PrivateBathroomFilter -> PRIVATE_BATHROOM
                is DoubleBedFilter -> BED_TYPE_DOUBLE
                is TwinBedsFilter -> BED_TYPE_TWIN
                is PrivatePoolFilter -> PRIVATE_POOL
                is SafeFilter -> SAFE
                is SmokingAllowedFilter -> SMOKING
                is TvFilter -> TV
                is ViewFilter -> VIEW
                is WiFiFilter -> WIFI
            }
            filters[key] = filter
        }
        return filters
    }

    /**
     * Keys 0 to 10 serve as item ids and as the sort order. Changing a value reorders the items
     * and changes the ids the view sends back.
     */
    companion object {
        private const val PRIVATE_BATHROOM = 0
        private const val BED_TYPE_DOUBLE = 1
        private const val BED_TYPE_TWIN = 2
        private const val PRIVATE_POOL = 3
        private const val WIFI = 4
        private const val CONDITION = 5
        private const val HAIRDRYER = 6
        private const val TV = 7
        private const val VIEW = 8
        private const val SAFE = 9
        private const val SMOKING = 10
    }
}
