/*
 * Groups a fixed set of typed analytics values (booleans, ints, doubles, one string and several
 * project-specific value types), all bound to one private MapDelegate, each under its own string
 * key. Every wrapper is built lazily on first access, so a property that is never read is never
 * constructed. Each FiltersAnalyticsData instance creates its own delegate, so two instances never
 * share a store. No call order is needed: any property may be touched first.
 */
package com.calbelor.analytics.filters

import com.calbelor.analytics.FilterClosedTypeValue
import com.calbelor.analytics.FilterReferrerValue
import com.calbelor.analytics.FilterTypeValue
import com.calbelor.analytics.LocaleReviewsValue
import com.calbelor.analytics.MealValue
import com.calbelor.analytics.SortTypeValue
import com.calbelor.analytics.TotalReviewsValue
import io.denison.typedvalue.common.BoolValue
import io.denison.typedvalue.common.DoubleValue
import io.denison.typedvalue.common.IntValue
import io.denison.typedvalue.common.StringValue
import io.denison.typedvalue.delegate.MapDelegate

/**
 * Has no methods; callers reach each value through its property, and the class adds no logic
 * beyond choosing a type, key and default per entry.
 */
class FiltersAnalyticsData {

    /**
     * The single store shared by every property below; it is private, so values are reachable only
     * through the typed wrappers.
     */
    private val delegate = MapDelegate()

    /**
     * Kotlin's lazy defaults to synchronized mode, so concurrent first reads still yield one
     * wrapper per property. This is the only key without the KEY_ prefix; every key starts with a
     * dot.
     */
    val inInitialState by lazy { BoolValue(delegate, ".IN_INITIAL_STATE", false) }
    val firstToughFiltersTracked by lazy { BoolValue(delegate, ".KEY_FIRST_TOUGH_FILTERS_TRACKED", false) }
    val numHotelsWithOffers by lazy { IntValue(delegate, ".KEY_NUM_HOTELS_WITH_OFFERS", 0) }
    val filterRestoreSuggest by lazy { BoolValue(delegate, ".KEY_FILTER_RESTORE_SUGGEST", false) }
    val filterRestoreApplied by lazy { BoolValue(delegate, ".KEY_FILTER_RESTORE_APPLIED", false) }

    /**
     * These project-specific value types get only the delegate and key, with no default argument,
     * unlike the Bool, Int, Double and String wrappers.
     */
    val filterReferrer by lazy { FilterReferrerValue(delegate, ".KEY_FILTER_REFERRER") }
    val filterType by lazy { FilterTypeValue(delegate, ".KEY_FILTER_TYPE") }
    val filterClosedType by lazy { FilterClosedTypeValue(delegate, ".KEY_FILTER_CLOSED_TYPE") }

    /**
     * The overall price flag and the min and max flags are separate entries, so setting one does
     * not set the others.
     */
    val filterPrice by lazy { BoolValue(delegate, ".KEY_FILTER_PRICE", false) }
    val filterPriceMin by lazy { BoolValue(delegate, ".KEY_FILTER_PRICE_MIN", false) }
    val filterPriceMax by lazy { BoolValue(delegate, ".KEY_FILTER_PRICE_MAX", false) }
    /**
     * Both price bounds default to 0.0 and pass the same trailing 4 that filterDistanceSize also
     * uses.
     */
    val filterPriceMinValue by lazy { DoubleValue(delegate, ".KEY_FILTER_PRICE_MIN_VALUE", 0.0, 4) }
    val filterPriceMaxValue by lazy { DoubleValue(delegate, ".KEY_FILTER_PRICE_MAX_VALUE", 0.0, 4) }
    val filterDistance by lazy { BoolValue(delegate, ".KEY_FILTER_DISTANCE", false) }
    val filterDistanceSize by lazy { DoubleValue(delegate, ".KEY_FILTER_DISTANCE_SIZE", 0.0, 4) }
    val filterStars by lazy { BoolValue(delegate, ".KEY_FILTER_STARS", false) }
    val filterStarsOne by lazy { BoolValue(delegate, ".KEY_FILTER_STARS_ONE", false) }
    val filterStarsTwo by lazy { BoolValue(delegate, ".KEY_FILTER_STARS_TWO", false) }
    val filterStarsThree by lazy { BoolValue(delegate, ".KEY_FILTER_STARS_THREE", false) }
    val filterStarsFour by lazy { BoolValue(delegate, ".KEY_FILTER_STARS_FOUR", false) }
    val filterStarsFive by lazy { BoolValue(delegate, ".KEY_FILTER_STARS_FIVE", false) }
    /**
     * Rating is one IntValue defaulting to 0, while stars use five separate booleans, one per star
     * count.
     */
    val filterRating by lazy { IntValue(delegate, ".KEY_FILTER_RATING", 0) }
    val filterFood by lazy { MealValue(delegate, ".KEY_FILTER_FOOD") }
    val filterPayNow by lazy { BoolValue(delegate, ".KEY_FILTER_PAY_NOW", false) }
    val filterPayLater by lazy { BoolValue(delegate, ".KEY_FILTER_PAY_LATER", false) }
    val filterCancellation by lazy { BoolValue(delegate, ".KEY_FILTER_CANCELLATION", false) }
    val filterHotels by lazy { BoolValue(delegate, ".KEY_FILTER_HOTELS", false) }
    val filterApartments by lazy { BoolValue(delegate, ".KEY_FILTER_APARTMENTS", false) }
    val filterHostels by lazy { BoolValue(delegate, ".KEY_FILTER_HOSTELS", false) }
    val filterVillas by lazy { BoolValue(delegate, ".KEY_FILTER_VILLAS", false) }
    val filterHideDormitory by lazy { BoolValue(delegate, ".KEY_FILTER_HIDE_DORMITORY", false) }
    /**
     * The key spells NOROOMS without an underscore, and it differs from the property name, so
     * renaming the property leaves the stored key unchanged.
     */
    val filterHideNoRooms by lazy { BoolValue(delegate, ".KEY_FILTER_HIDE_NOROOMS", false) }
    val filterPropertyType by lazy { BoolValue(delegate, ".KEY_FILTER_PROPERTY_TYPE", false) }
    val filterBathroom by lazy { BoolValue(delegate, ".KEY_FILTER_BATHROOM", false) }
    val filterBedTypeDouble by lazy { BoolValue(delegate, ".KEY_FILTER_BED_TYPE_DOUBLE", false) }
    val filterBedTypeTwin by lazy { BoolValue(delegate, ".KEY_FILTER_BED_TYPE_TWIN", false) }

    val filterPrivatePool by lazy { BoolValue(delegate, ".KEY_FILTER_PRIVATE_POOL", false) }
    val filterRoomWifi by lazy { BoolValue(delegate, ".KEY_FILTER_ROOM_WIFI", false) }
    /**
     * Split over several lines, but it builds the same kind of BoolValue as the one-line entries.
     */
    val filterAirConditioning by lazy {
        BoolValue(
            delegate,
            ".KEY_FILTER_AIR_CONDITIONING",
            false
        )
    }
    val filterHairdryer by lazy { BoolValue(delegate, ".KEY_FILTER_HAIRDRYER", false) }
    val filterSafe by lazy { BoolValue(delegate, ".KEY_FILTER_SAFE", false) }
    val filterTv by lazy { BoolValue(delegate, ".KEY_FILTER_TV", false) }
    val filterView by lazy { BoolValue(delegate, ".KEY_FILTER_VIEW", false) }
    val filterSmoking by lazy { BoolValue(delegate, ".KEY_FILTER_SMOKING", false) }
    val filterRestaurant by lazy { BoolValue(delegate, ".KEY_FILTER_RESTAURANT", false) }
    val filterPool by lazy { BoolValue(delegate, ".KEY_FILTER_POOL", false) }
    val filterFitness by lazy { BoolValue(delegate, ".KEY_FILTER_FITNESS", false) }
    val filterPets by lazy { BoolValue(delegate, ".KEY_FILTER_PETS", false) }
    val filterLaundry by lazy { BoolValue(delegate, ".KEY_FILTER_LAUNDRY", false) }
    val filterDistricts by lazy { BoolValue(delegate, ".KEY_FILTER_DISTRICTS", false) }
    val filterOTA by lazy { BoolValue(delegate, ".KEY_FILTER_OTA", false) }
    val filterChains by lazy { BoolValue(delegate, ".KEY_FILTER_CHAINS", false) }
    /**
     * The only StringValue here; its default is passed explicitly like the other wrappers.
     */
    val filterVibe by lazy { StringValue(delegate, ".KEY_FILTER_VIBE", "") }
    val filterParking by lazy { BoolValue(delegate, ".KEY_FILTER_PARKING", false) }
    val filterAccessibility by lazy {
        BoolValue(
            delegate,
            ".KEY_FILTER_ACCESSIBILITY",
            false
        )
    }
    /**
     * The key keeps the underscores of 24_7 while the property name drops them.
     */
    val filter247 by lazy { BoolValue(delegate, ".KEY_FILTER_24_7", false) }
    val filterPrivateBeach by lazy { BoolValue(delegate, ".KEY_FILTER_PRIVATE_BEACH", false) }
    val filterSpa by lazy { BoolValue(delegate, ".KEY_FILTER_SPA", false) }

    /**
     * Review filters use dedicated value types rather than booleans, with no default passed.
     */
    val filterTotalReviews by lazy { TotalReviewsValue(delegate, ".KEY_FILTER_TOTAL_REVIEWS") }
    val filterLocaleReviews by lazy { LocaleReviewsValue(delegate, ".KEY_FILTER_LOCALE_REVIEWS") }

    /**
     * Both iteration counters are IntValues starting at 0, each under its own key.
     */
    val filterIteration by lazy { IntValue(delegate, ".KEY_FILTER_ITERATION", 0) }
    val filterFullScreenIteration by lazy { IntValue(delegate, ".KEY_FILTER_FULLSCREEN_ITERATION", 0) }

    /**
     * Sort state sits on the same delegate as the filters, so one instance holds filter and sort
     * values together.
     */
    val sortType by lazy { SortTypeValue(delegate, ".KEY_SORT_TYPE") }
    val sortIteration by lazy { IntValue(delegate, ".KEY_SORT_ITERATION", 0) }
}
