/*
 * Holds the hotel screen's analytics parameters as typed values, each bound to a string key in one
 * `MapDelegate` owned by the instance. Public values can be written and read by any code holding
 * the instance; private ones are reachable only from inside this class. Every value is built
 * lazily on first access. That lets them all refer to `delegate`, which is declared last and so is
 * initialized after the properties above it.
 */
package com.calbelor.ui.screen.hotel.analytics

import com.calbelor.analytics.BadgesValue
import com.calbelor.analytics.BathroomTypeValue
import com.calbelor.analytics.BedValue
import com.calbelor.analytics.BrowserFeedbackValue
import com.calbelor.analytics.BrowserSourceValue
import com.calbelor.analytics.FavoriteReferrerValue
import com.calbelor.analytics.HighlightTypeValue
import com.calbelor.analytics.HotelReferrerValue
import com.calbelor.analytics.HotelSourceValue
import com.calbelor.analytics.MealValue
import com.calbelor.analytics.OfferTypeValue
import com.calbelor.analytics.OffersGroupFilterValue
import com.calbelor.analytics.OutdateFromTimeValue
import com.calbelor.analytics.PropertyTypeValue
import com.calbelor.analytics.RentalsTypeValue
import com.calbelor.analytics.RoomSelectReferrerValue
import com.calbelor.analytics.SelectReferrerValue
import com.calbelor.analytics.ShareReferrerValue
import com.calbelor.analytics.SortTypeValue
import com.calbelor.analytics.UniqueBrowserOfferValue
import com.calbelor.analytics.UppercaseStringValue
import com.calbelor.analytics.UpsaleTypeValue
import com.calbelor.utils.preferences.UniqueCounterValue

import io.denison.typedvalue.common.BoolValue
import io.denison.typedvalue.common.DoubleValue
import io.denison.typedvalue.common.IntValue
import io.denison.typedvalue.common.LongValue
import io.denison.typedvalue.common.StringValue
import io.denison.typedvalue.date.TimeIntervalValue
import io.denison.typedvalue.delegate.MapDelegate

/**
 * The class has no constructor parameters or methods. Its only state is the `delegate` map, which
 * every value object shares, so two instances never see each other's entries.
 */
class HotelAnalyticsData {

    /**
     * Search identity and completion state are public so outside code can set them. They go into
     * the same per-instance `delegate` as the hotel-specific values below.
     */
    val searchId by lazy { StringValue(delegate, "KEY_SEARCH_ID", "") }
    val searchFinished by lazy { BoolValue(delegate, "KEY_SEARCH_FINISHED", false) }

    /**
     * `hotelId` is public, while the location, referrer, ranking and pricing values that follow
     * are private and cannot be reached from outside the class.
     */
    val hotelId by lazy { StringValue(delegate, "KEY_HOTEL_ID", "") }
    private val cityId by lazy { StringValue(delegate, "KEY_CITY_ID", "") }
    private val cityName by lazy { StringValue(delegate, "KEY_CITY_NAME", "") }
    private val countryId by lazy { StringValue(delegate, "KEY_COUNTRY_ID", "") }
    private val countryName by lazy { StringValue(delegate, "KEY_COUNTRY_NAME", "") }
    /**
     * `districtId` is an `IntValue` given 0 as its third argument, unlike the city and country
     * ids, which are `StringValue`s given "".
     */
    private val districtId by lazy { IntValue(delegate, "KEY_DISTRICT_ID", 0) }
    /**
     * The custom value types (`HotelReferrerValue`, `HotelSourceValue`, `SortTypeValue`,
     * `PropertyTypeValue` and the like) take only the delegate and a key, with no third argument.
     */
    private val referrer by lazy { HotelReferrerValue(delegate, "KEY_REFERRER") }
    private val sourceView by lazy { HotelSourceValue(delegate, "KEY_SOURCE_VIEW") }
    private val sortType by lazy { SortTypeValue(delegate, "KEY_SORT_TYPE") }
    private val position by lazy { IntValue(delegate, "KEY_POSITION", 0) }
    private val rank by lazy { IntValue(delegate, "KEY_RANK", 0) }
    private val bookingsAmount by lazy { IntValue(delegate, "KEY_BOOKINGS_AMOUNT", 0) }
    private val hotelType by lazy { PropertyTypeValue(delegate, "KEY_HOTEL_TYPE") }
    private val rentalsType by lazy { RentalsTypeValue(delegate, "KEY_RENTALS_TYPE") }
    private val offerType by lazy { OfferTypeValue(delegate, "KEY_OFFER_TYPE") }
    private val priceHighlighted by lazy { HighlightTypeValue(delegate, "KEY_PRICE_HIGHLIGHTED") }
    private val hasDiscount by lazy { BoolValue(delegate, "KEY_HAS_DISCOUNT", false) }
    private val hotelName by lazy { StringValue(delegate, "KEY_HOTEL_NAME", "") }
    private val badges by lazy { BadgesValue(delegate, "KEY_BADGES") }
    private val resultsBadges by lazy { BadgesValue(delegate, "KEY_RESULTS_BADGES") }
    /**
     * `resultsBadgesCount` is kept as its own `IntValue` under a separate key, apart from the
     * `resultsBadges` value above it.
     */
    private val resultsBadgesCount by lazy { IntValue(delegate, "KEY_RESULTS_BADGES_COUNT", 0) }
    private val stars by lazy { IntValue(delegate, "KEY_STARS", 0) }
    private val rating by lazy { IntValue(delegate, "KEY_RATING", 0) }
    private val bestOfferGateName by lazy { StringValue(delegate, "KEY_BEST_OFFER_GATE_NAME", "") }
    private val bestOfferLabelsCount by lazy { IntValue(delegate, "KEY_BEST_OFFER_LABELS_COUNT", 0) }
    private val minOfferPriceUsd by lazy { IntValue(delegate, "KEY_MIN_OFFER_PRICE_USD", 0) }
    /**
     * `minOfferPricePerDay` is public, unlike `minOfferPriceUsd`, so it is the one price entry
     * outside code can write or read directly.
     */
    val minOfferPricePerDay by lazy { IntValue(delegate, "KEY_MIN_OFFER_PRICE_PER_DAY", 0) }

    @Suppress("unused")
    private val minOfferPrice by lazy { IntValue(delegate, "KEY_MIN_OFFER_PRICE_1", 0) }

    /**
     * The upsale group is public. `upsaleAmount` is a `DoubleValue` built from the delegate and
     * key only, with no third argument.
     */
    val upsaleShowed by lazy { BoolValue(delegate, "KEY_UPSALE_SHOWED", false) }
    val upsaleType by lazy { UpsaleTypeValue(delegate, "KEY_UPSALE_TYPE") }
    val upsaleFood by lazy { MealValue(delegate, "KEY_UPSALE_FOOD") }
    val upsaleAmount by lazy { DoubleValue(delegate, "KEY_UPSALE_AMOUNT") }

    private val partnersCount by lazy { IntValue(delegate, "KEY_PARTNERS_COUNT", 0) }
    private val offersCount by lazy { IntValue(delegate, "KEY_OFFERS_COUNT", 0) }
    private val amenitiesCount by lazy { IntValue(delegate, "KEY_AMENITIES_COUNT", 0) }
    private val photosCount by lazy { IntValue(delegate, "KEY_PHOTOS_COUNT", 0) }
    private val photosCountViewedBefore by lazy { IntValue(delegate, "KEY_PHOTOS_COUNT_VIEWED_BEFORE", 0) }

    private val anyRoomHasPhotos by lazy { BoolValue(delegate, "KEY_ANY_ROOM_HAS_PHOTOS", false) }

    @Suppress("unused")
    private val bestOfferRoomHasPhotos by lazy { BoolValue(delegate, "KEY_BEST_OFFER_ROOM_HAS_PHOTOS", false) }

    private val reviewsCount by lazy { IntValue(delegate, "KEY_REVIEWS_COUNT", 0) }
    private val hasSmartReviews by lazy { BoolValue(delegate, "KEY_HAS_SMART_REVIEWS", false) }

    val reviewsViewed by lazy { BoolValue(delegate, "KEY_REVIEWS_VIEWED", false) }
    val bookingReviewsViewed by lazy { BoolValue(delegate, "KEY_BOOKING_REVIEWS_VIEWED", false) }
    val hotelDistanceViewed by lazy { BoolValue(delegate, "KEY_HOTEL_DISTANCE_VIEWED", false) }
    private val smartReviewsViewed by lazy { BoolValue(delegate, "KEY_SMART_REVIEWS_VIEWED", false) }
    /**
     * The swipe counter is typed on `Int`, while the gallery counter below is typed on `Long`.
     * Callers must pass the matching element type for each counter.
     */
    val reviewsSwipeCount by lazy { UniqueCounterValue<Int>(delegate, "KEY_REVIEWS_SWIPE_COUNT") }
    val userReviewsViewed by lazy { BoolValue(delegate, "KEY_USER_REVIEWS_VIEWED", false) }

    /**
     * `actualInFavorites` is stored under `KEY_INITIAL_IN_FAVORITES`, not a key matching its own
     * name. Searching by either name finds this entry.
     */
    val actualInFavorites by lazy { BoolValue(delegate, "KEY_INITIAL_IN_FAVORITES", false) }

    /**
     * The `select*` values are all private. Most are `BoolValue`s, with `IntValue`s for prices and
     * counts and custom types for referrer, bathroom, food and bed.
     */
    private val selectReferrer by lazy { SelectReferrerValue(delegate, "KEY_SELECT_REFERRER") }
    private val selectLowestPrice by lazy { BoolValue(delegate, "KEY_SELECT_LOWEST_PRICE", false) }
    private val selectUpsale by lazy { BoolValue(delegate, "KEY_SELECT_UPSALE", false) }
    private val selectUpsaleBed by lazy { BoolValue(delegate, "KEY_SELECT_UPSALE_BED", false) }
    private val selectPrivateFare by lazy { BoolValue(delegate, "KEY_SELECT_PRIVATE_FARE", false) }
    private val selectOfferPrice by lazy { IntValue(delegate, "KEY_SELECT_OFFER_PRICE", 0) }
    private val selectDayPrice by lazy { IntValue(delegate, "KEY_SELECT_DAY_PRICE", 0) }
    private val selectRoomType by lazy { StringValue(delegate, "KEY_SELECT_ROOM_TYPE", "") }
    private val selectLabels by lazy { IntValue(delegate, "KEY_SELECT_LABELS", 0) }
    private val selectBankCard by lazy { BoolValue(delegate, "KEY_SELECT_BANK_CARD", false) }
    private val selectPayNow by lazy { BoolValue(delegate, "KEY_SELECT_PAY_NOW", false) }
    private val selectPayLater by lazy { BoolValue(delegate, "KEY_SELECT_PAY_LATER", false) }
    private val selectCancellation by lazy { BoolValue(delegate, "KEY_SELECT_CANCELLATION", false) }
    private val selectBathroom by lazy { BathroomTypeValue(delegate, "KEY_SELECT_BATHROOM") }
    private val selectFood by lazy { MealValue(delegate, "KEY_SELECT_FOOD") }
    private val selectBed by lazy { BedValue(delegate, "KEY_SELECT_BED") }
    private val selectView by lazy { BoolValue(delegate, "KEY_SELECT_VIEW", false) }
    private val selectSmoking by lazy { BoolValue(delegate, "KEY_SELECT_SMOKING", false) }
    private val selectLastRoom by lazy { BoolValue(delegate, "KEY_SELECT_LAST_ROOM", false) }
    private val selectIncludedTaxes by lazy { BoolValue(delegate, "KEY_SELECT_INCLUDED_TAXES", false) }
    private val selectExcludedTaxes by lazy { BoolValue(delegate, "KEY_SELECT_EXCLUDED_TAXES", false) }
    private val selectDiffFood by lazy { BoolValue(delegate, "KEY_SELECT_DIFF_FOOD", false) }
    /**
     * `selectDiffFoodActual` is an `IntValue` stored next to the `selectDiffFood` flag under its
     * own key, so the two are written separately.
     */
    private val selectDiffFoodActual by lazy { IntValue(delegate, "KEY_SELECT_DIFF_FOOD_ACTUAL", 0) }
    private val selectDiffCancellation by lazy { BoolValue(delegate, "KEY_SELECT_DIFF_CANCELLATION", false) }
    private val selectDiffView by lazy { BoolValue(delegate, "KEY_SELECT_DIFF_VIEW", false) }
    private val selectDiffBeds by lazy { BoolValue(delegate, "KEY_SELECT_DIFF_BEDS", false) }

    /**
     * `favoriteReferrer` is stored under `KEY_LIKE_REFERRER`, not a key built from the property
     * name.
     */
    private val favoriteReferrer by lazy { FavoriteReferrerValue(delegate, "KEY_LIKE_REFERRER") }

    val appBarGalleryOpened by lazy { BoolValue(delegate, "KEY_APP_BAR_GALLERY_OPENED", false) }
    /**
     * This swipe counter is typed on `Long`, unlike `reviewsSwipeCount`, which is typed on `Int`.
     */
    val appBarGallerySwipeCount by lazy { UniqueCounterValue<Long>(delegate, "KEY_APP_BAR_GALLERY_SWIPE_COUNT") }
    val roomGalleryViewed by lazy { BoolValue(delegate, "KEY_ROOM_GALLERY_VIEWED", false) }

    val offersViewed by lazy { BoolValue(delegate, "KEY_OFFERS_VIEWED", false) }
    val mapViewed by lazy { BoolValue(delegate, "KEY_MAP_VIEWED", false) }
    val routeViewed by lazy { BoolValue(delegate, "KEY_ROUTE_VIEWED", false) }

    /**
     * `screenDuration` is a `TimeIntervalValue` built from the delegate and key only, like the
     * other `TimeIntervalValue` entries for click and gate loading.
     */
    val screenDuration by lazy { TimeIntervalValue(delegate, "KEY_SCREEN_DURATION") }
    val browserViewed by lazy { BoolValue(delegate, "KEY_BROWSER_VIEWED", false) }
    val dataLoaded by lazy { BoolValue(delegate, "KEY_DATA_LOADED", false) }
    /**
     * `upsaleUsage` is stored under `KEY_UPSALE_CLICKED`, so the stored key and the property name
     * differ.
     */
    val upsaleUsage by lazy { BoolValue(delegate, "KEY_UPSALE_CLICKED", false) }
    private val sharingShortcut by lazy { BoolValue(delegate, "KEY_SHARING_SHORTCUT", false) }

    /**
     * The `click*` values are public and describe one click. Each is a separate entry in the
     * shared map, so writing one leaves the others as they were.
     */
    val clickRoomId by lazy { IntValue(delegate, "KEY_CLICK_ROOM_ID", 0) }
    val clickGateId by lazy { IntValue(delegate, "KEY_CLICK_GATE_ID", 0) }
    val clickGateName by lazy { StringValue(delegate, "KEY_CLICK_GATE_NAME", "") }
    /**
     * `clickReferrer`, `clickRepeat` and `browserFeedback` use custom value types that take only
     * the delegate and a key.
     */
    val clickReferrer by lazy { BrowserSourceValue(delegate, "KEY_CLICK_REFERRER") }
    val clickRepeat by lazy { UniqueBrowserOfferValue(delegate, "KEY_CLICK_REPEAT") }
    val clickDuration by lazy { TimeIntervalValue(delegate, "KEY_CLICK_DURATION") }
    val clickLoaded by lazy { BoolValue(delegate, "KEY_CLICK_LOADED", false) }
    val clickUri by lazy { StringValue(delegate, "KEY_CLICK_URI", "") }
    val browserFeedback by lazy { BrowserFeedbackValue(delegate, "KEY_BROWSER_FEEDBACK") }
    /**
     * `gateLoadingDuration` is a separate `TimeIntervalValue` from `clickDuration`, each with its
     * own key in the same delegate.
     */
    val gateLoadingDuration by lazy { TimeIntervalValue(delegate, "KEY_GATE_LOADING_DURATION") }

    private val searchParamsLatinFullName by lazy { StringValue(delegate, "KEY_SEARCH_PARAMS_LATIN_FULL_NAME", "") }
    /**
     * The currency uses `UppercaseStringValue` and takes no third argument, unlike the
     * `StringValue` for the latin full name above it.
     */
    private val searchParamsCurrency by lazy { UppercaseStringValue(delegate, "KEY_SEARCH_PARAMS_CURRENCY") }

    /**
     * `outdateFromTime` is stored under `KEY_OUTDATE_TYPE`. The room id and the two time amounts
     * sit beside it: one `IntValue` given 0 and two `LongValue`s given 0L.
     */
    private val outdateFromTime by lazy { OutdateFromTimeValue(delegate, "KEY_OUTDATE_TYPE") }
    private val outdateRoomId by lazy { IntValue(delegate, "KEY_OUTDATE_ROOM_ID", 0) }
    /**
     * The two outdate times are `LongValue`s, not `IntValue`s. They are the only `LongValue`
     * entries in the class.
     */
    private val outdateTimeFromSearch by lazy { LongValue(delegate, "KEY_OUTDATE_TIME_FROM_SEARCH", 0L) }
    private val outdateTimeAmount by lazy { LongValue(delegate, "KEY_OUTDATE_TIME_AMOUNT", 0L) }

    /**
     * The offers filter mixes access levels: food, cancellation, pay options, view-all and bed
     * types are public, while group, initial-state and view-all-available are private.
     */
    val offersFilterFood by lazy { MealValue(delegate, "KEY_OFFERS_FILTER_FOOD") }
    private val offersFilterGroup by lazy { OffersGroupFilterValue(delegate, "KEY_OFFERS_FILTER_GROUP") }
    val offersFilterCancellation by lazy { BoolValue(delegate, "KEY_OFFERS_FILTER_CANCELLATION", false) }
    val offersFilterPayNow by lazy { BoolValue(delegate, "KEY_OFFERS_FILTER_PAY_NOW", false) }
    val offersFilterPayLater by lazy { BoolValue(delegate, "KEY_OFFERS_FILTER_PAY_LATER", false) }
    val offersFilterViewAll by lazy { BoolValue(delegate, "KEY_OFFERS_FILTER_VIEW_ALL", false) }
    private val offersFilterInInitialState by lazy { BoolValue(delegate, "KEY_OFFERS_FILTER_IN_INITIAL_STATE", false) }
    /**
     * This entry is spread over several lines but is built the same way as the one-line
     * `BoolValue`s: delegate, key, `false`.
     */
    private val offersFilterViewAllAvailable by lazy {
        BoolValue(
            delegate,
            "KEY_OFFERS_FILTER_VIEW_ALL_AVAILABLE",
            false
        )
    }
    val offersFilterBedTypeDouble by lazy { BoolValue(delegate, "KEY_OFFERS_FILTER_BED_TYPE_DOUBLE", false) }
    val offersFilterBedTypeTwin by lazy { BoolValue(delegate, "KEY_OFFERS_FILTER_BED_TYPE_TWIN", false) }

    /**
     * The sharing values are public, apart from `hotelBanner`, which is private.
     */
    val shareReferrerValue by lazy { ShareReferrerValue(delegate, "KEY_SHARE_REFERRER") }
    val shareCustomMenuValue by lazy { BoolValue(delegate, "KEY_SHARE_CUSTOM_MENU", false) }
    val shareTypeValue by lazy { StringValue(delegate, "KEY_SHARE_TYPE", "") }
    private val hotelBanner by lazy { BoolValue(delegate, "KEY_HOTEL_BANNER", false) }

    /**
     * `roomSelectReferrer` is a distinct value from the private `selectReferrer` above, with its
     * own type and key.
     */
    val roomSelectReferrer by lazy { RoomSelectReferrerValue(delegate, "KEY_ROOM_SELECT_REFERRER") }

    /**
     * Kotlin runs property initializers in declaration order, so this map is assigned after every
     * property above. The `by lazy` blocks read `delegate` only on first access, after
     * construction has finished. Turning any of them into a plain initializer would make it read
     * `delegate` before this line runs and get null despite the non-null type.
     */
    private val delegate: MapDelegate = MapDelegate()
}
