/*
 * A sealed set of states for the price chart: loading, one of three error kinds, or data with
 * nullable per-date prices and bar chart columns for departure and return.
 */
package ru.cyvatix.screen.pricechart.viewmodel

import cyvatix.common.ui.widget.barchart.BarChartColumnItem
import org.threeten.bp.LocalDate

sealed class PricesViewModel {
    object Loading : PricesViewModel()
    sealed class Error : PricesViewModel() {
        object NoConnection : Error()
        object WrongIatas : Error()
        /**
         * Keeps the throwable behind a failure that is neither of the two named error kinds.
         */
        class Unknown(val throwable: Throwable) : Error()
    }

    data class Data(
        val selectedDepartureDate: LocalDate?,
        val selectedReturnDate: LocalDate?,
        val pricesDeparture: Map<LocalDate, Long>?,
        val pricesReturn: Map<LocalDate, Long>?,
        val departureColumnItems: List<BarChartColumnItem>?,
        val returnColumnItems: List<BarChartColumnItem>?,
        val hasDirectPrices: Boolean
    ) : PricesViewModel()
}
