/*
 * Defines the closed set of app statistics events: objects for events that carry no data, and
 * classes holding the values each event reports. Because the hierarchy is sealed, a when over it
 * can cover every event without an else branch. Each event inherits toString from StatisticsEvent,
 * so it prints as its simple class name, such as FlightsSession. Several login events add
 * companion invoke operators that map the login statistics' argument names onto the constructor
 * properties.
 */
package ru.cyvatix.statistics.event

import cyvatix.common.statistics.api.TrackingSystemData
import com.google.android.gms.ads.internal.zzq
import ru.cyvatix.statistics.base.StatisticsEvent
import ru.cyvatix.statistics.data.NetworkErrorStatisticsData

@Suppress("SpellCheckingInspection")
sealed class AsStatisticsEvent : StatisticsEvent() {
    /**
     * Each object is a single shared instance, used for every report of that event.
     */
    object FlightsSession : AsStatisticsEvent()
    object CarsSession : AsStatisticsEvent()
    object ExploreSession : AsStatisticsEvent()
    object NoConnection : AsStatisticsEvent()
    object RequestGdpr : AsStatisticsEvent()

    class GeneralError(val errorType: String?) : AsStatisticsEvent()
    class NetworkConnectionError(networkErrorData: NetworkErrorStatisticsData) : AsStatisticsEvent()
    class NetworkError(val networkErrorData: NetworkErrorStatisticsData) : AsStatisticsEvent()
    class SearchError protected constructor() : AsStatisticsEvent()

    class Autofill(
        val searchId: String?,
        val offerId: String?,
        val clickId: String?,
        val gateId: String?,
        val isAssisted: Boolean,
        val hasDocuments: Boolean,
        val isAuthorized: Boolean
    ) : AsStatisticsEvent()

    class RegionChange(val originalRegion: String?, val selectedRegion: String?) : AsStatisticsEvent()
    class CurrencyChange(val fromCurrency: String?, val toCurrency: String?) : AsStatisticsEvent()

    object MeasuresChange : AsStatisticsEvent()
    object FlightsPriceDisplayChange : AsStatisticsEvent()

    class BrowserClosed(val duration: Long, val count: Int) : AsStatisticsEvent()
    /**
     * The Snowplow entry, which may be null, is held apart from additionalData, a set of further
     * tracking-system entries; params is an optional map of untyped values.
     */
    class BrowserWebViewEvent(
        val snowplowData: TrackingSystemData.Snowplow?,
        val additionalData: Set<TrackingSystemData>,
        val params: Map<String, Any>?
    ) : AsStatisticsEvent()

    class LoginOpen(val refScreen: String?) : AsStatisticsEvent()
    class LoginStart(val refScreen: String?, val service: String?) : AsStatisticsEvent() {
        companion object {
            /** The event in the form the login statistics send it: [prev] is the referring screen, [next] the network. */
            operator fun invoke(prev: String?, next: String?) = LoginStart(refScreen = prev, service = next)
        }
    }
    /**
     * isFirstLogin and userId join refScreen and service, which each login event after LoginOpen
     * carries; LoginOpen carries only refScreen.
     */
    class LoginSuccess(
        val isFirstLogin: Boolean,
        val refScreen: String?,
        val service: String?,
        val userId: String?
    ) : AsStatisticsEvent() {
        companion object {
            /** The event in the form the login statistics send it: [newUser] is a first login. */
            operator fun invoke(newUser: Boolean, prevScreen: String?, service: String?, userId: String?) =
                LoginSuccess(isFirstLogin = newUser, refScreen = prevScreen, service = service, userId = userId)
        }
    }

    /**
     * The code, message, domain and type describe the failure, alongside the screen and service;
     * all six values are nullable.
     */
    class LoginError(
        val errorCode: Int?,
        val errorMessage: String?,
        val errorDomain: String?,
        val errorType: String?,
        val refScreen: String?,
        val service: String?
    ) : AsStatisticsEvent() {
        companion object {
            /** The event in the form the login statistics send it: [source] is the error's type. */
            operator fun invoke(code: Int?, message: String?, domain: String?, source: String?, screen: String?, service: String?) =
                LoginError(
                    errorCode = code,
                    errorMessage = message,
                    errorDomain = domain,
                    errorType = source,
                    refScreen = screen,
                    service = service
                )
        }
    }

    object BuyTicketClicked : AsStatisticsEvent()
    object BuyTicketSuccess : AsStatisticsEvent()
    object ProfileDelete : AsStatisticsEvent()
    object Logout : AsStatisticsEvent()
    class Passengers(val passengersModel: zzq) : AsStatisticsEvent()
    /**
     * searchId is the only non-null value here, so a notification event cannot be built without a
     * search id.
     */
    class NotificationSend(val referrer: String?, val type: String?, val tab: String?, val searchId: String) :
        AsStatisticsEvent()

    /**
     * Captures a flights deep link's target and marker, four utm campaign values and the full URL,
     * each of them nullable.
     */
    class FlightsDeeplink(
        val target: String?,
        val marker: String?,
        val utmSource: String?,
        val utmMedium: String?,
        val utmCampaign: String?,
        val utmContent: String?,
        val url: String?,
    ) : AsStatisticsEvent()
}
