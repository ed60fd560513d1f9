/*
 * Shared helper for search statistics that holds the current SearchStatisticsData and builds
 * parameter maps from it for the tracker. Callers build plain string-keyed maps, then
 * asStatisticParams wraps each key as a custom parameter.
 */
package ru.cyvatix.search.stats

import cyvatix.common.currencies.CurrenciesRepository
import cyvatix.common.priceutils.CurrencyPriceConverter
import cyvatix.common.statistics.api.StatisticsParam
import cyvatix.common.statistics.api.StatisticsTracker
import ru.cyvatix.abtests.AbTestRepository
import ru.cyvatix.analytics.StatisticsMapper
import ru.cyvatix.core.remoteconfig.Firebase
import ru.cyvatix.repositories.searching.SearchMetricsRepository
import ru.cyvatix.source.DeviceDataProvider
import ru.cyvatix.statistics.data.SearchStatisticsData

class SearchStatistics(
   val deviceDataProvider: DeviceDataProvider,
  val statisticsMapper: StatisticsMapper,
  val statisticsTracker: StatisticsTracker,
   val searchMetricsRepository: SearchMetricsRepository,
  @param:Firebase val abTestRepository: AbTestRepository,
  val flagrAbTestRepository: AbTestRepository,
  private val currenciesRepository: CurrenciesRepository,
  private val currencyPriceConverter: CurrencyPriceConverter
) {

  /**
   * This is mutable, and the parameter builders below read it, so they reflect whatever data was
   * last assigned.
   */
  var searchStatsData: SearchStatisticsData = SearchStatisticsData()

  fun <T> asStatisticParams(paramsMap: Map<String, T>): Map<StatisticsParam, T> =
    paramsMap.mapKeys { (key) -> StatisticsParam.CustomParam(key) }

  /**
   * Keys are 1-based and joined with a space: ["a","b"] with prefix "Airline" gives "Airline 1" to
   * "a" and "Airline 2" to "b". A null list gives an empty map.
   */
  fun createIndexedList(list: List<String>?, indexPrefix: String): Map<String, String> {
    return list?.mapIndexed { index, s ->
      "$indexPrefix ${index + 1}" to s
    }.orEmpty().toMap()
  }

  /**
   * Both prices are converted from the default currency and reported alongside the current
   * currency code. A missing price stays null as a value, so the key is still present.
   */
  fun getExpectedPriceParams(): Map<String, Any?> = mapOf(
    "Expected Price" to searchStatsData.expectedMinPrice?.value?.let { currencyPriceConverter.convertFromDefault(it) },
    "Actual Price" to searchStatsData.actualPrice?.toDouble()?.let { currencyPriceConverter.convertFromDefault(it) },
    "Expected Currency" to currenciesRepository.getCurrentCurrencyCode()
  )

  fun getRequestSourceParams(): Map<String, String?> = mapOf(
    "Request Source" to searchStatsData.searchRequestData?.source,
    "Request Source Item" to searchStatsData.searchRequestData?.sourceItem
  )
}
