/*
 * Builds the hotel amenities list from the shared hotel amenity filter group and toggles single
 * filters by key. Each filter type is mapped to a fixed index from 0 to 10. That index is the item
 * key handed to the view, the key of the item's title, and the value toggleItem parses back.
 * viewModel recomputes the list whenever the filter group or the search stream emits.
 */
package com.calbelor.ui.screen.filters.amenities.hotel

import cyvatix.common.filters.base.Filter

import com.calbelor.core.filters.Filters
import com.calbelor.core.filters.filter.AccessibilityFilter
import com.calbelor.core.filters.filter.ChildrenCareFilter
import com.calbelor.core.filters.filter.FitnessFilter
import com.calbelor.core.filters.filter.HotelAmenityFilters
import com.calbelor.core.filters.filter.LaundryFilter
import com.calbelor.core.filters.filter.ParkingFilter
import com.calbelor.core.filters.filter.PetsAllowedFilter
import com.calbelor.core.filters.filter.PoolFilter
import com.calbelor.core.filters.filter.PrivateBeachFilter
import com.calbelor.core.filters.filter.RestaurantFilter
import com.calbelor.core.filters.filter.SpaFilter
import com.calbelor.core.filters.filter.TwentyFourHoursReceptionFilter
import com.calbelor.sdk.SearchRepository
import com.ixdelia.utils.resources.StringProvider

import io.reactivex.Observable

import ru.cyvatix.core.R

class HotelAmenitiesFilterInteractor(
  filters: Filters,
  stringProvider: StringProvider,
  private val searchRepository: SearchRepository
) : HotelAmenitiesFilterContract.Interactor {
  /**
   * Taken once from the injected Filters; toggleItem and viewModel both read its available filters
   * on each call.
   */
  private val hotelAmenityFilters: HotelAmenityFilters = filters.hotelAmenityFilters
  /**
   * Keys must match the indices in both when mappings, because viewModel looks titles up with
   * getValue, which throws for a missing index; mapOf keeps insertion order 0..10, which gives the
   * fallback list its order.
   */
  private val titles: Map<Int, String> = mapOf(
    0 to stringProvider.getString(R.string.hl_filter_parking),
    1 to stringProvider.getString(R.string.hl_filter_restaurant),
    2 to stringProvider.getString(R.string.hl_filter_pool),
    3 to stringProvider.getString(R.string.hl_filter_private_beach),
    4 to stringProvider.getString(R.string.hl_filter_spa),
    5 to stringProvider.getString(R.string.hl_filter_fitness),
    6 to stringProvider.getString(R.string.hl_filter_pets),
    7 to stringProvider.getString(R.string.hl_filter_laundry),
    8 to stringProvider.getString(R.string.hl_care_for_children),
    9 to stringProvider.getString(R.string.hl_filter_accessibility),
    10 to stringProvider.getString(R.string.hl_filter_noctidial_reception)
  )

  /**
   * Parses the key back to its index and toggles the filter of that type, e.g. id "2" toggles the
   * available PoolFilter. A non-numeric id throws NumberFormatException, and an index whose filter
   * is not currently available throws NoSuchElementException from getValue. An unmapped filter
   * type throws before the lookup, and if two filters share an index the later one wins.
   */
  override fun toggleItem(id: String) = hotelAmenityFilters.availableFilters()
    .associateBy { filter ->
      when (filter) {
        is ParkingFilter -> 0
        is RestaurantFilter -> 1
        is PoolFilter -> 2
        is PrivateBeachFilter -> 3
        is SpaFilter -> 4
        is FitnessFilter -> 5
        is PetsAllowedFilter -> 6
        is LaundryFilter -> 7
        is ChildrenCareFilter -> 8
        is AccessibilityFilter -> 9
        is TwentyFourHoursReceptionFilter -> 10
        else -> throw NoWhenBranchMatchedException()
      }
    }
    .toSortedMap()
    .getValue(id.toInt())
    .toggle()

  /**
   * combineLatest emits only after both sources have emitted once, then again on every emission of
   * either.
   */
  override fun viewModel(): Observable<HotelAmenitiesFilterViewModel> {
    return Observable.combineLatest(
      hotelAmenityFilters.observe(),
      searchRepository.getSearchStream(),
      { filterGroup, search ->
        if (filterGroup.state == Filter.State.AVAILABLE) {
          // Sorting by index gives the fixed amenity order whatever order availableFilters
          // returns; only available filters are listed, each checked when it is enabled.
          HotelAmenitiesFilterViewModel(
            items = hotelAmenityFilters.availableFilters()
              .associateBy { filter ->
                when (filter) {
                  is ParkingFilter -> 0
                  is RestaurantFilter -> 1
                  is PoolFilter -> 2
                  is PrivateBeachFilter -> 3
                  is SpaFilter -> 4
                  is FitnessFilter -> 5
                  is PetsAllowedFilter -> 6
                  is LaundryFilter -> 7
                  is ChildrenCareFilter -> 8
                  is AccessibilityFilter -> 9
                  is TwentyFourHoursReceptionFilter -> 10
                  else -> throw NoWhenBranchMatchedException()
                }
              }
              .toSortedMap()
              .map { (id, filter) ->
                HotelAmenitiesFilterViewModel.Item(
                  key = id.toString(),
                  title = titles.getValue(id),
                  checked = filter.isEnabled
                )
              },
            state = if (hotelAmenityFilters.state == Filter.State.AVAILABLE) {
              // The state comes from the group's current state, read at mapping time, not from the
              // emitted filterGroup.
              HotelAmenitiesFilterViewModel.State.ENABLED
            } else {
              HotelAmenitiesFilterViewModel.State.DISABLED
            }
          )
        } else {
          // When the emitted group is not available, all eleven titles are shown unchecked in
          // index order, so the view still gets a full list with index keys.
          HotelAmenitiesFilterViewModel(
            items = titles.map { (id, title) ->
              HotelAmenitiesFilterViewModel.Item(
                key = id.toString(),
                title = title,
                checked = false
              )
            },
            state = if (hotelAmenityFilters.state == Filter.State.AVAILABLE) {
              HotelAmenitiesFilterViewModel.State.ENABLED
            } else {
              HotelAmenitiesFilterViewModel.State.DISABLED
            }
          )
        }
      }
    )
  }

  companion object
}
