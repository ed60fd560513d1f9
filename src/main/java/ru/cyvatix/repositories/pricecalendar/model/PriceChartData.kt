/*
 * Holds a start date, minimum prices per departure date and return-price offsets per departure
 * date.
 */
package ru.cyvatix.repositories.pricecalendar.model

data class PriceChartData(
    val startDate: String,
    val departPriceMap: Map<String, Long>,
    val returnPriceMap: Map<String, Map<String, Long>>
)
