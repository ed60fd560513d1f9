/*
 * Mirrors the user's hotel filters and sort into FiltersAnalyticsData flags and values, and
 * reports filter use. Two paths refresh the data. The first is a subscription started at
 * construction, which reacts to every filters change of a search with results. The second is
 * fillWithFiltersApplySource, which also records the source, bumps the iteration counter, sends
 * the filtered event and may send a one-time content error. setClosedType only records how the
 * filters were closed.
 */
package com.calbelor.analytics.filters

import cyvatix.common.filters.base.Filter
import cyvatix.common.filters.base.FilterGroup
import com.calbelor.analytics.Constants
import com.calbelor.analytics.app.AppAnalytics
import com.calbelor.analytics.app.AppAnalyticsEvent
import com.calbelor.analytics.search.SearchAnalyticsData
import com.calbelor.core.filters.Filters
import com.calbelor.core.filters.FiltersRepository
import com.calbelor.core.filters.filter.AccessibilityFilter
import com.calbelor.core.filters.filter.AirConditioningFilter
import com.calbelor.core.filters.filter.DoubleBedFilter
import com.calbelor.core.filters.filter.FitnessFilter
import com.calbelor.core.filters.filter.HairdryerFilter
import com.calbelor.core.filters.filter.LaundryFilter
import com.calbelor.core.filters.filter.ParkingFilter
import com.calbelor.core.filters.filter.PaymentAtHotelFilter
import com.calbelor.core.filters.filter.PaymentNowFilter
import com.calbelor.core.filters.filter.PetsAllowedFilter
import com.calbelor.core.filters.filter.PoolFilter
import com.calbelor.core.filters.filter.PrivateBathroomFilter
import com.calbelor.core.filters.filter.PrivateBeachFilter
import com.calbelor.core.filters.filter.PrivatePoolFilter
import com.calbelor.core.filters.filter.PropertyTypeFinalFilter
import com.calbelor.core.filters.filter.PropertyTypeLiveFilter
import com.calbelor.core.filters.filter.RefundableFilter
import com.calbelor.core.filters.filter.RestaurantFilter
import com.calbelor.core.filters.filter.SafeFilter
import com.calbelor.core.filters.filter.SmokingAllowedFilter
import com.calbelor.core.filters.filter.SpaFilter
import com.calbelor.core.filters.filter.TvFilter
import com.calbelor.core.filters.filter.TwentyFourHoursReceptionFilter
import com.calbelor.core.filters.filter.TwinBedsFilter
import com.calbelor.core.filters.filter.UserLanguageFilter
import com.calbelor.core.filters.filter.ViewFilter
import com.calbelor.core.filters.filter.WiFiFilter
import com.calbelor.sdk.SearchRepository
import com.calbelor.sdk.model.Search
import com.ixdelia.utils.DeviceInfo
import io.reactivex.Observable
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber

/**
 * Keeps the filters analytics data in step with the filters of the current search and reports
 * applied filters.
 */
class FiltersAnalyticsInteractor(
    val searchRepository: SearchRepository,
    val searchAnalyticsData: SearchAnalyticsData,
    val deviceInfo: DeviceInfo,
    val appAnalytics: AppAnalytics,
    val filtersRepository: FiltersRepository,
    val filtersAnalyticsData: FiltersAnalyticsData,
    val filtersAnalytics: FiltersAnalytics,
) {

    /**
     * switchMap drops the previous filters subscription when a new results search arrives. If
     * filters is null at that moment, nothing is observed until the next results. An error is
     * logged at warning level and ends the subscription.
     */
    init {
        // Every change of the filters of a search with results is written into the data at once.
        searchRepository.searchStream
            .ofType<Search.Results>()
            .switchMap { filtersRepository.filters?.observe() ?: Observable.empty() }
            .subscribeBy(onNext = { fillWithCurrentFilters() }, onError = Timber::w)
    }

    fun setClosedType(type: FiltersAnalytics.FilterClosedType) {
        filtersAnalyticsData.filterClosedType.setData(type)
    }

    /**
     * Records where the filters were applied from and reports them as they stand now.
     */
    fun fillWithFiltersApplySource(source: FiltersAnalytics.FilterApplySource) {
        // The source and the current filters are written before the counter is incremented and the
        // event is sent, so anything read while sending sees this application's values.
        filtersAnalyticsData.filterType.setData(source)
        fillWithCurrentFilters()
        filtersAnalyticsData.filterIteration.increment()
        filtersAnalytics.sendEvent(FiltersAnalyticsEvent.OnResultsFiltered)
        trackContentErrorIfNeeded()
    }

    /**
     * The first time the filters leave no hotel, reports the "tough filters" content error.
     */
    fun trackContentErrorIfNeeded() {
        // With no list yet, nothing is checked and the flag stays false, so a later call can still
        // report.
        val filteredHotels = filtersRepository.filteredAndSortedHotelsStream.value ?: return
        if (filteredHotels.isEmpty() && !filtersAnalyticsData.firstToughFiltersTracked.get()) {
            // The flag is set before sending, so the error goes out at most once for as long as
            // this data object keeps the flag.
            filtersAnalyticsData.firstToughFiltersTracked.set(true)
            appAnalytics.sendEvent(AppAnalyticsEvent.OnContentError(Constants.ContentError.ToughFilters))
        }
    }

    private fun fillWithCurrentFilters() {
        // Without filters, the data keeps its previous values.
        val filters = filtersRepository.filters ?: return
        val sort = filtersRepository.sort
        filtersAnalyticsData.run {
            // A null sort counts as initial. Disabled filters with no sort give true, and a sort
            // moved from its initial state gives false.
            inInitialState.set(!filters.isEnabled && sort?.inInitialState() != false)
            sort?.let { sortType.setData(it.type) }

            val priceRange = filters.priceFilter.params?.priceRange
            val availablePriceRange = filters.priceFilter.availablePriceRange
            filterPrice.set(filters.priceFilter.isEnabled)
            // A bound counts as moved only when it differs from the available range. With
            // available 20..500, a chosen range of 50..500 sets min true and max false.
            filterPriceMin.set(filters.priceFilter.isEnabled && priceRange?.start != availablePriceRange?.start)
            filterPriceMax.set(filters.priceFilter.isEnabled && priceRange?.endInclusive != availablePriceRange?.endInclusive)
            // The values are written even when the price filter is disabled, falling back to 0.0
            // when no range is chosen.
            filterPriceMinValue.set(priceRange?.start ?: 0.0)
            filterPriceMaxValue.set(priceRange?.endInclusive ?: 0.0)

            filterDistance.set(filters.distanceFilter.isEnabled)
            // 0.0 when the filter is off or has no params.
            filterDistanceSize.set(if (filters.distanceFilter.isEnabled) filters.distanceFilter.params?.distance ?: 0.0 else 0.0)

            // Enabling 3 and 5 stars gives [3, 5], which sets filterStars, three and five true and
            // the rest false.
            val stars = filters.starRatingFilters.enabledFilters().map { it.numStars }
            filterStars.set(stars.isNotEmpty())
            filterStarsOne.set(1 in stars)
            filterStarsTwo.set(2 in stars)
            filterStarsThree.set(3 in stars)
            filterStarsFour.set(4 in stars)
            filterStarsFive.set(5 in stars)

            // 0 when the filter is off or has no params.
            filterRating.set(if (filters.ratingFilter.isEnabled) filters.ratingFilter.params?.minRating ?: 0 else 0)

            // Of several enabled meals, the one with the lowest rank is reported; for example,
            // ranks 2 and 5 give the rank 2 meal. No enabled meal writes an empty string.
            val meal = filters.mealsFilters.enabledFilters().minByOrNull { it.meal.rank }?.meal
            if (meal != null) filterFood.setData(meal) else filterFood.set("")
            val payments = filters.paymentFilters.enabledFilters()
            // Each payment flag checks for one filter class among the enabled payment filters.
            filterCancellation.set(payments.any { it is RefundableFilter })
            filterPayNow.set(payments.any { it is PaymentNowFilter })
            filterPayLater.set(payments.any { it is PaymentAtHotelFilter })

            // The final and live property type groups are merged, so a hotel filter in either
            // group sets filterHotels.
            val propertyTypes = filters.propertyTypeFinalFilters.enabledFilters() + filters.propertyTypeLiveFilters.enabledFilters()
            filterPropertyType.set(propertyTypes.isNotEmpty())
            filterHotels.set(propertyTypes.any { it is PropertyTypeFinalFilter.HotelFilter || it is PropertyTypeLiveFilter.HotelFilter })
            filterApartments.set(propertyTypes.any { it is PropertyTypeFinalFilter.ApartmentFilter || it is PropertyTypeLiveFilter.ApartmentFilter })
            filterHostels.set(propertyTypes.any { it is PropertyTypeFinalFilter.HostelFilter || it is PropertyTypeLiveFilter.HostelFilter })
            filterVillas.set(propertyTypes.any { it is PropertyTypeFinalFilter.VillaFilter || it is PropertyTypeLiveFilter.VillaFilter })
            filterHideDormitory.set(filters.notDormitoryFilter.isEnabled)
            filterHideNoRooms.set(filters.notSoldOutFilter.isEnabled)

            // Each room amenity flag is true when a filter of that class is enabled in the group.
            val roomAmenities = filters.roomAmenityFilters.enabledFilters()
            filterBathroom.set(roomAmenities.any { it is PrivateBathroomFilter })
            filterBedTypeDouble.set(roomAmenities.any { it is DoubleBedFilter })
            filterBedTypeTwin.set(roomAmenities.any { it is TwinBedsFilter })
            filterPrivatePool.set(roomAmenities.any { it is PrivatePoolFilter })
            filterRoomWifi.set(roomAmenities.any { it is WiFiFilter })
            filterAirConditioning.set(roomAmenities.any { it is AirConditioningFilter })
            filterHairdryer.set(roomAmenities.any { it is HairdryerFilter })
            filterSafe.set(roomAmenities.any { it is SafeFilter })
            filterTv.set(roomAmenities.any { it is TvFilter })
            filterView.set(roomAmenities.any { it is ViewFilter })
            filterSmoking.set(roomAmenities.any { it is SmokingAllowedFilter })

            val hotelAmenities = filters.hotelAmenityFilters.enabledFilters()
            filterParking.set(hotelAmenities.any { it is ParkingFilter })
            filterRestaurant.set(hotelAmenities.any { it is RestaurantFilter })
            filterPool.set(hotelAmenities.any { it is PoolFilter })
            filterFitness.set(hotelAmenities.any { it is FitnessFilter })
            filterPets.set(hotelAmenities.any { it is PetsAllowedFilter })
            filterLaundry.set(hotelAmenities.any { it is LaundryFilter })
            filterAccessibility.set(hotelAmenities.any { it is AccessibilityFilter })
            filter247.set(hotelAmenities.any { it is TwentyFourHoursReceptionFilter })
            filterPrivateBeach.set(hotelAmenities.any { it is PrivateBeachFilter })
            filterSpa.set(hotelAmenities.any { it is SpaFilter })

            // These three flags need the group to be both available and enabled; see isActive.
            filterDistricts.set(filters.districtFilters.isActive())
            filterOTA.set(filters.agencyFilters.isActive())
            filterChains.set(filters.chainFilters.isActive())
            // The enabled vibe badge codes, joined by commas; no enabled vibe gives an empty
            // string.
            filterVibe.set(filters.vibeFilters.enabledFilters().joinToString(",") { it.badge.code })

            filterTotalReviews.setData(totalReviews(filters))
            filterLocaleReviews.setData(
                when (filters.userLanguageFilter.params?.state.takeIf { filters.userLanguageFilter.isEnabled }) {
                    UserLanguageFilter.Params.State.LESS -> Constants.LocaleReviews.LESS
                    UserLanguageFilter.Params.State.MORE -> Constants.LocaleReviews.MORE
                    else -> Constants.LocaleReviews.NONE
                }
            )
        }
    }

    /**
     * An enabled group whose state is anything but AVAILABLE counts as inactive.
     */
    private fun FilterGroup<*, *>.isActive(): Boolean = state == Filter.State.AVAILABLE && isEnabled

    /**
     * With available 0..1000, a chosen range of 50..1000 gives ABOVE, 0..200 gives BELOW and
     * 50..200 gives BOTH. An unchanged range, a disabled filter or a missing range gives NONE.
     */
    private fun totalReviews(filters: Filters): Constants.TotalReviews {
        val filter = filters.reviewsCountFilter
        val range = filter.params?.reviewsCountRange
        val available = filter.availableReviewsCountRange
        if (!filter.isEnabled || range == null || available == null) return Constants.TotalReviews.NONE
        val fromMoved = range.start != available.first
        val toMoved = range.endInclusive != available.last
        return when {
            fromMoved && toMoved -> Constants.TotalReviews.BOTH
            fromMoved -> Constants.TotalReviews.ABOVE
            toMoved -> Constants.TotalReviews.BELOW
            else -> Constants.TotalReviews.NONE
        }
    }
}
