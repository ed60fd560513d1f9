/*
 * Keeps a statistics tracker alongside the chart's source and a trip type string, both read from
 * the params once at construction.
 */
package ru.cyvatix.screen.pricechart.statistic

import cyvatix.common.statistics.api.StatisticsTracker

import ru.cyvatix.screen.pricechart.model.PriceChartParams
import ru.cyvatix.screen.pricechart.model.PriceChartSource

class PriceChartStatistics(
  params: PriceChartParams,
   val statisticsTracker: StatisticsTracker,
) {

  val source: PriceChartSource = params.source
   /**
    * Roundtrip params give "return"; all others give "oneway".
    */
   val type: String = if (params.isRoundtrip) "return" else "oneway"
}
