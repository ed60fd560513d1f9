/*
 * Defines the three states bindTo renders. NotInitialized disables the panel and may show loading,
 * PriceRangeLabel updates only the tag text, and Initialized enables the slider and chart at a
 * range.
 */
package com.calbelor.ui.screen.filters.price

import android.graphics.PointF

import kotlin.ranges.ClosedFloatingPointRange

sealed class PriceFilterViewModel {

    data class PriceRangeLabel(
        val priceRangeFormatted: String
    ) : PriceFilterViewModel()

    data class Initialized(
        val isEnabled: Boolean,
        val priceRangeFormatted: String,
        val sliderRange: ClosedFloatingPointRange<Double>,
        val chartPoints: List<PointF>
    ) : PriceFilterViewModel()

    data class NotInitialized(
        val priceRangeFormatted: String?,
        val chartPoints: List<PointF>,
        val isLoading: Boolean
    ) : PriceFilterViewModel()
}
