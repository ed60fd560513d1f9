package ru.cyvatix.screen.pricechart.model

/**
 * The screen the price chart was opened from; [screenName] is its name in the statistics.
 */
enum class PriceChartSource(val screenName: String) {
    DATEPICKER("datepicker"),
    RESULTS("results"),
    WAITING("waiting")
}
