/*
 * Collects the analytics fields of one search in a single holder, all kept as keyed entries on one
 * shared MapDelegate except one plain in-memory map. Each property creates its typed value object
 * on first access and passes it the shared delegate and a fixed key string. So the delegate is the
 * common state, and the key strings, not the property names, identify each entry. The sections
 * cover the search itself, preload interactions, search parameters, result counts and the
 * notification that referred the search.
 */
package com.calbelor.analytics.search

import com.calbelor.analytics.BadgesValue
import com.calbelor.analytics.ContentIdValue
import com.calbelor.analytics.NotificationReferrerValue
import com.calbelor.analytics.NotificationTypeValue
import com.calbelor.analytics.SearchResultsTopHotelsValue
import com.calbelor.analytics.SearchTypeValue
import com.calbelor.analytics.UppercaseStringValue
import com.calbelor.utils.preferences.UniqueCounterValue
import io.denison.typedvalue.common.BoolValue
import io.denison.typedvalue.common.DoubleValue
import io.denison.typedvalue.common.IntValue
import io.denison.typedvalue.common.StringValue
import io.denison.typedvalue.date.LocalDateTimeValue
import io.denison.typedvalue.date.LocalDateValue
import io.denison.typedvalue.delegate.MapDelegate

class SearchAnalyticsData {

    /**
     * Every typed value below is built with this one instance and its own distinct key, so all
     * fields share it. Kotlin's default lazy is synchronized, so each value object is created at
     * most once, on first access, even when several threads read it.
     */
    val delegate: MapDelegate = MapDelegate()

    // search
    val searchId: StringValue by lazy { StringValue(delegate, "KEY_SEARCH_ID", "") }

    // search data
    val uniquePhotosSwiped by lazy { UniqueCounterValue<Int>(delegate, "KEY_UNIQUE_PHOTOS_SWIPED") }
    /**
     * The four counters share the delegate but each has its own key, so their tallies stay apart.
     * The Int type argument fixes the element type of each one.
     */
    val uniqueHotelsOpens: UniqueCounterValue<Int> by lazy { UniqueCounterValue<Int>(delegate, "KEY_UNIQUE_HOTELS_OPENS") }
    val uniqueHotelsImpressions: UniqueCounterValue<Int> by lazy { UniqueCounterValue<Int>(delegate, "KEY_UNIQUE_HOTELS_IMPRESSIONS") }
    val uniqueHotelsInteractions by lazy { UniqueCounterValue<Int>(delegate, "KEY_UNIQUE_HOTELS_INTERACTIONS") }

    // Dates
    // These values default to null.
    val searchStartDateTime: LocalDateTimeValue by lazy { LocalDateTimeValue(delegate, "KEY_SEARCH_START_DATE") }
    val searchPreloadDateTime: LocalDateTimeValue by lazy { LocalDateTimeValue(delegate, "KEY_SEARCH_PRELOAD_DATE") }
    val searchFinishDateTime: LocalDateTimeValue by lazy { LocalDateTimeValue(delegate, "KEY_SEARCH_FINISH_DATE") }

    // PRELOAD
    val searchType by lazy { SearchTypeValue(delegate, "KEY_SEARCH_TYPE") }
    /**
     * The 0 passed here is the default, so a stored 0 and an unset location id look the same when
     * read.
     */
    val searchLocationId: IntValue by lazy { IntValue(delegate, "KEY_LOCATION_ID", 0) }

    val searchName by lazy { StringValue(delegate, "KEY_SEARCH_NAME", "") }
    val hotelId: IntValue by lazy { IntValue(delegate, "KEY_HOTEL_ID", 0) }

    val filtersOpened by lazy { BoolValue(delegate, "KEY_PRELOAD_FILTERS_OPENED", false) }
    val filtersInteracted by lazy { BoolValue(delegate, "KEY_PRELOAD_FILTERS_INTERACTED", false) }
    val mapOpened by lazy { BoolValue(delegate, "KEY_PRELOAD_MAP_OPENED", false) }

    val searchFinished: BoolValue by lazy { BoolValue(delegate, "KEY_SEARCH_FINISHED", false) }
    val searchDepth by lazy { IntValue(delegate, "KEY_SEARCH_DEPTH", 0) }

    // SEARCH
    val searchCheckIn by lazy { LocalDateValue(delegate, "KEY_SEARCH_CHECK_IN") }
    val searchCheckOut by lazy { LocalDateValue(delegate, "KEY_SEARCH_CHECK_OUT") }

    val searchLatinFullName by lazy { StringValue(delegate, "KEY_SEARCH_LATIN_FULL_NAME", "") }
    val searchLatinCityName by lazy { StringValue(delegate, "KEY_SEARCH_LATIN_CITY_NAME", "") }
    val searchLatinCountry by lazy { StringValue(delegate, "KEY_SEARCH_LATIN_COUNTRY", "") }

    val searchLength by lazy { IntValue(delegate, "KEY_SEARCH_LENGTH", 0) }

    /**
     * Adults, kids, children and infants each have their own key and default to 0, so an unset
     * group reads as zero people.
     */
    val searchAdultsCount: IntValue by lazy { IntValue(delegate, "KEY_SEARCH_ADULTS", 0) }
    val searchKidsCount: IntValue by lazy { IntValue(delegate, "KEY_SEARCH_KIDS", 0) }
    val searchChildrenCount by lazy { IntValue(delegate, "KEY_SEARCH_CHULDREN", 0) }
    val searchInfantCount by lazy { IntValue(delegate, "KEY_SEARCH_INFANTS", 0) }


    val searchHotelsTop by lazy { SearchResultsTopHotelsValue(delegate, "KEY_SEARCH_HOTELS_TOP") }
    val searchCurrency by lazy { UppercaseStringValue(delegate, "KEY_SEARCH_CURRENCY") }

    val searchRepeat by lazy { BoolValue(delegate, "KEY_SEARCH_REPEAT", false) }
    val searchDefault by lazy { BoolValue(delegate, "KEY_SEARCH_DEFAULT", false) }

    // RESULTS
    val resultsHotels by lazy { IntValue(delegate, "KEY_RESULTS_HOTELS", 0) }
    /**
     * Each result count defaults to 0, and nothing here ties available, sold-out and no-rooms to
     * the hotels total, so no sum is enforced.
     */
    val resultsAvailable by lazy { IntValue(delegate, "KEY_RESULTS_AVAILABLE", 0) }
    val resultsSoldOut by lazy { IntValue(delegate, "KEY_RESULTS_SOLD_OUT", 0) }
    val resultsNoRooms by lazy { IntValue(delegate, "KEY_RESULTS_NO_ROOMS", 0) }
    val resultsHighlighted by lazy { IntValue(delegate, "KEY_RESULTS_HIGHLIGHTED", 0) }
    val resultsGates by lazy { IntValue(delegate, "KEY_RESULTS_GATES", 0) }
    val resultsBadges by lazy { BadgesValue(delegate, "KEY_RESULTS_BADGES") }
    /**
     * Unlike the IntValue fields, this DoubleValue is passed no default argument.
     */
    val resultsLowestPrice by lazy { DoubleValue(delegate, "KEY_RESULTS_LOWEST_PRICE") }

    val contentId: ContentIdValue by lazy { ContentIdValue(delegate, "KEY_CONTENT_ID") }

    // Kept in memory only, not backed by the delegate
    val resultsGatesDurationMap by lazy { mutableMapOf<String, Long>() }

    /**
     * Both notification fields pass no default and use the same delegate as the search fields, so
     * they are held together with them.
     */
    val notificationReferrerValue by lazy { NotificationReferrerValue(delegate, "KEY_NOTIFICATION_REFERRER") }
    val notificationTypeValue by lazy { NotificationTypeValue(delegate, "KEY_NOTIFICATION_TYPE") }
}
