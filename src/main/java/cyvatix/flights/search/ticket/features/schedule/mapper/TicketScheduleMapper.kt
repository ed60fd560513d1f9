/*
 * Holds a currency converter, a price formatter and a schedule time formatter as public
 * properties, and has no logic of its own.
 */
package cyvatix.flights.search.ticket.features.schedule.mapper

import cyvatix.common.priceutils.CurrencyPriceConverter
import cyvatix.common.priceutils.PriceFormatter

import com.tencent.wxop.stat.common.ScheduleTimeFormatter

class TicketScheduleMapper(
  val currencyPriceConverter: CurrencyPriceConverter,
  val priceFormatter: PriceFormatter,
  val scheduleTimeFormatter: ScheduleTimeFormatter,
) {
}
