/*
 * Turns the current filters, sort and search state into the models the filters screen renders, and
 * lets the user restore filters from the previous search. viewModel merges three independent
 * streams: the list of rows, whether filters and sort differ from their initial state, and hotel
 * counts before and after filtering. The rows are computed by reading the shared Filters object
 * whenever the search stream or recalculateItemsTrigger emits. A change that affects which rows
 * appear therefore needs one of those two signals. restoreFilters fires the trigger after changing
 * filters through the repository.
 */
package com.calbelor.ui.screen.filters

import cyvatix.common.filters.base.Filter
import com.calbelor.common.search.searchInfo
import com.calbelor.core.filters.Filters
import com.calbelor.core.filters.FiltersRepository
import com.calbelor.core.filters.Sort
import com.calbelor.sdk.SearchRepository
import com.calbelor.sdk.model.GodHotel
import com.calbelor.sdk.model.Search
import com.calbelor.ui.screen.filters.FiltersViewModel.FiltersResult.FilteredHotelsCount
import com.calbelor.ui.screen.filters.FiltersViewModel.FiltersResult.FiltersNotAvailable
import com.calbelor.ui.screen.filters.FiltersViewModel.FiltersState
import com.calbelor.ui.screen.filters.FiltersItemModel.AgenciesFilter
import com.calbelor.ui.screen.filters.FiltersItemModel.ChainsFilter
import com.calbelor.ui.screen.filters.FiltersItemModel.DistanceFilter
import com.calbelor.ui.screen.filters.FiltersItemModel.DistrictsFilter
import com.calbelor.ui.screen.filters.FiltersItemModel.GroupTitle
import com.calbelor.ui.screen.filters.FiltersItemModel.HotelAmenitiesFilter
import com.calbelor.ui.screen.filters.FiltersItemModel.HotelNameFilter
import com.calbelor.ui.screen.filters.FiltersItemModel.MealsPaymentFilter
import com.calbelor.ui.screen.filters.FiltersItemModel.PriceFilter
import com.calbelor.ui.screen.filters.FiltersItemModel.PropertyTypesFilter
import com.calbelor.ui.screen.filters.FiltersItemModel.RatingFilter
import com.calbelor.ui.screen.filters.FiltersItemModel.RestoreFilters
import com.calbelor.ui.screen.filters.FiltersItemModel.ReviewsCountFilter
import com.calbelor.ui.screen.filters.FiltersItemModel.RoomAmenitiesFilter
import com.calbelor.ui.screen.filters.FiltersItemModel.SortItem
import com.calbelor.ui.screen.filters.FiltersItemModel.StarRatingFilter
import com.calbelor.ui.screen.filters.FiltersItemModel.UserLanguageFilter
import com.calbelor.ui.screen.filters.FiltersItemModel.VibeFilter
import com.jakewharton.rxrelay2.PublishRelay
import com.ixdelia.utils.BuildInfo
import com.ixdelia.utils.DeviceInfo
import com.ixdelia.utils.resources.StringProvider
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import ru.cyvatix.core.R
import timber.log.Timber

/**
 * The same Filters and Sort instances are observed as streams and are also read directly for their
 * current values inside the combiners.
 */
class FiltersInteractor(
    val buildInfo: BuildInfo,
    val deviceInfo: DeviceInfo,
    val filters: Filters,
    val filtersRepository: FiltersRepository,
    val searchRepository: SearchRepository,
    val sort: Sort,
    val strings: StringProvider
) {

    /**
     * Has no replay, so a value accepted while nothing is subscribed to viewModel is dropped.
     * startWith(Unit) in viewModel lets the first row build happen without waiting for it.
     */
    val recalculateItemsTrigger = PublishRelay.create<Unit>()

    /**
     * True only when agency filtering exists for this search and META mode is on, either for the
     * whole build or for the current search. If searchInfo yields null, the ?. call makes the
     * second comparison false and only the build mode counts. Example: build mode not META, search
     * mode META and agency state not NOT_AVAILABLE gives true.
     */
    fun shouldShowAgenciesFilter(filters: Filters): Boolean {
        val hotelsSearchMode = buildInfo.hotelsSearchMode
        return (hotelsSearchMode == BuildInfo.HotelsSearchMode.META ||
            searchInfo(searchRepository)?.searchMode == BuildInfo.HotelsSearchMode.META)
            && filters.agencyFilters.state != Filter.State.NOT_AVAILABLE
    }

    /**
     * The three merged streams each emit their own FiltersViewModel subtype, so the view receives
     * row content, filter state and hotel counts as separate updates. Because combineLatest is
     * used, nothing comes from a stream until all of its sources have emitted. Hotel counts need
     * results with hotels; otherwise the filters are reported unavailable.
     */
    fun viewModel(): Observable<FiltersViewModel> = Observable.merge(
        Observable.combineLatest(
            recalculateItemsTrigger.startWith(Unit),
            searchRepository.searchStream,
            BiFunction<Unit, Search, FiltersViewModel> { _, search ->
                val filters = filters
                // Needs a repeated search with a stored snapshot. While the search is still
                // running or has no results, the row stays; once results are final, it stays only
                // if the snapshot can still be applied. Example: final results with nothing
                // restorable hide the row.
                val shouldShowRestoreButton =
                    search.initialData.isRepeatedSearch && filtersRepository.hasPreviousSearchFiltersSnapshot() &&
                        (search !is Search.Results
                            || !search.isFinal
                            || filtersRepository.canFiltersBeRestoredFromPreviousSearchSnapshot())
                // Rows appear in the order of these calls. Most rows show unless their filter is
                // NOT_AVAILABLE, but vibe and user language need exactly AVAILABLE. Property types
                // show if any of four related filters qualifies. The sort row exists only on
                // phones.
                val items = emptySequence<FiltersItemModel>()
                    .withCondition(value = RestoreFilters, check = shouldShowRestoreButton)
                    .withCondition(value = SortItem, check = deviceInfo.isPhone)
                    .withCondition(
                        value = PriceFilter,
                        check = filters.priceFilter.state != Filter.State.NOT_AVAILABLE
                    )
                    .withCondition(
                        value = RatingFilter,
                        check = filters.ratingFilter.state != Filter.State.NOT_AVAILABLE
                    )
                    .withCondition(
                        value = DistanceFilter,
                        check = filters.distanceFilter.state != Filter.State.NOT_AVAILABLE
                    )
                    .withCondition(
                        value = MealsPaymentFilter,
                        check = filters.mealsFilters.state != Filter.State.NOT_AVAILABLE
                    )
                    .withCondition(
                        value = PropertyTypesFilter,
                        check = filters.propertyTypeFinalFilters.state == Filter.State.AVAILABLE ||
                            filters.propertyTypeLiveFilters.state == Filter.State.AVAILABLE ||
                            filters.notDormitoryFilter.state != Filter.State.NOT_AVAILABLE ||
                            filters.notSoldOutFilter.state != Filter.State.NOT_AVAILABLE
                    )
                    .withCondition(
                        value = StarRatingFilter,
                        check = filters.starRatingFilters.state != Filter.State.NOT_AVAILABLE
                    )
                    .withCondition(
                        value = VibeFilter,
                        check = filters.vibeFilters.state == Filter.State.AVAILABLE
                    )
                    .withCondition(
                        value = RoomAmenitiesFilter,
                        check = filters.roomAmenityFilters.state != Filter.State.NOT_AVAILABLE
                    )
                    .withCondition(
                        value = HotelAmenitiesFilter,
                        check = filters.hotelAmenityFilters.state != Filter.State.NOT_AVAILABLE
                    )
                    .withCondition(
                        value = HotelNameFilter,
                        check = filters.hotelNameFilter.state != Filter.State.NOT_AVAILABLE
                    )
                    .withCondition(
                        value = ChainsFilter,
                        check = filters.chainFilters.state != Filter.State.NOT_AVAILABLE
                    )
                    .withCondition(
                        value = ReviewsCountFilter,
                        check = filters.reviewsCountFilter.state != Filter.State.NOT_AVAILABLE
                    )
                    .withCondition(
                        value = UserLanguageFilter,
                        check = filters.userLanguageFilter.state == Filter.State.AVAILABLE
                    )
                // The title is always the first element here, so the list is never empty; a
                // separate flag decides whether the group is used at all. That flag repeats the
                // two checks below and must change together with them.
                val advancedItems = emptyList<FiltersItemModel>()
                    .plus(GroupTitle(strings.getString(R.string.hl_advanced_filters)))
                    .withCondition(
                        value = DistrictsFilter,
                        check = filters.districtFilters.state != Filter.State.NOT_AVAILABLE
                    )
                    .withCondition(
                        value = AgenciesFilter,
                        check = shouldShowAgenciesFilter(filters)
                    )
                // The advanced group (with its title) is shown only when it holds at least one filter
                val shouldShowAdvancedItems =
                    filters.districtFilters.state != Filter.State.NOT_AVAILABLE || shouldShowAgenciesFilter(filters)

                // Adding a list to a sequence yields a sequence, so toList here is what evaluates
                // the row chain, once per emission.
                FiltersViewModel.Content((if (shouldShowAdvancedItems) items + advancedItems else items).toList())
            }
        ),
        Observable.combineLatest(
            filters.observe(),
            sort.observeSortType(),
            BiFunction<Filter<*>, Sort.Type, FiltersViewModel> { _, _ ->
                FiltersState(
                    isFiltersInInitialState = !filters.isEnabled,
                    isSortInInitialState = sort.inInitialState()
                )
            }
        ),
        Observable.combineLatest(
            searchRepository.searchStream,
            filtersRepository.filteredAndSortedHotelsStream,
            BiFunction<Search, List<GodHotel>, FiltersViewModel> { search, filteredHotels ->
                if (search is Search.Results && search.hotels.isNotEmpty()) {
                    // numHotels counts the unfiltered results and numFilteredHotels what survives
                    // the filters, e.g. 120 and 35.
                    FilteredHotelsCount(numHotels = search.hotels.size, numFilteredHotels = filteredHotels.size)
                } else {
                    // Covers searches that have no results yet and results with zero hotels alike.
                    FiltersNotAvailable
                }
            }
        )
    )

    /**
     * Applies the previous search's filters snapshot, then rebuilds the rows (the restore row hides
     * once nothing is left to restore).
     */
    fun restoreFilters() {
        filtersRepository.restoreFiltersFromPreviousSearchSnapshot()
        // Needed because the row stream reads filters only when it emits; without this, the
        // restore row and the other rows stay as they were until the next search update. It must
        // follow the restore so that the rebuild sees the applied snapshot.
        recalculateItemsTrigger.accept(Unit)
    }
}

/**
 * Appends value at the end only when check holds; the sequence is lazy, so nothing is evaluated
 * until it is consumed.
 */
private fun <T> Sequence<T>.withCondition(value: T, check: Boolean): Sequence<T> =
    if (check) this + value else this

/**
 * List counterpart of the sequence version; each true check copies the list with value added at
 * the end.
 */
private fun <T> List<T>.withCondition(value: T, check: Boolean): List<T> =
    if (check) this + value else this
