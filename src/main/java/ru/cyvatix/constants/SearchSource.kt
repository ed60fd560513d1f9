package ru.cyvatix.constants

/**
 * Where in the app a flight search was started. searchParamsSource is the suffix the search
 * parameters carry as their source (".history"); referringScreen names the screen for statistics.
 */
sealed class SearchSource(
    val searchParamsSource: String?,
    val referringScreen: String?,
) {
    object SearchForm : SearchSource(".search", "search_form")
    object Multicity : SearchSource(".search", "multicity_search_form")
    object SettingsCurrency : SearchSource(".search", "settings_currency")
    object SettingsRegion : SearchSource(".search", "settings_region")
    object Shortcut : SearchSource(".shortcut", "shortcut")
    object CheaperRouteCard : SearchSource(".cheaper_route_card", "results")
    object DirectFlightsCard : SearchSource(".direct_flights_card", "results")
    object NearestDatesCard : SearchSource(".nearest_dates_card", "results")
    object PriceCalendar : SearchSource(".calendar", "price_calendar")
    object History : SearchSource(".history", "history")
    object Eurotrip : SearchSource(".eurotrip", "explore")
    object Weekend : SearchSource(".weekend", "explore")
    object Events : SearchSource(".events", "explore")
    object Vsepoka : SearchSource(".vsepoka", "explore")
    object Widget : SearchSource(".widget", "widget")
    object URL : SearchSource(".url", "deeplink")
    object PriceMap : SearchSource(".pricemap", "price_map")
    object Promo : SearchSource(".promo", "explore")
    object Subscriptions : SearchSource(".subscriptions", "subscriptions")

    /**
     * A search from the prices of anywhere, with the given source suffix.
     */
    class AnywhereAllPrices(searchParamsSource: String) : SearchSource(searchParamsSource, "subscriptions")
}
