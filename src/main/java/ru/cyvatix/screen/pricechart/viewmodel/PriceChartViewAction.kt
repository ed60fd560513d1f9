package ru.cyvatix.screen.pricechart.viewmodel

import org.threeten.bp.LocalDate

/**
 * What the user does on the price chart.
 */
sealed class PriceChartViewAction {

    /** A column of the departure chart was tapped. */
    data class DepartureDateSelected(val date: LocalDate) : PriceChartViewAction()

    /** A column of the return chart was tapped. */
    data class ReturnDateSelected(val date: LocalDate) : PriceChartViewAction()

    /** The "direct flights only" switch was toggled. */
    object OnlyDirectClicked : PriceChartViewAction()

    /** The search button was tapped: search the selected dates. */
    object StartSearch : PriceChartViewAction()
}
