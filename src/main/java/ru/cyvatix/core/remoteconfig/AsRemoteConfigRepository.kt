/*
 * Wraps RemoteConfig with typed accessors for the AsRemoteConfigParam entries. Boolean, Long and
 * Double values go straight to the matching RemoteConfig getter. List, set and map values are
 * fetched as strings and decoded by parseJson with one shared Gson instance. parseJson turns empty
 * or unparsable text into a fallback supplied by the caller and logs parse failures through
 * RemoteConfigLogger. observeInitialized() exposes the underlying Completable so callers can wait
 * for remote values; the accessors here do not chain on it.
 */
package ru.cyvatix.core.remoteconfig

import cyvatix.common.remoteconfig.RemoteConfig
import cyvatix.common.remoteconfig.RemoteConfigParam
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Completable

class AsRemoteConfigRepository(
  private val remoteConfig: RemoteConfig,
  private val logger: RemoteConfigLogger
) {

  private companion object {
    /**
     * Still the comparison value in isCountryBannerConfigurationEnabled, which matches it exactly
     * and case-sensitively.
     */
    @Deprecated(message = "Use key-specific type mapping")
    const val FLAG_ON = "on"
  }

  /**
   * Reused by every parseJson call rather than created per read.
   */
  private val gson = Gson()

  // Falls back to defaultValue on empty or malformed JSON
  private inline fun <reified T> parseJson(json: String, defaultValue: T): T {
    // Empty text skips Gson entirely, so keys whose default is an empty string return the fallback
    // without an error being logged.
    if (json.isEmpty()) return defaultValue
    return try {
      // Because the function is inline with reified T, the anonymous TypeToken captures the full
      // generic type, such as List<Int>. Gson can then build the declared element types.
      gson.fromJson(json, object : TypeToken<T>() {}.type)
    } catch (t: Throwable) {
      // Catches Throwable, not just syntax errors, so any decoding failure is logged together with
      // the raw text and replaced by the fallback.
      logger.logError(t, "Failed to parse $json")
      return defaultValue
    }
  }

  fun priorityRegions(): List<String> =
    parseJson(remoteConfig.getString(AsRemoteConfigParam.PRIORITY_REGIONS), defaultValue = emptyList())

  fun flexibleUpdateRequestPeriod(): Long = remoteConfig.getLong(AsRemoteConfigParam.FLEXIBLE_UPDATE_REQUEST_PERIOD)

  fun immediateUpdateBrokenVersions(): List<Int> =
    parseJson(remoteConfig.getString(AsRemoteConfigParam.IMMEDIATE_UPDATE_BROKEN_VERSIONS), defaultValue = emptyList())

  /**
   * Read as Long, then narrowed with toInt(); out-of-range values wrap instead of failing, e.g.
   * 2147483648 becomes -2147483648.
   */
  fun immediateUpdateMinSupportedVersion(): Int = remoteConfig.getLong(AsRemoteConfigParam.IMMEDIATE_UPDATE_MIN_SUPPORTED_VERSION).toInt()

  val sightseeingBadgePriceDiffPercent: Double
    get() = remoteConfig.getDouble(AsRemoteConfigParam.OVERDAY_BADGE_PRICE_DIFF)

  /**
   * Read with getLong although the enum default is the Int 7.
   */
  val sightseeingBadgeMinTicketDurationHours: Long
    get() = remoteConfig.getLong(AsRemoteConfigParam.OVERDAY_BADGE_SHORTEST_TICKET_DURATION)

  fun getString(param: RemoteConfigParam): String = remoteConfig.getString(param)

  fun hotelQuestionEnabled(): Boolean = remoteConfig.getBoolean(AsRemoteConfigParam.HOTELS_QUESTION_ENABLED)

  fun hotelQuestionIATAWhiteList(): Set<String> {
    // The LinkedHashSet fallback fixes T as a Set. Fetched text like ["A","B","A"] decodes to {A,
    // B}, with the duplicate collapsed.
    return parseJson(remoteConfig.getString(AsRemoteConfigParam.HOTELS_QUESTION_WHITELIST), LinkedHashSet())
  }

  fun isShouldShowBadges(): Boolean = remoteConfig.getBoolean(AsRemoteConfigParam.SHOW_BADGES)

  fun observeInitialized(): Completable = remoteConfig.observeInitialized()

  fun shouldDisplay3DaysSubscriptionOption(): Boolean {
    return remoteConfig.getBoolean(AsRemoteConfigParam.SUBSCRIPTIONS_3_DAYS)
  }

  fun getAttachment(param: AsRemoteConfigParam) = remoteConfig.getAttachment(param)

  fun isPackagedToursBlockShown(): Boolean {
    return remoteConfig.getBoolean(AsRemoteConfigParam.SHOULD_SHOW_PACKAGED_TOURS)
  }

  fun shouldShowCarRentOffersBlock(): Boolean {
    return remoteConfig.getBoolean(AsRemoteConfigParam.SHOULD_SHOW_CAR_RENT_OFFERS)
  }

  fun shouldShowMyTripsBlock(): Boolean {
    return remoteConfig.getBoolean(AsRemoteConfigParam.SHOULD_SHOW_MY_TRIPS_BLOCK)
  }

  fun hideSportEqupmentFilter(): Boolean {
    return remoteConfig.getBoolean(AsRemoteConfigParam.HIDE_SPORT_EQUIPMENT_FILTER)
  }

  fun shouldSendPricesLoadEvent(): Boolean {
    return remoteConfig.getBoolean(AsRemoteConfigParam.SHOULD_SEND_PRICES_LOAD_EVENT)
  }

  fun isCountryBannerConfigurationEnabled(): Boolean {
    // Any value other than exactly "on", including an empty or unset string, gives false.
    return remoteConfig.getString(AsRemoteConfigParam.COUNTRY_BANNER_CONFIGURATION) == FLAG_ON
  }

  val isNewPaymentSuccessScreenEnabled: Boolean
    get() = remoteConfig.getBoolean(AsRemoteConfigParam.NEW_PAYMENT_SUCCESS_SCREEN)

  val isExcursionsBlockEnabled: Boolean
    get() = remoteConfig.getBoolean(AsRemoteConfigParam.EXCURSIONS_BLOCK_ENABLED)

  fun getExplorePromosIds(): List<String> {
    return parseJson(remoteConfig.getString(AsRemoteConfigParam.EXPLORE_PROMOS), defaultValue = emptyList())
  }

  fun sapsanCarrierIata(): String = remoteConfig.getString(AsRemoteConfigParam.SAPSAN_CARRIER_IATA)

  fun isAircraftFilterEnabled(): Boolean = remoteConfig.getBoolean(AsRemoteConfigParam.AIRCRAFT_ENABLED)

  /**
   * Decoded as Map<String, String> of host to address. A malformed fetched value empties the whole
   * map rather than restoring the built-in default mapping.
   */
  fun staticIpsMap(): Map<String, String> = parseJson(remoteConfig.getString(AsRemoteConfigParam.STATIC_IPS_MAP), defaultValue = emptyMap())

  fun isTrapEnabled(): Boolean = remoteConfig.getBoolean(AsRemoteConfigParam.TRAP_FEATURE_ENABLED)
}
