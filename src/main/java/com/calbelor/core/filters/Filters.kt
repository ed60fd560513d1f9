/*
 * Holds one instance of every hotel-search filter and registers them all as children of one
 * serializable group, so the set is snapshotted, restored and counted together. The children mix
 * filters of offers, of hotels and of offer-with-hotel pairs under the erased type Filter<Any>.
 * Callers must therefore route each filter to its own kind of item rather than match it directly.
 * The snapshot overloads accept the nullable map shape that FiltersPreferences stores and pass it
 * on to the inherited methods.
 */
package com.calbelor.core.filters

import cyvatix.common.filters.base.Filter
import cyvatix.common.filters.base.FilterWithoutParams
import cyvatix.common.filters.serialization.base.SerializableFilterGroup
import com.calbelor.api.model.Proposal
import com.calbelor.core.filters.filter.ChainFilter
import com.calbelor.core.filters.filter.DistrictFilter
import com.calbelor.core.filters.filter.HotelAmenityFilters
import com.calbelor.core.filters.filter.HotelNameFilter
import com.calbelor.core.filters.filter.MealsFilter
import com.calbelor.core.filters.filter.NotDormitoryFilter
import com.calbelor.core.filters.filter.NotSoldOutFilter
import com.calbelor.core.filters.filter.PaymentFilter
import com.calbelor.core.filters.filter.PriceFilter
import com.calbelor.core.filters.filter.PropertyTypeFinalFilter
import com.calbelor.core.filters.filter.PropertyTypeLiveFilter
import com.calbelor.core.filters.filter.RatingFilter
import com.calbelor.core.filters.filter.ReviewsCountFilter
import com.calbelor.core.filters.filter.RoomAmenityFilter
import com.calbelor.core.filters.filter.StarRatingFilter
import com.calbelor.core.filters.filter.UserLanguageFilter
import com.calbelor.core.filters.filter.VibeFilters
import com.calbelor.core.filters.filter.distance.DistanceFilter
import com.calbelor.sdk.model.GodHotel

/**
 * Every filter of one hotel search. The children are of three kinds: filters of hotels, of offers
 * and of offers together with their hotel; [applyFilters] applies each kind to its own items.
 */
abstract class Filters : SerializableFilterGroup<Any, Filter<Any>>() {

    val agencyFilters = MultiChoiceFilters<Proposal, FilterWithoutParams<Proposal>>("AGENCY_FILTERS")
    val chainFilters = MultiChoiceFilters<GodHotel, ChainFilter>("CHAIN_FILTERS")
    val distanceFilter = DistanceFilter()
    val districtFilters = MultiChoiceFilters<GodHotel, DistrictFilter>("DISTRICT_FILTERS")
    val hotelAmenityFilters = HotelAmenityFilters()
    val hotelNameFilter = HotelNameFilter()
    /**
     * mealsFilters and priceFilter are internal, so code outside this module sees them only as
     * entries of childFilters.
     */
    internal val mealsFilters = MultiChoiceFilters<Proposal, MealsFilter>("MEALS_FILTERS")
    val notDormitoryFilter = NotDormitoryFilter()
    val notSoldOutFilter = NotSoldOutFilter()
    /**
     * paymentFilters and roomAmenityFilters are the only groups here built with matchAll = true;
     * every other group keeps the constructor's default.
     */
    val paymentFilters = MultiChoiceFilters<Proposal, PaymentFilter>("PAYMENT_FILTERS", matchAll = true)
    internal val priceFilter = PriceFilter()
    val propertyTypeFinalFilters =
        MultiChoiceFilters<Pair<Proposal, GodHotel>, PropertyTypeFinalFilter>("PROPERTY_TYPE_FINAL_FILTERS")
    val propertyTypeLiveFilters = MultiChoiceFilters<GodHotel, PropertyTypeLiveFilter>("PROPERTY_TYPE_LIVE_FILTERS")
    val ratingFilter = RatingFilter()
    val reviewsCountFilter = ReviewsCountFilter()
    val roomAmenityFilters =
        MultiChoiceFilters<Pair<Proposal, GodHotel>, RoomAmenityFilter>("ROOM_AMENITY_FILTERS", matchAll = true)
    val starRatingFilters = MultiChoiceFilters<GodHotel, StarRatingFilter>("STAR_RATING_FILTERS")
    val userLanguageFilter = UserLanguageFilter()
    val vibeFilters = VibeFilters()

    /**
     * The snapshot as the preferences store it, where a value may be null.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmName("canBeRestoredFromStoredSnapshot")
    fun canBeRestoredFromSnapshot(snapshot: Map<String, Any?>): Boolean =
        canBeRestoredFromSnapshot(snapshot as Map<String, Any>)

    @Suppress("UNCHECKED_CAST")
    @JvmName("restoreStateFromStoredSnapshot")
    fun restoreStateFromSnapshot(snapshot: Map<String, Any?>) =
        restoreStateFromSnapshot(snapshot as Map<String, Any>)

    /**
     * How many filters the user has switched on; a group counts once per enabled choice.
     */
    val activeFiltersCount: Int
        get() = childFilters.sumOf { filter ->
            when (filter) {
                is SerializableFilterGroup<*, *> -> filter.enabledFilters().size
                else -> if (filter.state == Filter.State.AVAILABLE && filter.isEnabled) 1 else 0
            }
        }

    /**
     * This block must stay below the property initializers, because it reads every filter and
     * Kotlin runs initializers and init blocks in declaration order. The list order here is the
     * order in which childFilters reports its children.
     */
    init {
        // The cast is unchecked because the list holds filters of different item types; nothing
        // stops a caller from matching one of them against the wrong kind of item.
        @Suppress("UNCHECKED_CAST")
        childFilters = listOf<Filter<*>>(
            priceFilter,
            ratingFilter,
            distanceFilter,
            mealsFilters,
            paymentFilters,
            propertyTypeLiveFilters,
            propertyTypeFinalFilters,
            notDormitoryFilter,
            notSoldOutFilter,
            starRatingFilters,
            vibeFilters,
            roomAmenityFilters,
            hotelAmenityFilters,
            hotelNameFilter,
            chainFilters,
            reviewsCountFilter,
            userLanguageFilter,
            districtFilters,
            agencyFilters,
        ) as List<Filter<Any>>
    }
}
