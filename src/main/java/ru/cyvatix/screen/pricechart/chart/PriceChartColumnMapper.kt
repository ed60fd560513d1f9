/*
 * Turns a date-to-price map into one bar column per day, starting at departDate and running for
 * daysCount days. A column's height is the day's price over a reference price, capped at 1, and
 * its label adds the weekday on weekends and on the return date. A day is accented when its price
 * is within 2% of its month's cheapest known price, unless that month has six or more such days.
 * Per-month minimums come from one fold, and per-month counts are computed once, then cached.
 */
package ru.cyvatix.screen.pricechart.chart

import cyvatix.common.ui.widget.barchart.BarChartColumnItem
import java.text.SimpleDateFormat
import java.util.Locale
import okio.getTime
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth
import org.threeten.bp.format.DateTimeFormatter

class PriceChartColumnMapper {

    fun map(
        departDate: LocalDate,
        returnDate: LocalDate?,
        priceMap: Map<LocalDate, Long>,
        daysCount: Int = 365
    ): List<BarChartColumnItem> {
        // filter prices < 0 as it is unknown prices
        val knownPriceMap = priceMap
            .filterValues { it > 0L }
            .map { (localDate, price) -> localDate to price }
            .toMap()
        // reference price for column heights: cheapest known price plus average known price
        val meanPrice = (knownPriceMap.values.minOrNull() ?: 0L) + (knownPriceMap.values.takeIf { it.isNotEmpty() }?.average()?.toFloat() ?: 0f)

        // minimal prices for each month
        val minPriceForMonthMap = knownPriceMap.entries.fold(mutableMapOf<YearMonth, Long>(), { currentPriceMap, (date, price) ->
            val key = YearMonth.from(date)
            // Long.MAX_VALUE makes the first known price of a month its minimum.
            val minPrice = currentPriceMap[key] ?: Long.MAX_VALUE
            if (price < minPrice) currentPriceMap[key] = price
            return@fold currentPriceMap
        })

        // Caches each month's count of near-minimum days, so it is computed only once per month.
        val cheapDaysCountForMonthMap = mutableMapOf<YearMonth, Int>()
        val priceColumns = mutableListOf<BarChartColumnItem>()

        (0 until daysCount).forEach { i ->
            val currentDate = departDate.plusDays(i.toLong())
            // Unknown or non-positive days get 0, so their height is 0 and they are never
            // accented.
            val currentPrice = knownPriceMap[currentDate] ?: 0L
            val yearMonth = YearMonth.from(currentDate)

            // A month with no known price gets 0, and for that minimum isInMinPriceRange is always
            // false.
            val yearMonthMinPrice = minPriceForMonthMap[yearMonth] ?: 0L

            // calculate the number of cheapest dates in month
            // take in mind only cheapest dates in minPrice range
            val cheapestDaysForMonthCount = cheapDaysCountForMonthMap.getOrElse(yearMonth) {
                // Counts over the whole input map for that month, not only the days in the window,
                // so days outside it still count toward the limit.
                with(priceMap.filter { YearMonth.from(it.key) == yearMonth && isInMinPriceRange(it.value, yearMonthMinPrice) }.count()) {
                    cheapDaysCountForMonthMap[yearMonth] = this
                    this
                }
            }

            val dayString = DateTimeFormatter.ISO_DATE.format(currentDate) // yyyy-MM-dd
            // Example: a cheapest price of 1000 and an average of 3000 give a reference of 4000. A
            // 2000 price then gives 0.5, and 5000 is capped at 1. With no known prices the
            // reference is 0 and every height is 0.
            val columnHeight = meanPrice.takeIf { it != 0f }?.let {
                val percentageHeight = currentPrice / it
                if (percentageHeight > 1f) 1f else percentageHeight
            } ?: 0f
            val isReturnDay = currentDate == returnDate
            val dayOfMonth = currentDate.dayOfMonth
            val dayOfWeek = DateTimeFormatter.ofPattern("EE", Locale.getDefault()).format(currentDate)
            val dayLabel = when {
                currentDate.dayOfWeek == DayOfWeek.SATURDAY ||
                        currentDate.dayOfWeek == DayOfWeek.SUNDAY ||
                        isReturnDay -> "$dayOfMonth\n$dayOfWeek" // Show day of week on weekends and on return date
                else -> dayOfMonth.toString()
            }
            // should consider only days in min price range but not more than group size
            val isCheap = isInMinPriceRange(currentPrice, yearMonthMinPrice) && cheapestDaysForMonthCount < MAX_CHEAPEST_DAYS_COUNT_PER_MONTH
            // Example: a month minimum of 1000 allows prices up to 1020. With four such days in
            // the month all four are accented; with six or more, none are.
            val item = BarChartColumnItem(dayString, columnHeight, dayLabel, isAccent = isCheap)
            priceColumns.add(item)
        }

        return priceColumns
    }

    /**
     * Inclusive upper bound of the minimum plus 2% of it. Non-positive prices never qualify.
     */
    private fun isInMinPriceRange(currentDayPrice: Long, minPrice: Long) =
        currentDayPrice > 0 && currentDayPrice <= minPrice + (PRICE_THRESHOLD_PERCENTAGE / 100F) * minPrice

    companion object {
        private const val PRICE_THRESHOLD_PERCENTAGE: Float = 2.0f
        private const val MAX_CHEAPEST_DAYS_COUNT_PER_MONTH: Int = 6
    }
}
