package com.calbelor.ui.screen.filters.price.chart

/**
 * Holder for the price chart computation of the price filter; PriceFilterInteractor builds the
 * chart points itself and only keeps an instance.
 */
class PriceGraphCalculator
