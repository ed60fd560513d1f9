/*
 * Lists the app-level analytics events as a sealed hierarchy, so a when over AppAnalyticsEvent can
 * cover every case without an else branch.
 */
package com.calbelor.analytics.app

import com.calbelor.analytics.AnalyticsEvent
import com.calbelor.analytics.Constants
import com.calbelor.api.error.ApiRequestError
import com.calbelor.ui.screen.hotel.analytics.RoomSelectReferrer

sealed class AppAnalyticsEvent : AnalyticsEvent() {
    /**
     * The error is nullable, so a handler must also accept this event when it carries no error.
     */
    data class OnContentError(val error: Constants.ContentError?) : AppAnalyticsEvent()
    data class OnApiRequestError(val error: ApiRequestError?) : AppAnalyticsEvent()
    object PreferenceChangedCurrency : AppAnalyticsEvent()
    object PreferenceChangedPriceTotal : AppAnalyticsEvent()
    object PreferenceChangedUnitSystem : AppAnalyticsEvent()
    object SessionStarted : AppAnalyticsEvent()
    object AppInstalled : AppAnalyticsEvent()
    object DeepLinkOpened : AppAnalyticsEvent()
    object InstantAppInstallDialogOpened : AppAnalyticsEvent()
    data class MainPageOfferDetailsSelected(val gateId: Int, val referrer: RoomSelectReferrer?) : AppAnalyticsEvent()
}
