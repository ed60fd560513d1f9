/*
 * Reports the current hotel filter state to a statistics tracker. sendEvent snapshots values from
 * the search data holder and the filter data holder through get() at call time, so those holders
 * must be updated before it is called. It drops empty strings, wraps each key as a custom
 * parameter, and records a HotelsFilters event while incrementing a counter property. The three
 * nested enums declare fixed value sets that sendEvent does not reference.
 */
package com.calbelor.analytics.filters

import cyvatix.common.statistics.api.StatisticsEvent
import cyvatix.common.statistics.api.StatisticsParam
import cyvatix.common.statistics.api.StatisticsProperty
import cyvatix.common.statistics.api.StatisticsTracker
import com.calbelor.analytics.AnalyticsEvent
import com.calbelor.analytics.search.SearchAnalyticsData

class FiltersAnalytics constructor(
    private val statisticsTracker: StatisticsTracker,
    private val searchAnalyticsData: SearchAnalyticsData,
    private val data: FiltersAnalyticsData,
) {

  /**
   * Builds one flat parameter map from both data holders and sends it in a single trackEvent call.
   * The event argument is not consulted, so every call records StatisticsEvent.HotelsFilters.
   */
  fun <S : AnalyticsEvent> sendEvent(event: S) {
    statisticsTracker.apply {
      // mutableMapOf keeps insertion order, so parameters reach trackEvent in the order listed.
      // Each get() runs now, so a holder changed after this call is not reflected in this event.
      // The last two entries come from searchAnalyticsData rather than from the filter data.
      val params = mutableMapOf<String, Any>(
          "Search ID" to searchAnalyticsData.searchId.get(),
          "Search Results" to searchAnalyticsData.searchFinished.get(),
          "Filter Referrer" to data.filterReferrer.get(),
          "Filter Type" to data.filterType.get(),
          "Filter Closed Type" to data.filterClosedType.get(),
          "Filter Restore Suggest" to data.filterRestoreSuggest.get(),
          "Filter Restore Applied" to data.filterRestoreApplied.get(),
          "Filter Price" to data.filterPrice.get(),
          "Filter Price Min" to data.filterPriceMin.get(),
          "Filter Price Max" to data.filterPriceMax.get(),
          "Filter Price Min Value" to data.filterPriceMinValue.get(),
          "Filter Price Max Value" to data.filterPriceMaxValue.get(),
          "Filter Distance" to data.filterDistance.get(),
          "Filter Distance Size" to data.filterDistanceSize.get(),
          "Filter Stars" to data.filterStars.get(),
          "Filter Stars 1" to data.filterStarsOne.get(),
          "Filter Stars 2" to data.filterStarsTwo.get(),
          "Filter Stars 3" to data.filterStarsThree.get(),
          "Filter Stars 4" to data.filterStarsFour.get(),
          "Filter Stars 5" to data.filterStarsFive.get(),
          "Filter Rating" to data.filterRating.get(),
          "Filter Food" to data.filterFood.get(),
          "Filter Cancellation" to data.filterCancellation.get(),
          "Filter Pay Now" to data.filterPayNow.get(),
          "Filter Pay Later" to data.filterPayLater.get(),
          "Filter Property Type" to data.filterPropertyType.get(),
          "Filter Hotels" to data.filterHotels.get(),
          "Filter Apartments" to data.filterApartments.get(),
          "Filter Hostels" to data.filterHostels.get(),
          "Filter Villas" to data.filterVillas.get(),
          "Filter Hide Dormitory" to data.filterHideDormitory.get(),
          "Filter Hide NoRooms" to data.filterHideNoRooms.get(),
          "Filter Bathroom" to data.filterBathroom.get(),
          "Filter Double" to data.filterBedTypeDouble.get(),
          "Filter Twin" to data.filterBedTypeTwin.get(),
          "Filter Private Pool" to data.filterPrivatePool.get(),
          "Filter Room WiFi" to data.filterRoomWifi.get(),
          "Filter Air Conditioning" to data.filterAirConditioning.get(),
          "Filter Hairdryer" to data.filterHairdryer.get(),
          "Filter Safe" to data.filterSafe.get(),
          "Filter TV" to data.filterTv.get(),
          "Filter View" to data.filterView.get(),
          "Filter Smoking" to data.filterSmoking.get(),
          "Filter Parking" to data.filterParking.get(),
          "Filter Restaurant" to data.filterRestaurant.get(),
          "Filter Pool" to data.filterPool.get(),
          "Filter Fitness" to data.filterFitness.get(),
          "Filter Pets" to data.filterPets.get(),
          "Filter Laundry" to data.filterLaundry.get(),
          "Filter Districts" to data.filterDistricts.get(),
          "Filter OTA" to data.filterOTA.get(),
          "Filter Chains" to data.filterChains.get(),
          "Filter Vibe" to data.filterVibe.get(),
          "Filter Private Beach" to data.filterPrivateBeach.get(),
          "Filter 247" to data.filter247.get(),
          "Filter SPA" to data.filterSpa.get(),
          "Filter Accessibility" to data.filterAccessibility.get(),
          "Filter Total Reviews" to data.filterTotalReviews.get(),
          "Filter Locale Reviews" to data.filterLocaleReviews.get(),
          "Filter Iteration" to data.filterIteration.get(),
          "Filter Fullscreen Iteration" to data.filterFullScreenIteration.get(),
          "Sort Type" to data.sortType.get(),
          "Sort Iteration" to data.sortIteration.get(),
          "Filter Hotel Opens" to searchAnalyticsData.uniqueHotelsOpens.get(),
          "Filter Hotel Impressions" to searchAnalyticsData.uniqueHotelsImpressions.get(),
      )

      // filterValues drops only String values that are empty. For example, a "Filter Referrer" of
      // "" is removed, while a "Filter Price" of false or a "Filter Stars 1" of 0 stays. mapKeys
      // then wraps each remaining key in CustomParam. The Increment operation raises the
      // HotelsFilters property once per send, independent of how many parameters survive the
      // filter.
      trackEvent(
          event = StatisticsEvent.HotelsFilters,
          parametersMap = params.filterValues { value ->
            !(value is String && value.isEmpty())
          }.mapKeys { StatisticsParam.CustomParam(it.key) },
          properyOperation = StatisticsProperty.Operation.Increment(StatisticsProperty.HotelsFilters)
      )
    }
  }

  /**
   * sendEvent reads only the holders' stored values, so these constants reach a report only
   * through whatever was put into those holders.
   */
  enum class FilterOpenSource { LIST, MAP }

  enum class FilterClosedType { TOOLBAR_DONE, FLOATING_DONE, NONE }

  enum class FilterApplySource { QUICK, GENERAL, RESULTS }
}
