/*
 * Declares the analytics events the app can send. All are singletons except the A/B test event,
 * which carries its own id. An event lists one data entry per system that must send it; under the
 * delegate contract, a system skips an event with no entry of its own. Eight events (AppLaunch,
 * DeeplinkOpen, FlightsRequest, FlightsResults, Install, Login, SignUp, TicketShare) carry both
 * Firebase and Snowplow data. All the others carry only Snowplow data.
 */
package cyvatix.common.statistics.api

import cyvatix.common.statistics.api.TrackingSystemData.Firebase
import cyvatix.common.statistics.api.TrackingSystemData.Snowplow

/**
 * An analytics event. It carries one [TrackingSystemData] for each analytics system that must get
 * it; a system with no data here does not send the event.
 */
abstract class StatisticsEvent(vararg trackingSystemData: TrackingSystemData) {

    /**
     * Keeps the order given to the constructor. An event built with no data gets an empty list,
     * and no system sends it.
     */
    val trackingSystemData: List<TrackingSystemData> = trackingSystemData.toList()

    /**
     * Logs show the class name, for example "AppLaunch". Every AbTestEvent prints the same name
     * whatever its id, and two of them with the same id are still different map keys, because
     * equality is by identity.
     */
    override fun toString(): String = javaClass.simpleName

    /**
     * Sent when an A/B test starts for the user; [eventId] names the test's start event.
     */
    class AbTestEvent(val eventId: String) : StatisticsEvent(Snowplow(eventId, "ab_test"))
    /**
     * The second Snowplow argument is shared by related events: account, login, passenger and
     * settings events all use "profile".
     */
    object AccountDelete : StatisticsEvent(Snowplow("account_delete", "profile"))
    object AccountGdprDownload : StatisticsEvent(Snowplow("account_gdpr_download", "profile"))
    object AccountGdprRequest : StatisticsEvent(Snowplow("account_gdpr_request", "profile"))
    object AccountLoginOpen : StatisticsEvent(Snowplow("account_login_open", "profile"))
    object AccountLoginStart : StatisticsEvent(Snowplow("account_login_start", "profile"))
    object AccountLogout : StatisticsEvent(Snowplow("account_logout", "profile"))
    object AdClick : StatisticsEvent(Snowplow("ad_click", "ads"))
    object AdView : StatisticsEvent(Snowplow("ad_view", "ads"))
    /**
     * Both systems get this event under the same name, "app_launch".
     */
    object AppLaunch : StatisticsEvent(Firebase("app_launch"), Snowplow("app_launch", "app"))
    object CarsSession : StatisticsEvent(Snowplow("cars_session", "cars"))
    object ContactSupportApplied : StatisticsEvent(Snowplow("contact_support_applied", "support"))
    object ContactSupportShowed : StatisticsEvent(Snowplow("contact_support_showed", "support"))
    object DeeplinkOpen : StatisticsEvent(Firebase("deeplink_open"), Snowplow("deeplink_open", "app"))
    /**
     * The emergency informer events use "flights", not a value of their own.
     */
    object EmergencyInformerClick : StatisticsEvent(Snowplow("emergency_informer_click", "flights"))
    object EmergencyInformerOpen : StatisticsEvent(Snowplow("emergency_informer_open", "flights"))
    object EmergencyInformerShow : StatisticsEvent(Snowplow("emergency_informer_show", "flights"))
    /**
     * Every error event uses "errors", whatever screen it comes from.
     */
    object ErrorAssisted : StatisticsEvent(Snowplow("error_assisted", "errors"))
    object ErrorGeneral : StatisticsEvent(Snowplow("error_general", "errors"))
    object ErrorLogin : StatisticsEvent(Snowplow("error_login", "errors"))
    object ErrorSearchFlights : StatisticsEvent(Snowplow("error_search_flights", "errors"))
    object ErrorServerFlights : StatisticsEvent(Snowplow("error_server_flights", "errors"))
    object ExploreOpen : StatisticsEvent(Snowplow("explore_open", "explore"))
    object FirstTicketsArrived : StatisticsEvent(Snowplow("first_tickets_arrived", "flights"))
    object FlightsChartClose : StatisticsEvent(Snowplow("flights_chart_close", "flights"))
    object FlightsChartOpen : StatisticsEvent(Snowplow("flights_chart_open", "flights"))
    object FlightsFilters : StatisticsEvent(Snowplow("flights_filters", "flights"))
    /**
     * Firebase gets this event as "search" and Snowplow as "flights_request"; each name can change
     * without touching the other.
     */
    object FlightsRequest : StatisticsEvent(Firebase("search"), Snowplow("flights_request", "flights"))
    /**
     * Firebase name "view_search_results", Snowplow name "flights_results".
     */
    object FlightsResults : StatisticsEvent(Firebase("view_search_results"), Snowplow("flights_results", "flights"))
    object FlightsResultsCached : StatisticsEvent(Snowplow("flights_results_cached", "flights"))
    object FlightsSession : StatisticsEvent(Snowplow("flights_session", "flights"))
    /**
     * Flight and ticket subscription events share "subscriptions" instead of "flights" or
     * "ticket".
     */
    object FlightsSubscribe : StatisticsEvent(Snowplow("flights_subscribe", "subscriptions"))
    object FlightsUnsubscribe : StatisticsEvent(Snowplow("flights_unsubscribe", "subscriptions"))
    object HotelsFilters : StatisticsEvent(Snowplow("hotels_filters", "hotels"))
    /**
     * Firebase name "app_install", Snowplow name "install".
     */
    object Install : StatisticsEvent(Firebase("app_install"), Snowplow("install", "app"))
    /**
     * Layover info uses "explore", not "flights".
     */
    object LayoverInfoShowed : StatisticsEvent(Snowplow("layover_info_showed", "explore"))
    object LocationRequest : StatisticsEvent(Snowplow("location_request", "app"))
    /**
     * Login and SignUp both go to Firebase and Snowplow under the same name for each.
     */
    object Login : StatisticsEvent(Firebase("login"), Snowplow("login", "profile"))
    object NotificationSend : StatisticsEvent(Snowplow("notification_send", "notifications"))
    object OnboardingComplete : StatisticsEvent(Snowplow("onboarding_complete", "app"))
    object PassengersAdd : StatisticsEvent(Snowplow("passengers_add", "profile"))
    object PassengersAutofill : StatisticsEvent(Snowplow("passengers_autofill", "profile"))
    object PassengersDelete : StatisticsEvent(Snowplow("passengers_delete", "profile"))
    object PassengersEdit : StatisticsEvent(Snowplow("passengers_edit", "profile"))
    object PricesLoad : StatisticsEvent(Snowplow("prices_load", "explore"))
    object ProfileCurrencyChange : StatisticsEvent(Snowplow("profile_currency_change", "profile"))
    object ProfileFlightsPriceDisplayChange : StatisticsEvent(Snowplow("profile_flights_price_display_change", "profile"))
    object ProfileMeasuresChange : StatisticsEvent(Snowplow("profile_measures_change", "profile"))
    object ProfileRegionChange : StatisticsEvent(Snowplow("profile_region_change", "profile"))
    object RateUs : StatisticsEvent(Snowplow("rate_us", "profile"))
    object ScheduleSelectorClick : StatisticsEvent(Snowplow("schedule_selector_click", "flights"))
    object ScheduleWidgetAirlineClick : StatisticsEvent(Snowplow("schedule_widget_airline_click", "flights"))
    object ScheduleWidgetHideClick : StatisticsEvent(Snowplow("schedule_widget_hide_click", "flights"))
    object ScheduleWidgetShow : StatisticsEvent(Snowplow("schedule_widget_show", "flights"))
    object ScheduleWidgetShowMoreClick : StatisticsEvent(Snowplow("schedule_widget_show_more_click", "flights"))
    object SearchFinished : StatisticsEvent(Snowplow("search_finished", "flights"))
    object SearchIdAssigned : StatisticsEvent(Snowplow("search_id_assigned", "flights"))
    object SearchStart : StatisticsEvent(Snowplow("search_start", "flights"))
    object SearchSuccess : StatisticsEvent(Snowplow("search_success", "flights"))
    object SignUp : StatisticsEvent(Firebase("sign_up"), Snowplow("sign_up", "profile"))
    object TicketAfterSaleOpen : StatisticsEvent(Snowplow("ticket_after_sale_open", "ticket"))
    object TicketDealsOpen : StatisticsEvent(Snowplow("ticket_deals_open", "ticket"))
    object TicketInfoShowed : StatisticsEvent(Snowplow("ticket_info_showed", "ticket"))
    object TicketOutdate : StatisticsEvent(Snowplow("ticket_outdate", "ticket"))
    object TicketRestrictionsInfoShowed : StatisticsEvent(Snowplow("ticket_restrictions_info_showed", "ticket"))
    object TicketSegmentOpen : StatisticsEvent(Snowplow("ticket_segment_open", "ticket"))
    /**
     * Of the ticket events, only this one is also sent to Firebase, as "share".
     */
    object TicketShare : StatisticsEvent(Firebase("share"), Snowplow("ticket_share", "ticket"))
    object TicketShowed : StatisticsEvent(Snowplow("ticket_showed", "ticket"))
    object TicketSubscribe : StatisticsEvent(Snowplow("ticket_subscribe", "subscriptions"))
    object TicketUnsubscribe : StatisticsEvent(Snowplow("ticket_unsubscribe", "subscriptions"))
}
