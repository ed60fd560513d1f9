/*
 * Sets up the filter groups from one set of live search results, deriving child filter lists,
 * available ranges, default parameters and AVAILABLE or NOT_AVAILABLE states from the returned
 * hotels. initWithLiveResults runs at most once per instance, guarded by an atomic flag, and
 * writes into filter objects inherited from Filters. Most ranges are the minimum and maximum of a
 * hotel value. The distance filter picks a suggested default from hotel counts and the profile
 * unit system. The user-language filter compares a median percentage against a threshold from
 * developer preferences.
 */
package com.calbelor.core.filters.impl

import cyvatix.common.filters.base.Filter
import cyvatix.common.util.SerializableRange
import com.calbelor.api.model.District
import com.calbelor.core.developer.preferences.DeveloperPreferences
import com.calbelor.core.filters.DistanceTarget
import com.calbelor.core.filters.Filters
import com.calbelor.core.filters.filter.AccessibilityFilter
import com.calbelor.core.filters.filter.ChainFilter
import com.calbelor.core.filters.filter.ChildrenCareFilter
import com.calbelor.core.filters.filter.DistrictFilter
import com.calbelor.core.filters.filter.FitnessFilter
import com.calbelor.core.filters.filter.HotelNameFilter
import com.calbelor.core.filters.filter.LaundryFilter
import com.calbelor.core.filters.filter.ParkingFilter
import com.calbelor.core.filters.filter.PetsAllowedFilter
import com.calbelor.core.filters.filter.PoolFilter
import com.calbelor.core.filters.filter.PrivateBeachFilter
import com.calbelor.core.filters.filter.PropertyTypeLiveFilter
import com.calbelor.core.filters.filter.RatingFilter
import com.calbelor.core.filters.filter.RestaurantFilter
import com.calbelor.core.filters.filter.ReviewsCountFilter
import com.calbelor.core.filters.filter.SpaFilter
import com.calbelor.core.filters.filter.StarRatingFilter
import com.calbelor.core.filters.filter.TwentyFourHoursReceptionFilter
import com.calbelor.core.filters.filter.UserLanguageFilter
import com.calbelor.core.filters.filter.VibeFilter
import com.calbelor.core.filters.filter.distance.DefaultDistanceTargetSelector
import com.calbelor.core.filters.filter.distance.DistanceFilter
import com.calbelor.core.filters.filter.initializer.UserLanguageFilterInitializer
import com.calbelor.core.filters.kotlin.distanceRangeTo
import com.calbelor.core.profile.preferences.ProfilePreferences
import com.calbelor.core.remoteconfig.HlRemoteConfigRepository
import com.calbelor.sdk.model.Search
import com.ixdelia.utils.distance.UnitSystem
import java.util.Locale
import java.util.TreeSet
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.roundToInt

class FiltersImpl(
    val profilePreferences: ProfilePreferences,
    private val developerPreferences: DeveloperPreferences,
    private val remoteConfigRepository: HlRemoteConfigRepository
) : Filters() {

    override val tag = "FILTERS"

    /**
     * Set by the first initWithLiveResults call and never cleared here, so later results never
     * reconfigure this instance.
     */
    val initializedWithLiveResults = AtomicBoolean(false)

    fun initWithLiveResults(results: Search.Results) {
        // getAndSet checks and sets in one atomic step, so if two threads call at once only one
        // runs the setup below.
        if (initializedWithLiveResults.getAndSet(true)) {
            return
        }

        chainFilters.run {
            // The TreeSet removes duplicate chains and sorts them, giving one ChainFilter per
            // distinct chain in natural order.
            childFilters = TreeSet(results.hotels.map { it.hotel.chain }).map(::ChainFilter)
            // The group is offered only when at least two chain filters report AVAILABLE; with one
            // or none it is NOT_AVAILABLE.
            state = if (childFilters.count { it.state == Filter.State.AVAILABLE } >= 2) {
                Filter.State.AVAILABLE
            } else {
                Filter.State.NOT_AVAILABLE
            }
        }
        distanceFilter.run {
            val destination = results.initialData.searchParams.destinationData
            val asses = results.seasonsInCities
            val hotels = results.hotels
            val distanceTarget = DefaultDistanceTargetSelector().select(destination, asses)

            val availableDistanceRange = hotels.distanceRangeTo(distanceTarget)
            // Only these five single-location targets get a suggested default; any other target
            // yields null and falls through to the end of the range.
            val singleLocationTarget = when (distanceTarget) {
                is DistanceTarget.SingleLocation.UserLocation,
                is DistanceTarget.SingleLocation.MapPoint,
                is DistanceTarget.SingleLocation.Airport,
                is DistanceTarget.SingleLocation.Poi,
                is DistanceTarget.SingleLocation.Hotel -> distanceTarget
                else -> null
            }
            val unit = profilePreferences.unitSystem.get()
            // The default limit is used only if at least 10 hotels are within it
            val suggestedDistanceValue = singleLocationTarget?.let {
                // toInt truncates 4828.032 to 4828, so the non-metric default becomes 4828.0,
                // while 5000.0 stays 5000.0.
                val defaultDistance = when (unit) {
                    UnitSystem.METRIC -> 5000.0
                    UnitSystem.NON_METRIC -> 4828.032
                }.toInt().toDouble()
                // Example: range 300.0..12000.0 with 12 hotels at or under 5000 away gives 5000.0;
                // with only 9 such hotels, the elvis below yields 12000.0 instead. Hotels whose
                // distanceTo is null are not counted.
                if (defaultDistance in availableDistanceRange &&
                    hotels.count { godHotel ->
                        distanceTarget.distanceTo(godHotel.hotel)?.let { distance -> distance.toDouble() <= defaultDistance } == true
                    } >= 10
                ) {
                    defaultDistance
                } else {
                    null
                }
            } ?: availableDistanceRange.endInclusive
            this.availableDistanceRange = availableDistanceRange
            initialParams = DistanceFilter.Params(suggestedDistanceValue, distanceTarget)
            this.hotels = hotels
            // Equal bounds, as with one hotel or all hotels at the same distance, leave an empty
            // span, so the filter is NOT_AVAILABLE.
            state = if (availableDistanceRange.start < availableDistanceRange.endInclusive) Filter.State.AVAILABLE else Filter.State.NOT_AVAILABLE
        }
        districtFilters.run {
            // Districts are deduplicated by id, keeping the first one met in hotel order.
            val districts = results.hotels
                .flatMap { it.hotel.districts }
                .distinctBy { it.id }
                .map { DistrictFilter(it) }
                .toMutableList()
            // Adds one extra filter built from a District with id -1 and blank names whenever at
            // least one hotel lists no district.
            if (results.hotels.isNotEmpty() && results.hotels.any { it.hotel.districts.isEmpty() }) {
                districts.add(DistrictFilter(District(-1, "", "")))
            }
            childFilters = districts
            // Same rule as chains: at least two AVAILABLE district filters are needed.
            state = if (childFilters.count { it.state == Filter.State.AVAILABLE } >= 2) {
                Filter.State.AVAILABLE
            } else {
                Filter.State.NOT_AVAILABLE
            }
        }
        // Each of the eleven amenity filters is built from the full hotel list.
        hotelAmenityFilters.childFilters = listOf(
            ChildrenCareFilter(results.hotels),
            FitnessFilter(results.hotels),
            LaundryFilter(results.hotels),
            ParkingFilter(results.hotels),
            PetsAllowedFilter(results.hotels),
            PoolFilter(results.hotels),
            PrivateBeachFilter(results.hotels),
            RestaurantFilter(results.hotels),
            AccessibilityFilter(results.hotels),
            TwentyFourHoursReceptionFilter(results.hotels),
            SpaFilter(results.hotels),
        )
        hotelNameFilter.run {
            // Starts with an empty name query and is offered whenever at least one hotel came
            // back.
            initialParams = HotelNameFilter.Params("")
            state = if (results.hotels.isNotEmpty()) Filter.State.AVAILABLE else Filter.State.NOT_AVAILABLE
        }
        // The final property-type group is emptied; only the four live property-type filters below
        // are built from these hotels.
        propertyTypeFinalFilters.childFilters = emptyList()
        propertyTypeLiveFilters.childFilters = listOf(
            PropertyTypeLiveFilter.ApartmentFilter(results.hotels),
            PropertyTypeLiveFilter.HostelFilter(results.hotels),
            PropertyTypeLiveFilter.HotelFilter(results.hotels),
            PropertyTypeLiveFilter.VillaFilter(results.hotels),
        )
        ratingFilter.run {
            // The minimum and maximum of the sorted ratings form the range, e.g. 72, 90, 85 gives
            // 72..90; with no hotels the range is 0..0.
            val range = results.hotels.map { it.hotel.rating }.sorted().let {
                it.firstOrNull()?.rangeTo(it.lastOrNull() ?: 0) ?: 0..0
            }
            initialParams = RatingFilter.Params(0)
            availableRatingRange = range
            // A single distinct rating gives first equal to last, which makes the filter
            // NOT_AVAILABLE.
            state = if (range.first < range.last) Filter.State.AVAILABLE else Filter.State.NOT_AVAILABLE
        }
        reviewsCountFilter.run {
            val range =
                TreeSet(results.hotels.map { it.hotel.ratingReviewsCount }).let {
                    it.firstOrNull()?.rangeTo(it.lastOrNull() ?: 0) ?: 0..0
                }
            availableReviewsCountRange = range
            // The initial selection spans the whole available range.
            initialParams = ReviewsCountFilter.Params(SerializableRange(range.first, range.last))
            state = if (range.first < range.last) Filter.State.AVAILABLE else Filter.State.NOT_AVAILABLE
        }
        // One StarRatingFilter for each star count from 1 to 5.
        starRatingFilters.childFilters = (1..5).map { StarRatingFilter(numStars = it, hotels = results.hotels) }
        userLanguageFilter.run {
            val defaultThreshold = developerPreferences.medianUserLanguagePercentageThreshold.get()
            // The language code of the device default locale, lowercased, is matched against each
            // hotel's language split names.
            val requiredUserLanguage = Locale.getDefault().language.toLowerCase()
            // Hotels without trustYou data, without a language split, or without an entry for this
            // language are skipped.
            val media = results.hotels.mapNotNull { godHotel ->
                godHotel.hotel.trustYou
                    ?.languageSplit
                    ?.find { it.name == requiredUserLanguage }
                    ?.percentage
            }.let { s ->
                val sorted = s.sorted()
                when {
                    sorted.isEmpty() -> null
                    // Median: an even count averages the two middle values and rounds, e.g. 10, 21
                    // gives 15.5 and then 16; an odd count takes the middle one, e.g. 10, 20, 31
                    // gives 20. No matching hotels gives 50.
                    sorted.size % 2 == 0 -> ((sorted[(sorted.size / 2) - 1] + sorted[sorted.size / 2]) / 2.0).roundToInt()
                    else -> sorted[(sorted.size - 1) / 2]
                }
            } ?: 50
            initialParams = UserLanguageFilter.Params(
                state = UserLanguageFilter.Params.State.NEUTRAL,
                requiredUserLanguage = requiredUserLanguage,
                medianUserLanguagePercentage = media,
                threshold = defaultThreshold,
            )
            // Example: language de, median 25 and threshold 30 gives AVAILABLE; a median of 30 or
            // more, or a language outside SUPPORTED_LANGUAGES, gives NOT_AVAILABLE.
            state = when {
                !UserLanguageFilterInitializer.SUPPORTED_LANGUAGES.contains(requiredUserLanguage) -> Filter.State.NOT_AVAILABLE
                media >= defaultThreshold -> Filter.State.NOT_AVAILABLE
                else -> Filter.State.AVAILABLE
            }
        }
        // One VibeFilter per vibe badge, in the order the results give them.
        vibeFilters.childFilters = results.vibeBadges.map(::VibeFilter)
    }

    override fun match(item: Any): Double = TODO()
}
