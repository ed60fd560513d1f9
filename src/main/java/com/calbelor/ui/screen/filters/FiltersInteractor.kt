package com.calbelor.ui.screen.filters

import cyvatix.common.filters.base.Filter
import com.calbelor.common.search.searchInfo
import com.calbelor.core.filters.Filters
import com.calbelor.core.filters.FiltersRepository
import com.calbelor.core.filters.Sort
import com.calbelor.sdk.SearchRepository
import com.calbelor.sdk.model.Search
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
 * Builds the filters screen from three independent streams: the list of filter rows, the
 * per-filter state with sort, and hotel or search progress.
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
     * Each Unit pushed here rebuilds the row list against the latest search, e.g. after filter
     * availability changes without a new search emission.
     */
    val recalculateItemsTrigger = PublishRelay.create<Unit>()

    /**
     * The agencies row needs META mode, from either the build or the current search, plus agency
     * filters that are not NOT_AVAILABLE. When searchInfo is null, only the build mode counts.
     */
    fun shouldShowAgenciesFilter(filters: Filters): Boolean {
        val hotelsSearchMode = buildInfo.hotelsSearchMode
        return (hotelsSearchMode == BuildInfo.HotelsSearchMode.META ||
            searchInfo(searchRepository)?.searchMode == BuildInfo.HotelsSearchMode.META)
            && filters.agencyFilters.state != Filter.State.NOT_AVAILABLE
    }

    /**
     * The three merged streams each emit their own FiltersViewModel subtype, so the view receives
     * row content, filter state and hotel data as separate updates. Because combineLatest is used,
     * nothing comes from the first two streams until both of their sources have emitted. Each
     * search emission maps to hotel data: Results follows the filtered gate's present result,
     * while Searching and Failed map to a single item each.
     */
    fun viewModel(): Observable<FiltersViewModel> = Observable.merge(
        Observable.combineLatest(
            recalculateItemsTrigger.startWith(Unit),
            searchRepository.searchStream,
            BiFunction<Unit, Search, FiltersViewModel> { _, search ->
                val filters = filters
                // Only a repeated search that has a stored snapshot can show the restore row.
                // While the search is running or its results are not final, the row stays visible;
                // once results are final, it needs the snapshot to be restorable.
                val shouldShowRestoreButton =
                    search.initialData.isRepeatedSearch && filtersRepository.hasPreviousSearchFiltersSnapshot() &&
                        (search !is Search.Results
                            || !search.isFinal
                            || filtersRepository.canFiltersBeRestoredFromPreviousSearchSnapshot())
                // The order of these calls is the on-screen order of the rows. Most rows hide only
                // on NOT_AVAILABLE, but vibe and user-language rows require AVAILABLE exactly.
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
                // The title is added unconditionally, so this list always has at least one
                // element. Its size cannot tell whether any advanced filter is present, which is
                // why the separate flag below exists.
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

                // The sequence is lazy until toList here, so all checks run on each emission
                // against the current filters.
                FiltersViewModel.Content((if (shouldShowAdvancedItems) items + advancedItems else items).toList())
            }
        ),
        Observable.combineLatest(
            filters.observe()
                .map { filter ->
                    FiltersState.Inner(
                        priceUpdatedAt = filter.priceFilter.updatedAt,
                        distanceUpdatedAt = filter.distanceFilter.updatedAt,
                        districtUpdatedAt = filter.districtFilters.updatedAt,
                        mealsUpdatedAt = filter.mealsFilters.updatedAt,
                        propertyTypeUpdatedAt = filter.propertyTypeFinalFilters.updatedAt,
                        starRatingUpdatedAt = filter.starRatingFilters.updatedAt,
                        vibeUpdatedAt = filter.vibeFilters.updatedAt,
                        ratingUpdatedAt = filter.ratingFilter.updatedAt,
                        roomAmenityUpdatedAt = filter.roomAmenityFilters.updatedAt,
                        hotelAmenityUpdatedAt = filter.hotelAmenityFilters.updatedAt,
                        hotelNameUpdatedAt = filter.hotelNameFilter.updatedAt,
                        chainUpdatedAt = filter.chainFilters.updatedAt,
                        agenciesUpdatedAt = filter.agencyFilters.updatedAt,
                        activeFiltersCount = filters.activeFiltersCount,
                        shouldShowPropertyTypesIndicator =
                            filters.notDormitoryFilter.state != Filter.State.AVAILABLE ||
                                filters.notSoldOutFilter.state != Filter.State.AVAILABLE,
                        reviewsCountUpdatedAt = filter.reviewsCountFilter.updatedAt,
                        userLanguageUpdatedAt = filter.userLanguageFilter.updatedAt
                    )
                },
            sort.observeSortType()
                .map { sortType ->
                    FiltersState.Inner(
                        sortType = sortType.sort,
                        isSortReversed = sortType.isReversed
                    )
                },
            BiFunction<FiltersState.Inner, FiltersState.Inner, FiltersState> { filter, sort ->
                FiltersState(
                    priceUpdatedAt = filter.priceUpdatedAt,
                    distanceUpdatedAt = filter.distanceUpdatedAt,
                    districtUpdatedAt = filter.districtUpdatedAt,
                    mealsUpdatedAt = filter.mealsUpdatedAt,
                    propertyTypeUpdatedAt = filter.propertyTypeUpdatedAt,
                    starRatingUpdatedAt = filter.starRatingUpdatedAt,
                    vibeUpdatedAt = filter.vibeUpdatedAt,
                    ratingUpdatedAt = filter.ratingUpdatedAt,
                    roomAmenityUpdatedAt = filter.roomAmenityUpdatedAt,
                    hotelAmenityUpdatedAt = filter.hotelAmenityUpdatedAt,
                    hotelNameUpdatedAt = filter.hotelNameUpdatedAt,
                    chainUpdatedAt = filter.chainUpdatedAt,
                    agenciesUpdatedAt = filter.agenciesUpdatedAt,
                    activeFiltersCount = filter.activeFiltersCount,
                    shouldShowPropertyTypesIndicator = filter.shouldShowPropertyTypesIndicator,
                    reviewsCountUpdatedAt = filter.reviewsCountUpdatedAt,
                    userLanguageUpdatedAt = filter.userLanguageUpdatedAt,
                    sort = sort.sortType,
                    isReversed = sort.isSortReversed
                )
            }
        ),
        searchRepository.searchStream
            .flatMap { searchFlowResult ->
                when (searchFlowResult) {
                    is Search.Results -> searchRepository.filteredSearchGate()
                        .presentFlowResult
                        .doOnNext { Timber.d("Price range for displayed hotels: ${it.priceRange}") }
                        .map { data ->
                            Hotels(
                                updatedAt = searchFlowResult.updatedAt,
                                providersCount = searchFlowResult.searchStatus.providersCount,
                                finishedProvidersCount = searchFlowResult.searchStatus.finishedProvidersCount,
                                priceRange = data.priceRange,
                                hotelsPriceRange = data.hotelsPriceRange,
                                sharedShelves = data.availableShelves.mapToTabs().toList()
                            )
                        }
                    is Search.Searching -> Observable.just(
                        Hotels.Searching(
                            updatedAt = searchFlowResult.updatedAt,
                            providersCount = searchFlowResult.searchStatus.providersCount,
                            finishedProvidersCount = searchFlowResult.searchStatus.finishedProvidersCount
                        )
                    )
                    is Search.Failed -> Observable.just(
                        Hotels.Failed(searchFlowResult.updatedAt)
                    )
                }
            }
    )
}

/**
 * Appends value at the end when check is true; otherwise returns the receiver unchanged, so the
 * call order sets the row order.
 */
private fun <T> Sequence<T>.withCondition(value: T, check: Boolean): Sequence<T> =
    if (check) this + value else this

/**
 * List counterpart of the Sequence version; each append builds a new list.
 */
private fun <T> List<T>.withCondition(value: T, check: Boolean): List<T> =
    if (check) this + value else this
