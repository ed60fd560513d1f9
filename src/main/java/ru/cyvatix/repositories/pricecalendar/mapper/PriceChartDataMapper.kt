/*
 * Groups price calendar items by departure date into a map of return date to price, then takes a
 * minimum price for each departure date. For round trips it also stores each return price minus
 * that departure's stored minimum. The result is wrapped with today's ISO date as the start date.
 */
package ru.cyvatix.repositories.pricecalendar.mapper

import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

import ru.cyvatix.api.minprices.`object`.PriceCalendarItem
import ru.cyvatix.repositories.pricecalendar.model.PriceChartData

class PriceChartDataMapper {

    /**
     * A null or empty map gives 0.
     */
    fun getMinPrice(map: Map<String, Long>?): Long {
        return map?.values?.minOrNull() ?: 0L
    }

    fun map(items: List<PriceCalendarItem>, isWithReturn: Boolean): PriceChartData {
        val startDate = LocalDate.now().format(DateTimeFormatter.ISO_DATE)

        val priceChartData: Map<String, List<PriceCalendarItem>> = items
                .groupBy { it.departDate }

        // (startDate endDate price)
        val departPriceMap: MutableMap<String, Map<String, Long>> = mutableMapOf()

        priceChartData.forEach {
            val endDateToPrice: MutableMap<String, Long> = mutableMapOf()
            // A later item with the same return date overwrites an earlier one, and all items with
            // a null return date share one key.
            it.value.forEach { innerItem ->
                endDateToPrice[innerItem.returnDate ?: ""] = innerItem.value.toLong()
            }
            departPriceMap[it.key] = endDateToPrice
        }

        val minPrices: MutableMap<String, Long> = mutableMapOf()
        departPriceMap.forEach { (date, map) ->
            val minPrice = if (isWithReturn) {
                // Round trips store half of the cheapest return price, so prices 100 and 140 give
                // 50.
                getMinPrice(map) / 2
            } else {
                map.values.minOrNull() ?: 0L
            }
            minPrices[date] = minPrice
        }

        val returnPricesMap: Map<String, Map<String, Long>> = if (isWithReturn) {
            val map: MutableMap<String, MutableMap<String, Long>> = mutableMapOf()
            departPriceMap.forEach { (date, returnMap) ->
                val minPirce = minPrices[date] ?: 0L
                // Each offset is the price minus the halved minimum, so 100 and 140 become 50 and
                // 90.
                returnMap.forEach { (endDate, price) ->
                    val calculatedPrice = price - minPirce
                    val innerMap = map.getOrPut(date) { mutableMapOf() }
                    innerMap[endDate] = calculatedPrice
                }
            }
            map
        } else {
            emptyMap()
        }

        return PriceChartData(startDate, minPrices, returnPricesMap)
    }
}
