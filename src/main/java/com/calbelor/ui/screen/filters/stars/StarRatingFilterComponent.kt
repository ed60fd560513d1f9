package com.calbelor.ui.screen.filters.stars

/**
 * Component of the star rating filter row (DaggerStarRatingFilterComponent; the row takes its presenter provider).
 */
interface StarRatingFilterComponent
