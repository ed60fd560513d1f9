package cyvatix.flights.search.engine.model.request

/**
 * Screen or entry point a search was started from.
 */
enum class Source(
    /**
     * The source as search parameters and ticket links carry it (e.g. ".history"), the same values as the legacy search params source.
     */
    val origin: String,
) {
    SEARCH_FORM(".search"),
    SHORTCUT(".shortcut"),
    CHEAPER_ROUTE_CARD(".cheaper_route_card"),
    DIRECT_FLIGHTS_CARD(".direct_flights_card"),
    NEAREST_DATES_CARD(".nearest_dates_card"),
    PRICE_CALENDAR(".calendar"),
    HISTORY(".history"),
    WIDGET(".widget"),
    ALERT(".url"),
    PRICE_MAP(".pricemap"),
    PROMO(".promo"),
    SUBSCRIPTIONS(".subscriptions");
}
