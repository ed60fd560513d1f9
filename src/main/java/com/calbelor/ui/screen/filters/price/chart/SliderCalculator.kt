package com.calbelor.ui.screen.filters.price.chart

/**
 * Slider-to-price mapping (see PriceSliderCalculator).
 */
interface SliderCalculator {

    /** How a price read off the slider is rounded; PriceSliderCalculator relies on this order. */
    enum class RoundingRule { FLOOR, CEIL, NONE }
}
