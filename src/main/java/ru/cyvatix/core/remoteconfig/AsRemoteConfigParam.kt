/*
 * Declares the remote-config parameters the app reads. Each entry pairs a remote key with a
 * default value whose Kotlin type comes from its literal: a String, Int, Double or Boolean.
 * AsRemoteConfigRepository passes these entries to the RemoteConfig getters. For entries whose
 * value is JSON held as text, it fetches the string and decodes it with Gson. Renaming an entry
 * leaves its remote key untouched, but editing a key string changes which remote value is read.
 */
package ru.cyvatix.core.remoteconfig

import cyvatix.common.remoteconfig.RemoteConfigParam

/**
 * defaultValue is typed Any, so nothing here checks that a default matches the getter the
 * repository uses. For example, FLEXIBLE_UPDATE_REQUEST_PERIOD has an Int default but is read with
 * getLong.
 */
enum class AsRemoteConfigParam(override val key: String, override val defaultValue: Any) : RemoteConfigParam {
  /**
   * These string-valued keys have no typed accessor in AsRemoteConfigRepository; they can be read
   * as raw text through its getString(param).
   */
  DIRECT_TICKETS_SCHEDULE("avs-exp-directTicketsSchedule", "disabled"),
  SEARCH_RESULTS_TYPE("avs-exp-searchType", "waiting"),

  FLEXIBLE_UPDATE_REQUEST_PERIOD("android_soft_update_period", -1),
  IMMEDIATE_UPDATE_MIN_SUPPORTED_VERSION("android_hard_update_min_version", 0),
  /**
   * Holds a JSON array as text; the default "[]" decodes to an empty List<Int> in
   * immediateUpdateBrokenVersions().
   */
  IMMEDIATE_UPDATE_BROKEN_VERSIONS("android_hard_update_broken_versions", "[]"),

  OVERDAY_BADGE_PRICE_DIFF("best_stop_price_diff", 50.0),
  OVERDAY_BADGE_SHORTEST_TICKET_DURATION("best_stop_min_duration", 7),
  /**
   * The default is a JSON array in string form that priorityRegions() decodes. If the fetched text
   * is malformed, the repository returns an empty list, not these regions.
   */
  PRIORITY_REGIONS("priority_regions", "[\"RU\", \"KZ\", \"UZ\", \"KG\", \"UA\", \"BY\", \"AZ\", \"TZ\"]"),
  SAPSAN_CARRIER_IATA("sapsan_carrier_iata", ""),
  SHOW_BADGES("should_show_badges", false),

  // Host to IP fallback mapping used when DNS resolution fails
  STATIC_IPS_MAP(
    key = "ios_static_ips_on_dns_failure",
    defaultValue = """{"api.stays-app.example": "203.0.113.1", "auth.static-cdn.example": "203.0.113.2", "flights-app.example": "203.0.113.3", "catcher.flights-app.example": "203.0.113.4", "flight-stats.flights-app.example": "203.0.113.5", "hotels.flights-app.example": "203.0.113.6", "short-links.example": "203.0.113.4", "ios.flights-app.example": "203.0.113.3", "ios.travel-app.example": "203.0.113.3", "map.flights-app.example": "203.0.113.7", "metrics.flights-app.example": "203.0.113.8", "min-prices.flights-app.example": "203.0.113.3", "mobile-ab.flights-app.example": "203.0.113.5", "mobile-ads-content.flights-app.example": "203.0.113.9", "mobile-ads.flights-app.example": "203.0.113.9", "mobile-app-backend.flights-app.example": "203.0.113.9", "mobile-discovery.flights-app.example": "203.0.113.9", "mobile-info.flights-app.example": "203.0.113.5", "mobile-intelligence.flights-app.example": "203.0.113.9", "mobile-notifications.flights-app.example": "203.0.113.9", "mobile-personal-account.flights-app.example": "203.0.113.5", "mobile-subscription.flights-app.example": "203.0.113.9", "mobile-tracking.flights-app.example": "203.0.113.9", "mphoto.stays-app.example": "203.0.113.10", "mpics.static-cdn.example": "203.0.113.3", "photo.stays-app.example": "203.0.113.10", "pics.static-cdn.example": "203.0.113.3", "places.flights-app.example": "203.0.113.2", "planes.flights-app.example": "203.0.113.5", "search.flights-app.example": "203.0.113.2", "search.stays-app.example": "203.0.113.11", "www.flights-app.example": "203.0.113.12", "www.travel-app.example": "203.0.113.3", "yasen.flights-app.example": "203.0.113.13", "yasen.stays-app.example": "203.0.113.1", "mobile-api.flights-app.example": "203.0.113.13"}"""
  ),
  AIRCRAFT_ENABLED("aircraft_models", false),
  /**
   * The empty default makes parseJson return its empty-set fallback without calling Gson or
   * logging.
   */
  HOTELS_QUESTION_WHITELIST("hotels_question_whitelist", ""),
  HOTELS_QUESTION_ENABLED("hotels_question", false),
  SUBSCRIPTIONS_3_DAYS("subscriptions_3days", false),
  /**
   * Read as plain text; the repository treats it as enabled only when it equals "on" exactly, so
   * this empty default means disabled.
   */
  COUNTRY_BANNER_CONFIGURATION("mon-use-config-banners", ""),
  NEW_PAYMENT_SUCCESS_SCREEN("mon-new-payment-success-enabled", false),
  EXCURSIONS_BLOCK_ENABLED("mon-excursions-block-enabled", false),
  /**
   * Expected to hold a JSON array of ids; the empty default yields an empty list with no parse
   * error logged.
   */
  EXPLORE_PROMOS("explore_promos", ""),
  SHOULD_SHOW_PACKAGED_TOURS("ex-feat-showPackagedTours", false),
  SHOULD_SHOW_CAR_RENT_OFFERS("ex-feat-showCarRentOffers", false),
  SHOULD_SHOW_MY_TRIPS_BLOCK("ex-feat-showMyTripsBlock", false),
  HIDE_SPORT_EQUIPMENT_FILTER("hide_sport_equipment_filter", true),
  DOWNGRADE_GATES("avs-exp-downgradedGates", "off"),
  SHOULD_SEND_PRICES_LOAD_EVENT("ex-sp-prices", false),
  TRAP_FEATURE_ENABLED("mon-feat-travel-map", false),
  HOTEL_NAVIGATION(key = "avs-mon-exp-hotelNavigation", defaultValue = "variant_d"),
  SERP_TRAVEL_RESTRICTIONS("serp-exp-travelRestrictions", "off"),
}
