/*
 * Maps each app analytics event to a statistics event, attaches four app-wide parameters plus any
 * event-specific ones, and sends the pair to the statistics tracker. The shared parameters are
 * read at send time, so they reflect the app's current state rather than its state at
 * construction.
 */
package com.calbelor.analytics.app

import android.app.Application
import cyvatix.common.statistics.api.StatisticsEvent
import cyvatix.common.statistics.api.StatisticsParam
import cyvatix.common.statistics.api.StatisticsTracker
import cyvatix.common.statistics.propertytracker.PropertyTracker
import com.calbelor.analytics.Constants
import com.calbelor.analytics.HotelsStatisticsEvent
import com.ixdelia.utils.BuildInfo

/**
 * Reports the app-wide hotels events to the statistics trackers, with the app data current at the
 * moment of sending.
 */
class AppAnalytics(
    private val application: Application,
    private val buildInfo: BuildInfo,
    private val data: AppAnalyticsData,
    private val propertyTracker: PropertyTracker,
    private val statisticsTracker: StatisticsTracker,
) {

    fun sendEvent(event: AppAnalyticsEvent) {
        // With no else branch, this when compiles only while every kind of event has a branch.
        val statisticsEvent: StatisticsEvent = when (event) {
            is AppAnalyticsEvent.OnContentError -> HotelsStatisticsEvent("hotels_content_error")
            is AppAnalyticsEvent.OnApiRequestError -> StatisticsEvent.ErrorGeneral
            AppAnalyticsEvent.PreferenceChangedCurrency -> StatisticsEvent.ProfileCurrencyChange
            AppAnalyticsEvent.PreferenceChangedPriceTotal -> HotelsStatisticsEvent("hotels_price_display_change")
            AppAnalyticsEvent.PreferenceChangedUnitSystem -> StatisticsEvent.ProfileMeasuresChange
            AppAnalyticsEvent.SessionStarted -> HotelsStatisticsEvent("hotels_session")
            AppAnalyticsEvent.AppInstalled -> StatisticsEvent.Install
            AppAnalyticsEvent.DeepLinkOpened -> StatisticsEvent.DeeplinkOpen
            AppAnalyticsEvent.InstantAppInstallDialogOpened -> HotelsStatisticsEvent("hotels_instant_install_open")
            is AppAnalyticsEvent.MainPageOfferDetailsSelected -> HotelsStatisticsEvent("hotels_main_page_offer_details_selected")
            is AppEvent -> HotelsStatisticsEvent(event.action)
        }
        // Values come from data's getters when each event is sent, so a currency change shows up
        // in the next event; a missing app type becomes an empty string.
        val params = mutableMapOf<StatisticsParam, Any?>(
            StatisticsParam.CustomParam("App Version") to data.appVersionName.get(),
            StatisticsParam.CustomParam("App Package") to application.packageName,
            StatisticsParam.CustomParam("App Type") to buildInfo.appType?.name.orEmpty(),
            StatisticsParam.CustomParam("Currency") to data.currency.get(),
        )
        // Adds at most two extra parameters; other events keep just the four common ones.
        when (event) {
            is AppAnalyticsEvent.OnContentError -> params[StatisticsParam.CustomParam("Error Type")] =
                when (val error = event.error) {
                    // NoCitiesOrHotels with query paris is sent as no-cities-or-hotels: paris, and
                    // with a null query as no-cities-or-hotels: followed by a space.
                    Constants.ContentError.NoResults -> "no-results"
                    is Constants.ContentError.NoCitiesOrHotels -> "no-cities-or-hotels: ${error.query.orEmpty()}"
                    Constants.ContentError.Days30 -> "days-30"
                    Constants.ContentError.ToughFilters -> "tough-filters"
                    // A null error is still reported, with an empty Error Type.
                    null -> ""
                }
            is AppAnalyticsEvent.OnApiRequestError -> params[StatisticsParam.CustomParam("Error Type")] =
                event.error?.kind?.name.orEmpty()
            is AppAnalyticsEvent.MainPageOfferDetailsSelected -> {
                params[StatisticsParam.CustomParam("Gate ID")] = event.gateId
                // Referrer goes out as its lowercased enum name, or as a null value when absent,
                // which the map's Any? value type allows.
                params[StatisticsParam.CustomParam("Referrer")] = event.referrer?.name?.lowercase()
            }
            else -> Unit
        }
        // The tracker receives the map as built, null values included.
        statisticsTracker.trackEvent(statisticsEvent, params)
    }
}
