package com.calbelor.ui.screen.filters.price.chart

/** A pivot of PriceSliderCalculator: a price and the slider position in [0, 1] it stands at. */
class SliderPoint(@JvmField val priceValue: Double, @JvmField val sliderValue: Float)
